/*
 * Holds the seven views of the coupon search and scan layout and creates bindings for it. The
 * layout declares no variables, so there is no getter, setter or executeBindings here. Every
 * factory funnels into one of two library calls: bind paths end in ViewDataBinding.bind with the
 * layout id, and inflate paths end in inflateInternal. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.appbar.AppBarLayout;

import annotation.NonNull;
import annotation.Nullable;

public abstract class ActivityCouponSearchScanBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText couponCodeEdit;
    @NonNull
    public final LinearLayout scanContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ZXingView scannerView;

    /**
     * The caller supplies localFieldCount, the number of observable slots, together with the views
     * it has already found in the inflated tree.
     */
    public ActivityCouponSearchScanBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, TextView hintText, EditText couponCodeEdit, LinearLayout scanContainer, Toolbar toolbar, TextView tipText, ZXingView scannerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.hintText = hintText;
        this.couponCodeEdit = couponCodeEdit;
        this.scanContainer = scanContainer;
        this.toolbar = toolbar;
        this.tipText = tipText;
        this.scannerView = scannerView;
    }

    public static ActivityCouponSearchScanBinding bind(@NonNull View view) {
        // Delegates with the app-wide default component, so a caller only needs the root view of
        // an already inflated activity_coupon_search_scan.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponSearchScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCouponSearchScanBinding)bind(bindingComponent, view, com.pelvano.wfwh.R.layout.activity_coupon_search_scan);
    }

    @NonNull
    public static ActivityCouponSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root is used only to build layout params and the view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCouponSearchScanBinding)ViewDataBinding.inflateInternal(inflater, com.pelvano.wfwh.R.layout.activity_coupon_search_scan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityCouponSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root of the
        // returned binding to a container itself.
        return (ActivityCouponSearchScanBinding)ViewDataBinding.inflateInternal(inflater, com.pelvano.wfwh.R.layout.activity_coupon_search_scan, (ViewGroup)null, false, component);
    }
}
