/*
 * Gives typed access to the views of the fragment_main_mine layout and holds a MainMineViewModel
 * variable. The views are ten LinearLayout rows, an avatar ImageView, a SwitchCompat and five
 * TextViews. The constructor stores each view in a final field once. setViewModel is left to a
 * concrete subclass, and getViewModel reads the field that subclass fills. All factories end in
 * ViewDataBinding.inflateInternal or bind with fragment_main_mine, and the ones without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel;

/**
 * Abstract: the concrete subclass supplies setViewModel and the remaining ViewDataBinding
 * callbacks, and passes the views it found to the constructor below.
 */
public abstract class MainMineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llMenuOrders;
    @NonNull
    public final LinearLayout llMenuAddress;
    @NonNull
    public final LinearLayout llMenuCoupons;
    @NonNull
    public final LinearLayout llMenuShare;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final LinearLayout llMenuService;
    @NonNull
    public final LinearLayout llMenuFeedback;
    @NonNull
    public final LinearLayout llMenuAbout;
    @NonNull
    public final LinearLayout llMenuPrivacy;
    @NonNull
    public final LinearLayout llMenuLogout;
    @NonNull
    public final LinearLayout llMenuSwitch;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final SwitchCompat swNotify;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvFollowCount;
    /**
     * Written by the subclass's setViewModel. It is null on a fresh binding, and getViewModel
     * passes that straight through.
     */
    @Bindable
    public MainMineViewModel mViewModel;

    /**
     * All seventeen views are positional and ten of them share the LinearLayout type, so a
     * reordered argument in the subclass call compiles yet points a field at the wrong row.
     * _localFieldCount sets how many observable slots ViewDataBinding reserves.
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
     * Abstract, so the concrete subclass stores the value. A null argument is permitted by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable MainMineViewModel viewModel);

    @Nullable
    public MainMineViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static MainMineBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only when view roots a fragment_main_mine layout, since the library
        // picks the binding class from that layout id.
        return (MainMineBinding)bind(bindingComponent, view, R.layout.fragment_main_mine);
    }

    @NonNull
    public static MainMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent with the current default component and returns an
        // unattached root, which the caller has to add to a container itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainMineBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same path with a parent: attachToParent true adds the root to parent, and false only
        // uses parent to build the root's layout parameters.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainMineBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (MainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainMineBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainMineBinding)inflateInternal(inflater, R.layout.fragment_main_mine, null, false, bindingComponent);
    }

    public static MainMineBinding bind(@NonNull View view) {
        // Binds a root inflated elsewhere, using the default component current at the time of the
        // call.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
