/*
 * Declares the binding for the activity_goods_manager layout, with final fields giving typed
 * access to its fifteen views and a bindable slot for the GoodsManagerViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id
 * and casts the result. The object returned is therefore a concrete subclass that implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel;

public abstract class GoodsManagerBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalText;

  /**
   * getViewModel only returns this field, which stays null until something assigns it.
   */
  @Bindable
  public GoodsManagerViewModel viewModel;

  /**
   * Receives views already found and cast by a subclass. _localFieldCount tells the base class how
   * many observables that subclass may watch.
   */
  public GoodsManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView countText, TextView sortText, FrameLayout contentFrame,
      TextView searchText, LinearLayout filterLayout, LinearLayout sortLayout,
      LinearLayout selectLayout, LinearLayout actionLayout, LinearLayout bottomLayout,
      RecyclerView goodsList, RecyclerView categoryList, SmartRefreshLayout refreshLayout,
      Toolbar toolbar, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.countText = countText;
    this.sortText = sortText;
    this.contentFrame = contentFrame;
    this.searchText = searchText;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.selectLayout = selectLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.goodsList = goodsList;
    this.categoryList = categoryList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.totalText = totalText;
  }

  /**
   * The abstract class never stores the model itself; storing it and scheduling a rebind belong to
   * the implementing class.
   */
  public abstract void setViewModel(@Nullable GoodsManagerViewModel viewModel);

  @Nullable
  public GoodsManagerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static GoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view tree is created detached, so the caller
    // must add getRoot() to a container.
    return (GoodsManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_manager, null, false, bindingComponent);
  }

  @NonNull
  public static GoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root view to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (GoodsManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_manager, root, attachToRoot, bindingComponent);
  }

  public static GoodsManagerBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_goods_manager, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (GoodsManagerBinding)bind(bindingComponent, view, R.layout.activity_goods_manager);
  }
}
