/*
 * Holds five views of the order fragment layout, including the tab layout and the ViewPager2, and
 * creates bindings for it. The layout has no binding variables, so the class only stores views and
 * offers factories. Overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to those that pass the layout id to bind or inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;

import annotation.NonNull;
import annotation.Nullable;

public abstract class FragmentMainOrderBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The caller supplies the observable slot count and the views it has already looked up in the
     * inflated tree.
     */
    public FragmentMainOrderBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, LinearLayout contentLayout, DslTabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentMainOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library result to this type; the layout id tells the library which binding to
        // build for the view.
        return (FragmentMainOrderBinding)bind(bindingComponent, view, R.layout.fragment_main_order);
    }

    @NonNull
    public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only provides layout params and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMainOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the fragment must return or attach the
        // root itself.
        return (FragmentMainOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_order, (ViewGroup)null, false, component);
    }
}
