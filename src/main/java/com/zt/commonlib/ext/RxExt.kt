/*
 * Supplies RxJava transformers for compose(): the scheduler ones run upstream work on the io or
 * computation pool and deliver results on the Android main thread, and rxDialog ties a loading
 * dialog's visibility to a subscription's lifetime.
 */
package com.zt.commonlib.ext

import android.content.Context
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmOverloads

fun <T> ioScheduler(): ObservableTransformer<T, T> {
    return ObservableTransformer { ob ->
        ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
    }
}

fun <T> computation(): ObservableTransformer<T, T> {
    return ObservableTransformer { ob ->
        ob.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
    }
}

/**
 * The Single versions differ from the Observable ones only in leaving out unsubscribeOn.
 */
fun <T> ioSingle(): SingleTransformer<T, T> {
    return SingleTransformer { ob ->
        ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> computationSingle(): SingleTransformer<T, T> {
    return SingleTransformer { ob ->
        ob.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

@JvmOverloads
fun <T> rxDialog(
    context: Context,
    loadingText: String? = null,
    isShow: Boolean? = true
): ObservableTransformer<T, T> {
    return ObservableTransformer {
        // One dialog is built each time the transformer is applied, before any subscription.
        val view = loadingDialog(context, loadingText)
        return@ObservableTransformer it.doOnSubscribe {
            // Only an explicit false skips showing and both dismiss paths; null behaves like true.
            if (isShow == false) return@doOnSubscribe
            view.show()
        }.doOnTerminate {
            if (isShow == false) return@doOnTerminate
            view.dismiss()
        }.doOnDispose {
            if (isShow == false) return@doOnDispose
            view.dismiss()
        }
    }
}
