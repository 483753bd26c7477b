/*
 * Declares the binding type for the activity_goods_category_manager layout. It holds the
 * container, the category list and the refresh layout as final fields, plus a bindable view model
 * that subclasses set through the abstract setViewModel. Its inflate overloads inflate that
 * layout, and bind wraps an existing view. The overloads without a component use DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.CategoryManagerViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GoodsCategoryManagerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public CategoryManagerViewModel mViewModel;

  public GoodsCategoryManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, RecyclerView categoryList, SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the superclass how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.categoryList = categoryList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Each concrete binding decides how storing the view model marks it for rebinding.
   */
  public abstract void setViewModel(@Nullable CategoryManagerViewModel viewModel);

  @Nullable
  public CategoryManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsCategoryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsCategoryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<GoodsCategoryManagerBinding>inflateInternal(inflater, R.layout.activity_goods_category_manager, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsCategoryManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsCategoryManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<GoodsCategoryManagerBinding>inflateInternal(inflater, R.layout.activity_goods_category_manager, null, false, component);
  }

  public static GoodsCategoryManagerBinding bind(@NonNull View view) {
    return bind(view,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsCategoryManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_goods_category_manager.
    return (GoodsCategoryManagerBinding)bind(component, view, R.layout.activity_goods_category_manager);
  }
}
