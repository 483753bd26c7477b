/*
 * Base binding for layout fragment_main_statistics: it keeps final references to a DslTabLayout,
 * twenty-two TextViews and three plain divider Views, plus a bindable MainStatisticsViewModel. The
 * concrete subclass implements setViewModel, the path for giving the layout its data, and
 * getViewModel just returns the stored field. Every inflate and bind overload resolves to
 * ViewDataBinding with this layout id, using DataBindingUtil's default component unless one is
 * given, and then casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.main.viewmodel.MainStatisticsViewModel;

public abstract class FragmentMainStatisticsBinding extends ViewDataBinding {

  /**
   * Only a reference is held. No tab listener is attached here, so the owner of the binding wires
   * up tab selection.
   */
  @NonNull
  public final DslTabLayout tabLayout;
  @NonNull
  public final TextView todayOrdersText;
  @NonNull
  public final TextView todaySalesText;
  @NonNull
  public final TextView yesterdayOrdersText;
  @NonNull
  public final TextView yesterdaySalesText;
  @NonNull
  public final TextView weekOrdersText;
  @NonNull
  public final TextView weekSalesText;
  @NonNull
  public final TextView monthOrdersText;
  @NonNull
  public final TextView monthSalesText;
  @NonNull
  public final TextView totalOrdersText;
  @NonNull
  public final TextView totalSalesText;
  @NonNull
  public final TextView refundCountText;
  @NonNull
  public final TextView refundAmountText;
  @NonNull
  public final TextView visitorCountText;
  @NonNull
  public final TextView payerCountText;
  @NonNull
  public final TextView conversionRateText;
  @NonNull
  public final TextView averageOrderText;
  @NonNull
  public final TextView unitPriceText;
  @NonNull
  public final TextView returnRateText;
  @NonNull
  public final TextView commentCountText;
  @NonNull
  public final TextView favoriteCountText;
  @NonNull
  public final TextView cartCountText;
  @NonNull
  public final TextView shareCountText;
  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider1View;
  @NonNull
  public final View divider2View;
  @NonNull
  public final View divider3View;

  @Bindable
  public MainStatisticsViewModel viewModel;

  /**
   * Twenty-six views arrive by position after _localFieldCount, in the same order as the fields.
   * Many share the TextView type, so a misordered argument compiles and silently binds the wrong
   * widget.
   */
  public FragmentMainStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DslTabLayout tabLayout, TextView todayOrdersText,
      TextView todaySalesText, TextView yesterdayOrdersText, TextView yesterdaySalesText,
      TextView weekOrdersText, TextView weekSalesText, TextView monthOrdersText,
      TextView monthSalesText, TextView totalOrdersText, TextView totalSalesText,
      TextView refundCountText, TextView refundAmountText, TextView visitorCountText,
      TextView payerCountText, TextView conversionRateText, TextView averageOrderText,
      TextView unitPriceText, TextView returnRateText, TextView commentCountText,
      TextView favoriteCountText, TextView cartCountText, TextView shareCountText,
      View divider1View, View divider2View, View divider3View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.todayOrdersText = todayOrdersText;
    this.todaySalesText = todaySalesText;
    this.yesterdayOrdersText = yesterdayOrdersText;
    this.yesterdaySalesText = yesterdaySalesText;
    this.weekOrdersText = weekOrdersText;
    this.weekSalesText = weekSalesText;
    this.monthOrdersText = monthOrdersText;
    this.monthSalesText = monthSalesText;
    this.totalOrdersText = totalOrdersText;
    this.totalSalesText = totalSalesText;
    this.refundCountText = refundCountText;
    this.refundAmountText = refundAmountText;
    this.visitorCountText = visitorCountText;
    this.payerCountText = payerCountText;
    this.conversionRateText = conversionRateText;
    this.averageOrderText = averageOrderText;
    this.unitPriceText = unitPriceText;
    this.returnRateText = returnRateText;
    this.commentCountText = commentCountText;
    this.favoriteCountText = favoriteCountText;
    this.cartCountText = cartCountText;
    this.shareCountText = shareCountText;
    this.divider1View = divider1View;
    this.divider2View = divider2View;
    this.divider3View = divider3View;
  }

  /**
   * Returns whatever was last stored, which may be null.
   */
  @Nullable
  public MainStatisticsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Declared abstract; the concrete binding for this layout supplies the body.
   */
  public abstract void setViewModel(@Nullable MainStatisticsViewModel viewModel);

  @NonNull
  public static FragmentMainStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that every overload converges on the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMainStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent and is not yet in any
    // hierarchy.
    return (FragmentMainStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_statistics, null, false, component);
  }

  public static FragmentMainStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an existing view of this layout rather than inflating a new one.
    return (FragmentMainStatisticsBinding)bind(component, view, R.layout.fragment_main_statistics);
  }
}
