/*
 * Abstract binding for the activity_member_recharge_code_scan layout. It exposes the app bar,
 * toolbar, a title and a subtitle TextView, and a ZXingView scanner. Every bind and inflate
 * overload passes this layout id to ViewDataBinding and casts the result. The overloads without a
 * component use DataBindingUtil's default. There is no bindable variable.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelvano.wfwh.R;

/**
 * 会员充值
 */
public abstract class MemberRechargeCodeScanBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Filled from the view with id toolbarTitle, as the subclass maps it.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Filled from the view with id subtitleView.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ZXingView scanView;

    /**
     * Both text fields are TextView. A subclass that swaps titleText and subtitleText compiles but
     * fills the wrong labels.
     */
    public MemberRechargeCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , Toolbar toolbar
        , TextView titleText
        , TextView subtitleText
        , ZXingView scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scanView = scanView;
    }

    /**
     * Binds an already inflated activity_member_recharge_code_scan view with an explicit
     * component.
     */
    @Deprecated
    public static MemberRechargeCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (MemberRechargeCodeScanBinding) ViewDataBinding.bind(component, view, R.layout.activity_member_recharge_code_scan);
    }

    /**
     * Inflates with the default component, no parent and no attachment, through the overload at
     * 777.
     */
    @NonNull
    public static MemberRechargeCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    @NonNull
    public static MemberRechargeCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MemberRechargeCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MemberRechargeCodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_recharge_code_scan, root, attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static MemberRechargeCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MemberRechargeCodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_recharge_code_scan, null,
                false, component);
    }

    /**
     * Binds an existing view with the default component.
     */
    public static MemberRechargeCodeScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
