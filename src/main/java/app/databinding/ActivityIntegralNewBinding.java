/*
 * Base binding for layout activity_integral_new: it keeps final references to ten views of that
 * layout, plus one bindable GroupNewViewModel, and exposes inflate and bind factories keyed to the
 * layout id. The concrete subclass stores the view model through setViewModel, which also
 * schedules the views to be refreshed from it. getViewModel only reads the field back. Overloads
 * without a component use DataBindingUtil's default and cast whatever ViewDataBinding returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel;

public abstract class ActivityIntegralNewBinding extends ViewDataBinding {

  @NonNull
  public final TextView uploadView;
  @NonNull
  public final LinearLayout boundsLayout;
  @NonNull
  public final LinearLayout bannerLayout;
  @NonNull
  public final EditText nameEdit;
  @NonNull
  public final ImageView ivImg;
  @NonNull
  public final LinearLayout timeLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvSaleNum;
  @NonNull
  public final TextView tvTitle;

  /**
   * ActivityIntegralNewBindingImpl writes this field in setViewModel, together with a dirty bit
   * and a rebind request. Assigning the public field directly skips both, so the views keep
   * showing the old model.
   */
  @Bindable
  public GroupNewViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   * ActivityIntegralNewBindingImpl passes 5, the ids 0 to 4 it uses in onFieldChange.
   */
  public ActivityIntegralNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uploadView, LinearLayout boundsLayout, LinearLayout bannerLayout,
      EditText nameEdit, ImageView ivImg, LinearLayout timeLayout, LinearLayout rightLayout,
      TextView tvNum, TextView tvSaleNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadView = uploadView;
    this.boundsLayout = boundsLayout;
    this.bannerLayout = bannerLayout;
    this.nameEdit = nameEdit;
    this.ivImg = ivImg;
    this.timeLayout = timeLayout;
    this.rightLayout = rightLayout;
    this.tvNum = tvNum;
    this.tvSaleNum = tvSaleNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by ActivityIntegralNewBindingImpl, which marks the view model dirty, notifies
   * property listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable GroupNewViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, or after it was called with null.
   */
  @Nullable
  public GroupNewViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityIntegralNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntegralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityIntegralNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_integral_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIntegralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityIntegralNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_integral_new, null, false, component);
  }

  public static ActivityIntegralNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityIntegralNewBinding)bind(component, view, R.layout.activity_integral_new);
  }
}
