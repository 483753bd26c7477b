/*
 * Abstract binding for the order sub-fragment layout. It holds a DslTabLayout and a ViewPager2 as
 * typed final fields and declares no bindable variable. The static inflate and bind methods all
 * pass the same fragment layout id to the data-binding library, which returns the concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pelvano.wfwh.R;

public abstract class MainOrderSubBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MainOrderSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout tabLayout, ViewPager2 viewPager) {
    // The subclass supplies the local field count, which tells the base class how many observables
    // it may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding. When attachToRoot is false, root only provides
    // layout params.
    return ViewDataBinding.<MainOrderSubBinding>inflateInternal(inflater, R.layout.fragment_main_order_sub, root, attachToRoot, component);
  }

  @NonNull
  public static MainOrderSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainOrderSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<MainOrderSubBinding>inflateInternal(inflater, R.layout.fragment_main_order_sub, null, false, component);
  }

  public static MainOrderSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainOrderSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment layout; the cast narrows the library's result.
    return (MainOrderSubBinding)bind(component, view, R.layout.fragment_main_order_sub);
  }
}
