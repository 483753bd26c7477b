/*
 * Declares the binding base for the code-scan layout, holding its app bar, toolbar, title text and
 * scanner view. Its static factories inflate that layout or bind a view of it, and each returns
 * the generated binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;

import annotation.NonNull;
import annotation.Nullable;

public abstract class CodeScanBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ZXingView scanView;


    /**
     * Subclasses pass the views taken from the mapped layout. The listener slot count goes
     * straight to ViewDataBinding.
     */
    public CodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , Toolbar toolbar, TextView titleText, ZXingView scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.scanView = scanView;
    }

    @NonNull
    public static CodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fill in the default DataBindingComponent and delegate
        // to the overloads that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static CodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    public static CodeScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_scan, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static CodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated root is not attached to any
        // container.
        return (CodeScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_code_scan, null, false, component);
    }

    @Deprecated
    public static CodeScanBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (CodeScanBinding) ViewDataBinding.bind(component, view, R.layout.activity_code_scan);
    }
}
