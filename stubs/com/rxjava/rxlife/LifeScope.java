// Stands in for RxLife-RxJava2 (com.rxjava.rxlife), which the package registries here do not
// serve. Written for this project: only the members the app calls.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/** Where a subscription ends: a lifecycle's ON_DESTROY or a view's detach. */
public abstract class LifeScope {

    /** Starts watching; must dispose {@code d} when the scope ends. Returns an unbind action. */
    abstract Runnable bind(Disposable d);

    static LifeScope of(LifecycleOwner owner) {
        return new LifeScope() {
            @Override
            Runnable bind(Disposable d) {
                Lifecycle lifecycle = owner.getLifecycle();
                LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source,
                                               Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            d.dispose();
                        }
                    }
                };
                onMain(() -> {
                    if (d.isDisposed()) return;
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        d.dispose();
                    } else {
                        lifecycle.addObserver(observer);
                    }
                });
                return () -> onMain(() -> lifecycle.removeObserver(observer));
            }
        };
    }

    static LifeScope of(View view) {
        return new LifeScope() {
            @Override
            Runnable bind(Disposable d) {
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        d.dispose();
                    }
                };
                onMain(() -> {
                    if (!d.isDisposed()) view.addOnAttachStateChangeListener(listener);
                });
                return () -> onMain(() -> view.removeOnAttachStateChangeListener(listener));
            }
        };
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
