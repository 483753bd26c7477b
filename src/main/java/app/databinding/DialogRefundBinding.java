/*
 * Declares the binding type for the dialog_refund layout. It exposes six views: an edit field, a
 * guideline, an image, and three text views. It has no view model variable, so callers fill and
 * read the views directly. The static inflate and bind methods create the concrete binding through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogRefundBinding extends ViewDataBinding {

    public DialogRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText remarkEdit
        , Guideline guideline
        , ImageView closeImage
        , TextView titleText
        , TextView moneyContent
        , TextView confirmText
        ) {
            // _localFieldCount sizes the superclass's registration slots; the six views are stored
            // as given.
            super(_bindingComponent, _root, _localFieldCount);
        this.remarkEdit = remarkEdit;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.moneyContent = moneyContent;
        this.confirmText = confirmText;
    }

    // fields
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView moneyContent;
    @NonNull
    public final TextView confirmText;

    @NonNull
    public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns a root the caller must add to a dialog or
        // container itself.
        return (DialogRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund, null, false, bindingComponent);
    }

    @NonNull
    public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // With attachToViewGroup true, the root is added to viewGroup during inflation.
        return (DialogRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static DialogRefundBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRefundBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogRefundBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_refund);
    }

}
