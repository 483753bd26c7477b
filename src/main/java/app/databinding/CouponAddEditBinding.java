/*
 * Gives typed access to the views of the activity_coupon_addedit layout and holds a
 * CouponAddEditViewModel variable. The constructor takes every view reference at once and keeps
 * each in a final field, so callers use these fields instead of looking views up. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with that same layout id. The variants
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). Storing the view
 * model is left to a concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponAddEditViewModel;

/**
 * Abstract: a concrete subclass implements setViewModel and the remaining ViewDataBinding
 * callbacks, while this type fixes the set of views and the ways to create or attach a binding.
 */
public abstract class CouponAddEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvCouponType;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etCount;
    @NonNull
    public final EditText etMinAmount;
    @NonNull
    public final EditText etValidDays;
    @NonNull
    public final LinearLayout llSwitches;
    @NonNull
    public final SwitchCompat swAllowShare;
    @NonNull
    public final SwitchCompat swLimit;
    @NonNull
    public final SwitchCompat swNewUser;
    @NonNull
    public final SwitchCompat swEnable;
    /**
     * Stays null until the subclass's setViewModel stores a value, so getViewModel can return null
     * on a fresh binding.
     */
    @Bindable
    public CouponAddEditViewModel mViewModel;

    /**
     * Views arrive by position. A subclass that passes two EditTexts or two switches in swapped
     * order still compiles, but wires each field to the wrong widget. _localFieldCount goes to
     * ViewDataBinding as the number of observable slots the binding can watch.
     */
    public CouponAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCouponName
        , TextView tvCouponType
        , EditText etName
        , EditText etAmount
        , EditText etCount
        , EditText etMinAmount
        , EditText etValidDays
        , LinearLayout llSwitches
        , SwitchCompat swAllowShare
        , SwitchCompat swLimit
        , SwitchCompat swNewUser
        , SwitchCompat swEnable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCouponName = tvCouponName;
        this.tvCouponType = tvCouponType;
        this.etName = etName;
        this.etAmount = etAmount;
        this.etCount = etCount;
        this.etMinAmount = etMinAmount;
        this.etValidDays = etValidDays;
        this.llSwitches = llSwitches;
        this.swAllowShare = swAllowShare;
        this.swLimit = swLimit;
        this.swNewUser = swNewUser;
        this.swEnable = swEnable;
    }

    public abstract void setViewModel(@Nullable CouponAddEditViewModel viewModel);

    @Nullable
    public CouponAddEditViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static CouponAddEditBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library choosing the binding class from the layout id, so view
        // has to be the root of an activity_coupon_addedit layout.
        return (CouponAddEditBinding)bind(bindingComponent, view, R.layout.activity_coupon_addedit);
    }

    @NonNull
    public static CouponAddEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the root. It uses whatever default component
        // DataBindingUtil holds at that moment, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponAddEditBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CouponAddEditBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CouponAddEditBinding)inflateInternal(inflater, R.layout.activity_coupon_addedit,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CouponAddEditBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CouponAddEditBinding)inflateInternal(inflater, R.layout.activity_coupon_addedit, null, false, bindingComponent);
    }

    public static CouponAddEditBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
