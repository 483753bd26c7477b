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

import annotations.NonNullValue;
import annotations.NullableValue;

/**
 * Binding for dialog_refund with views only: there is no variable, so there is no getViewModel or
 * setViewModel, and callers fill the views directly.
 */
public abstract class DialogRefundBinding extends ViewDataBinding {

    public DialogRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText remarkEdit
        , Guideline guideline
        , ImageView closeImage
        , TextView titleText
        , TextView moneyContent
        , TextView confirmText
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.remarkEdit = remarkEdit;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.moneyContent = moneyContent;
        this.confirmText = confirmText;
    }

    // fields
    @NonNullValue
    public final EditText remarkEdit;
    /**
     * The guideline is kept as a field like the other views, although it only positions them.
     */
    @NonNullValue
    public final Guideline guideline;
    @NonNullValue
    public final ImageView closeImage;
    @NonNullValue
    public final TextView titleText;
    @NonNullValue
    public final TextView moneyContent;
    @NonNullValue
    public final TextView confirmText;

    @NonNullValue
    public static DialogRefundBinding inflate(@NonNullValue LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent, so the root is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNullValue
    @Deprecated
    public static DialogRefundBinding inflate(@NonNullValue LayoutInflater inflater, @NullableValue Object bindingComponent) {
        return (DialogRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund, null, false, bindingComponent);
    }

    @NonNullValue
    public static DialogRefundBinding inflate(@NonNullValue LayoutInflater inflater, @NullableValue ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNullValue
    @Deprecated
    public static DialogRefundBinding inflate(@NonNullValue LayoutInflater inflater, @NullableValue ViewGroup viewGroup, boolean attachToViewGroup, @NullableValue Object bindingComponent) {
        // With attachToViewGroup true the root is added to viewGroup; otherwise viewGroup only
        // supplies layout parameters.
        return (DialogRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static DialogRefundBinding bind(@NonNullValue View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRefundBinding bind(@NonNullValue View view, @NullableValue Object bindingComponent) {
        // For a view already inflated from dialog_refund; the cast relies on that layout id.
        return (DialogRefundBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_refund);
    }

}
