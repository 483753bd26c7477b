/*
 * Abstract binding for the fragment_custom_list layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields. The bind and inflate overloads all pass the same layout id
 * to ViewDataBinding and cast the result. The overloads without a component use DataBindingUtil's
 * default one. The layout has no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;

/**
 * 列表
 */
public abstract class CustomListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass supplies both views from its bindings array. This constructor only forwards the
   * observed-field count and stores the views.
   */
  public CustomListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds an already inflated fragment_custom_list view with an explicit component.
   */
  @Deprecated
  public static CustomListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_custom_list);
  }

  /**
   * Inflates with the default component, no parent and no attachment, through the overload at 451.
   */
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CustomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CustomListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_list, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static CustomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

}
