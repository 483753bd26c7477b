package com.zt.commonlib.network;

import io.reactivex.functions.Consumer;

/** The error consumer of an Rx subscription, handed the failure as an {@link ErrorInfo}. */
@FunctionalInterface
public interface OnError extends Consumer<Throwable> {
    @Override
    default void accept(Throwable throwable) {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error);
}
