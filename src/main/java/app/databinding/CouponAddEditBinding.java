package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponAddEditViewModel;

/**
 * Base binding for activity_coupon_addedit. It holds five edit fields, four switches and a
 * CouponAddEditViewModel variable; the views are final and set once in the constructor.
 */
public abstract class CouponAddEditBinding extends ViewDataBinding {

    @e.l0_2
    public final TextView tvCouponName;
    @e.l0_2
    public final TextView tvCouponType;
    @e.l0_2
    public final EditText etName;
    @e.l0_2
    public final EditText etAmount;
    @e.l0_2
    public final EditText etCount;
    @e.l0_2
    public final EditText etMinAmount;
    @e.l0_2
    public final EditText etValidDays;
    @e.l0_2
    public final LinearLayout llSwitches;
    @e.l0_2
    public final SwitchCompat swAllowShare;
    @e.l0_2
    public final SwitchCompat swLimit;
    @e.l0_2
    public final SwitchCompat swNewUser;
    @e.l0_2
    public final SwitchCompat swEnable;
    @Bindable
    public CouponAddEditViewModel mViewModel;

    /**
     * The parameters are positional. The EditTexts and SwitchCompats share types, so a swapped
     * pair compiles but fills the fields with the wrong views.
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

    /**
     * Left to the subclass; getViewModel reflects only what it stores in mViewModel.
     */
    public abstract void setViewModel(@e.n0_2 CouponAddEditViewModel viewModel);

    @e.n0_2
    public CouponAddEditViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static CouponAddEditBinding bindWithComponent(@e.l0_2 View view, @e.n0_2 Object bindingComponent) {
        // The cast assumes the view is the root of activity_coupon_addedit.
        return (CouponAddEditBinding)bind(bindingComponent, view, R.layout.activity_coupon_addedit);
    }

    @e.l0_2
    public static CouponAddEditBinding inflate(@e.l0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @e.l0_2
    public static CouponAddEditBinding inflateWithParent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @e.l0_2
    public static CouponAddEditBinding inflateWithParentAndComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent, @e.n0_2 Object bindingComponent) {
        return (CouponAddEditBinding)inflateInternal(inflater, R.layout.activity_coupon_addedit,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @e.l0_2
    public static CouponAddEditBinding inflateWithComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 Object bindingComponent) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent and is not attached.
        return (CouponAddEditBinding)inflateInternal(inflater, R.layout.activity_coupon_addedit, null, false, bindingComponent);
    }

    public static CouponAddEditBinding bind(@e.l0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
