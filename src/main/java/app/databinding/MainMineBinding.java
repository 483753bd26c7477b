package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel;

/**
 * Base binding for fragment_main_mine. Its only variable is the MainMineViewModel in mViewModel;
 * its views are final fields set once in the constructor.
 */
public abstract class MainMineBinding extends ViewDataBinding {

    @e.l0_2
    public final LinearLayout llMenuOrders;
    @e.l0_2
    public final LinearLayout llMenuAddress;
    @e.l0_2
    public final LinearLayout llMenuCoupons;
    @e.l0_2
    public final LinearLayout llMenuShare;
    @e.l0_2
    public final TextView tvVersion;
    @e.l0_2
    public final LinearLayout llMenuService;
    @e.l0_2
    public final LinearLayout llMenuFeedback;
    @e.l0_2
    public final LinearLayout llMenuAbout;
    @e.l0_2
    public final LinearLayout llMenuPrivacy;
    @e.l0_2
    public final LinearLayout llMenuLogout;
    @e.l0_2
    public final LinearLayout llMenuSwitch;
    @e.l0_2
    public final ImageView ivAvatar;
    @e.l0_2
    public final SwitchCompat swNotify;
    @e.l0_2
    public final TextView tvNickname;
    @e.l0_2
    public final TextView tvShopName;
    @e.l0_2
    public final TextView tvLevel;
    @e.l0_2
    public final TextView tvFollowCount;
    @Bindable
    public MainMineViewModel mViewModel;

    /**
     * The parameters are positional. Eleven are LinearLayouts, so a subclass that swaps two still
     * compiles but fills the fields with the wrong menu rows.
     */
    public MainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llMenuOrders
        , LinearLayout llMenuAddress
        , LinearLayout llMenuCoupons
        , LinearLayout llMenuShare
        , TextView tvVersion
        , LinearLayout llMenuService
        , LinearLayout llMenuFeedback
        , LinearLayout llMenuAbout
        , LinearLayout llMenuPrivacy
        , LinearLayout llMenuLogout
        , LinearLayout llMenuSwitch
        , ImageView ivAvatar
        , SwitchCompat swNotify
        , TextView tvNickname
        , TextView tvShopName
        , TextView tvLevel
        , TextView tvFollowCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMenuOrders = llMenuOrders;
        this.llMenuAddress = llMenuAddress;
        this.llMenuCoupons = llMenuCoupons;
        this.llMenuShare = llMenuShare;
        this.tvVersion = tvVersion;
        this.llMenuService = llMenuService;
        this.llMenuFeedback = llMenuFeedback;
        this.llMenuAbout = llMenuAbout;
        this.llMenuPrivacy = llMenuPrivacy;
        this.llMenuLogout = llMenuLogout;
        this.llMenuSwitch = llMenuSwitch;
        this.ivAvatar = ivAvatar;
        this.swNotify = swNotify;
        this.tvNickname = tvNickname;
        this.tvShopName = tvShopName;
        this.tvLevel = tvLevel;
        this.tvFollowCount = tvFollowCount;
    }

    /**
     * Left to the subclass; getViewModel returns only what that implementation puts in mViewModel.
     */
    public abstract void setViewModel(@e.n0_2 MainMineViewModel viewModel);

    @e.n0_2
    public MainMineViewModel getViewModel() {
        // Returns null before any view model has been set.
        return mViewModel;
    }

    @Deprecated
    public static MainMineBinding bindWithComponent(@e.l0_2 View view, @e.n0_2 Object bindingComponent) {
        // The cast assumes the view is the root of fragment_main_mine.
        return (MainMineBinding)bind(bindingComponent, view, R.layout.fragment_main_mine);
    }

    @e.l0_2
    public static MainMineBinding inflate(@e.l0_2 LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @e.l0_2
    public static MainMineBinding inflateWithParent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @e.l0_2
    public static MainMineBinding inflateWithParentAndComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent, @e.n0_2 Object bindingComponent) {
        return (MainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @e.l0_2
    public static MainMineBinding inflateWithComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 Object bindingComponent) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent and is not attached.
        return (MainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine, null, false, bindingComponent);
    }

    public static MainMineBinding bind(@e.l0_2 View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
