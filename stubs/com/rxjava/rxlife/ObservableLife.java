// Stands in for RxLife-RxJava2 (com.rxjava.rxlife), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.rxjava.rxlife;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** An Observable bound to a {@link LifeScope}; subscribe like an Observable. */
public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifeScope scope;

    ObservableLife(Observable<T> upstream, LifeScope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public final Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext,
                                      Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION);
    }

    public final Disposable subscribe(Consumer<? super T> onNext,
                                      Consumer<? super Throwable> onError,
                                      Action onComplete) {
        AtomicReference<Runnable> unbind = new AtomicReference<>();
        Disposable d = upstream
                .doFinally(() -> {
                    Runnable r = unbind.getAndSet(null);
                    if (r != null) r.run();
                })
                .subscribe(onNext, onError, onComplete);
        if (!d.isDisposed()) {
            unbind.set(scope.bind(d));
            if (d.isDisposed()) {
                Runnable r = unbind.getAndSet(null);
                if (r != null) r.run();
            }
        }
        return d;
    }
}
