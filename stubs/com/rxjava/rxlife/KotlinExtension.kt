// Stands in for RxLife-RxJava2 (com.rxjava.rxlife), which the package registries here do not
// serve. Written for this project: only the members the app calls.
@file:JvmName("KotlinExtensionKt")

package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Binds this Observable to [owner]: items and terminal events are delivered on the main thread,
 * and the subscription is disposed when [owner] reaches ON_DESTROY (at once if it is already
 * destroyed).
 */
fun <T> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> =
    ObservableLife(observeOn(AndroidSchedulers.mainThread()), LifeScope.of(owner))

/**
 * Binds this Observable to [view]: delivered on the main thread, disposed when [view] is
 * detached from its window.
 */
fun <T> Observable<T>.life(view: View): ObservableLife<T> =
    ObservableLife(observeOn(AndroidSchedulers.mainThread()), LifeScope.of(view))
