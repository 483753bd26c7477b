/*
 * Exposes the views of the activity_market_chose_goods layout, among them a search field, a tab
 * strip, a refresh container and a goods list, together with the MarketChoseGoodsViewModel bound
 * to the screen. Instances are built by the inflate overloads or by bind on an existing view. Each
 * route ends in ViewDataBinding with R.layout.activity_market_chose_goods, so the layout id is
 * fixed here. Reading the model goes through getViewModel, while storing it is left to a concrete
 * subclass through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.MarketChoseGoodsViewModel;

public abstract class ActivityMarketChoseGoodsBinding extends ViewDataBinding {

  @Bindable
  public MarketChoseGoodsViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView actionText;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each of the
   * ten views in a final field so they stay fixed once the binding exists.
   */
  public ActivityMarketChoseGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar,
      TextView titleText,
      EditText editSearch,
      LinearLayout contentLayout,
      FrameLayout containerLayout,
      RecyclerView goodsList,
      SmartRefreshLayout refreshLayout,
      DslTabLayout tabLayout,
      Toolbar toolbar,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.editSearch = editSearch;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.goodsList = goodsList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.actionText = actionText;
  }

  /**
   * Abstract: how the model is kept and how the views react to it belong to the concrete binding.
   */
  public abstract void setViewModel(@Nullable MarketChoseGoodsViewModel viewModel);

  @Nullable
  public MarketChoseGoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMarketChoseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component-taking overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketChoseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and not attached, by way of the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketChoseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Does the actual inflation; a null root with attachToRoot false yields a detached tree the
    // caller must add itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_market_chose_goods, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketChoseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_market_chose_goods, null, false, _bindingComponent);
  }

  public static ActivityMarketChoseGoodsBinding bind(@NonNull View view) {
    // The view must come from activity_market_chose_goods; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketChoseGoodsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The base bind result is cast to this type before it is returned.
    return (ActivityMarketChoseGoodsBinding)bind(_bindingComponent, view, R.layout.activity_market_chose_goods);
  }

}
