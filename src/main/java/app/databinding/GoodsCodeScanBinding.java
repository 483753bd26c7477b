/*
 * Abstract binding for the activity_goods_code_scan layout. It exposes the app bar, toolbar,
 * toolbar title and a ZXingView scanner as final fields. Every bind and inflate overload passes
 * this layout id to ViewDataBinding and casts the result. The overloads without a component use
 * DataBindingUtil's default. There is no bindable variable.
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
 * 商品扫码
 */
public abstract class GoodsCodeScanBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * The ZXingView that shows the camera scan for this screen.
     */
    @NonNull
    public final ZXingView scanView;

    /**
     * The order here is app bar, toolbar, title, then scanner. A subclass must pass its bindings
     * in this order, whatever their slot numbers are.
     */
    public GoodsCodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , Toolbar toolbar
        , TextView toolbarTitle
        , ZXingView scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.scanView = scanView;
    }

    /**
     * Binds an already inflated activity_goods_code_scan view with an explicit component.
     */
    @Deprecated
    public static GoodsCodeScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (GoodsCodeScanBinding) ViewDataBinding.bind(component, view, R.layout.activity_goods_code_scan);
    }

    /**
     * Inflates with the default component, no parent and no attachment, through the overload at
     * 610.
     */
    @NonNull
    public static GoodsCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    @NonNull
    public static GoodsCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoodsCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GoodsCodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_code_scan, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static GoodsCodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GoodsCodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_code_scan, null, false, component);
    }

    /**
     * Binds an existing view with the default component.
     */
    public static GoodsCodeScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
