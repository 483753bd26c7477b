/*
 * Abstract data-binding base for the coupon statistics filtrate layout. It holds typed references
 * to a RecyclerView, a SmartRefreshLayout and four TextViews, plus a bindable view-model slot.
 * Every static inflate and bind method passes the same layout resource to the data-binding
 * library, which returns the concrete subclass that implements setViewModel. Callers inflate or
 * bind first and then set the view model; getViewModel returns null until that happens.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponStatisticsViewModel;

public abstract class CouponStatisticsFiltrateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @Bindable
  public CouponStatisticsViewModel mViewModel;

  public CouponStatisticsFiltrateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView startDateText, TextView endDateText, TextView statusText, TextView typeText) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields it may register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  public abstract void setViewModel(@Nullable CouponStatisticsViewModel viewModel);

  @Nullable
  public CouponStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CouponStatisticsFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStatisticsFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds. When attachToRoot is false,
    // root only supplies layout params and the returned view is not added to it.
    return ViewDataBinding.<CouponStatisticsFiltrateBinding>inflateInternal(inflater, R.layout.activity_coupon_statistics_filtrate, root, attachToRoot, component);
  }

  @NonNull
  public static CouponStatisticsFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponStatisticsFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<CouponStatisticsFiltrateBinding>inflateInternal(inflater, R.layout.activity_coupon_statistics_filtrate, null, false, component);
  }

  public static CouponStatisticsFiltrateBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponStatisticsFiltrateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result. The view passed in must be the root
    // of this layout for the lookup by layout id to match.
    return (CouponStatisticsFiltrateBinding)bind(component, view, R.layout.activity_coupon_statistics_filtrate);
  }
}
