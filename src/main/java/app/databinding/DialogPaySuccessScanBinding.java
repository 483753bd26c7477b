/*
 * Gives typed access to the eight views of the dialog_pay_success_scan layout: title, message,
 * amount, time and shop texts, a scan icon, a button row and a divider. Unlike the other bindings
 * in this package, it declares no view model variable and no setter, so what these views show
 * comes from the layout itself or from code that writes to them. Instances come from inflateView,
 * which inflates the layout, or from bindView, which wraps a view already inflated from it; the
 * default binding component is filled in when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public abstract class DialogPaySuccessScanBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView shopText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * The order here differs from the field list; callers pass views by position, and mixing up
     * the TextViews would compile but bind the wrong ones.
     */
    public DialogPaySuccessScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                       TextView messageText, ImageView scanIcon, LinearLayout buttonLayout, TextView amountText,
                                       TextView timeText, TextView shopText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.scanIcon = scanIcon;
        this.buttonLayout = buttonLayout;
        this.amountText = amountText;
        this.timeText = timeText;
        this.shopText = shopText;
        this.divider = divider;
    }

    @NonNull
    public static DialogPaySuccessScanBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the component overload.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPaySuccessScanBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaySuccessScanBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // Every inflateView overload ends either here or in the two-argument component form, and
        // both call inflateInternal with R.layout.dialog_pay_success_scan.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_success_scan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPaySuccessScanBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_success_scan, null, false, component);
    }

    public static DialogPaySuccessScanBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPaySuccessScanBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a tree inflated from dialog_pay_success_scan.
        return (DialogPaySuccessScanBinding) ViewDataBinding.bind(component, view, R.layout.dialog_pay_success_scan);
    }
}
