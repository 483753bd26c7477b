/*
 * Wraps XPopup dialogs: a loading popup, a two-item bottom list, callback confirm dialogs and
 * suspending confirm popups. Each suspending variant holds the coroutine until a button is tapped,
 * resuming true for confirm and false for cancel. If the coroutine is cancelled first, the popup
 * is dismissed. The suspending variants disable back press and outside taps, so a button is the
 * way to close them.
 */
package com.zt.commonlib.ext

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.zt.commonlib.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 加载弹框
 */
fun loadingDialog(context : Context,msg : String? = null):LoadingPopupView{
  // Only builds the popup; the caller must show and dismiss it.
  return XPopup.Builder(context).asLoading(msg)
}
fun <T> T.showChooseImageDialog(context : Context, camera : T.() -> Unit, gallery: T.() -> Unit){
   XPopup.Builder(context).asBottomList("请选择一项", arrayOf("拍照","从相册选择")) {
       position, _  ->
       when(position){
           0->{
               camera(this)
           }
           1->{
               gallery(this)
           }
       }
   }.show()
}
/**
 *
 * 自定义弹框
 */
suspend fun showConfirmPopup(context: Context,title: String,message: String): Boolean =
    suspendCancellableCoroutine { cont ->
        val pop = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(title,message,context.getString(R.string.comm_text_popup_cancel),context.getString(R.string.comm_text_popup_sure),object : OnConfirmListener {
            override fun onConfirm() {
                // Resuming here hands the answer back to the suspended caller.
                cont.resume(true)
            }

        },object : OnCancelListener{
            override fun onCancel() {
                cont.resume(false)
            }
        },false).show()
        // Closes the popup when the awaiting coroutine is cancelled, so it does not stay on screen
        // for a caller that is gone.
        cont.invokeOnCancellation{
            pop.dismiss()
        }
    }
fun <T> T.showMessageDialog(context: Context,title: String,message: String,complate : T.() -> Unit,cancel : T.() -> Unit){
    // Not suspending: confirm and cancel lambdas run with the receiver, and back press and outside
    // taps keep the XPopup defaults.
    XPopup.Builder(context).asConfirm(title,message,context.getString(R.string.comm_text_popup_cancel),context.getString(R.string.comm_text_popup_sure), { complate.invoke(this) },{
        cancel.invoke(this)
    },false).show()
}
suspend fun showSingleMessagePopup(context : Context,title: CharSequence,message: CharSequence,complateStr : CharSequence) :Boolean =
    suspendCancellableCoroutine { cont ->
        val pop = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(title,message,"",complateStr,object: OnConfirmListener{
            override fun onConfirm() {
                cont.resume(true)
            }
        },object: OnCancelListener{
            override fun onCancel() {
                cont.resume(false)
            }
        },false)
        // Empty cancel text plus isHideCancel leaves a single confirm button.
        pop.isHideCancel = true
        // show() returns the popup, kept so cancellation can dismiss it.
        val show = pop.show()
        cont.invokeOnCancellation{
            show.dismiss()
        }
    }

/**
 * Same flow as the two-string variant but with caller-supplied button texts.
 */
suspend fun showConfirmPopup(context: Context,title: String,message: String,cancelStr : String,complateStr : String): Boolean =
    suspendCancellableCoroutine { cont ->
        val pop = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(title,message,cancelStr,complateStr,object : OnConfirmListener {
            override fun onConfirm() {
                cont.resume(true)
            }

        },object : OnCancelListener{
            override fun onCancel() {
                cont.resume(false)
            }
        },false).show()
        cont.invokeOnCancellation{
            pop.dismiss()
        }
    }
/**
 * CharSequence overload, so title, message and button texts can carry styled text.
 */
suspend fun showConfirmPopup(context: Context,title: CharSequence,message: CharSequence,cancelStr : CharSequence,complateStr : CharSequence): Boolean =
    suspendCancellableCoroutine { cont ->
        val pop = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(title,message,cancelStr,complateStr,object : OnConfirmListener {
            override fun onConfirm() {
                cont.resume(true)
            }

        },object : OnCancelListener{
            override fun onCancel() {
                cont.resume(false)
            }
        },false).show()
        cont.invokeOnCancellation{
            pop.dismiss()
        }
    }
