/*
 * Typed view holder for the activity_coupon_use_list layout, exposing its root LinearLayout, a
 * DslTabLayout and a ViewPager2, with no bindable variables. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with that layout id. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, so callers
 * receive the concrete binding instance the runtime creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pelvano.wfwh.R;

public abstract class ActivityCouponUseListBinding extends ViewDataBinding {

    /**
     * The tab and viewpager arguments are stored as tabLayout and viewPager; these final view
     * references are assigned only here.
     */
    public ActivityCouponUseListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRoot, DslTabLayout tab, ViewPager2 viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tabLayout = tab;
        this.viewPager = viewpager;
    }
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public static ActivityCouponUseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree whose root layout
        // params are not resolved against any parent.
        return (ActivityCouponUseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_use_list, null, false, component);
    }

    @NonNull
    public static ActivityCouponUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCouponUseListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_use_list, root, attachToRoot, component);
    }

    public static ActivityCouponUseListBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponUseListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Wraps an already inflated view instead of inflating; the cast assumes the view came from
      // activity_coupon_use_list.
      return (ActivityCouponUseListBinding)bind(bindingComponent, view, R.layout.activity_coupon_use_list);
    }
}
