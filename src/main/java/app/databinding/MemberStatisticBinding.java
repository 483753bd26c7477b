/*
 * Declares the binding for the activity_member_statistic layout, with final fields for its
 * twenty-four views: a root layout, a title, five card containers and seventeen figure texts. A
 * bindable slot holds the MemberStatisticViewModel. Each static inflate or bind overload funnels
 * into ViewDataBinding with this layout id and casts the result to this type. The concrete object
 * returned implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.member.viewmodel.MemberStatisticViewModel;

public abstract class MemberStatisticBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout orderCard;

  @NonNull
  public final ConstraintLayout memberCard;

  @NonNull
  public final ConstraintLayout salesCard;

  @NonNull
  public final ConstraintLayout visitCard;

  @NonNull
  public final ConstraintLayout rankCard;

  @NonNull
  public final TextView totalMemberText;

  @NonNull
  public final TextView newMemberText;

  @NonNull
  public final TextView activeMemberText;

  @NonNull
  public final TextView vipMemberText;

  @NonNull
  public final TextView todayNewText;

  @NonNull
  public final TextView todayActiveText;

  @NonNull
  public final TextView monthNewText;

  @NonNull
  public final TextView monthActiveText;

  @NonNull
  public final TextView yearNewText;

  @NonNull
  public final TextView yearActiveText;

  @NonNull
  public final TextView repeatRateText;

  @NonNull
  public final TextView averageText;

  @NonNull
  public final TextView retentionText;

  @NonNull
  public final TextView conversionText;

  @NonNull
  public final TextView growthText;

  @NonNull
  public final TextView peakText;

  @NonNull
  public final TextView remarkText;

  /**
   * getViewModel only returns this field, which stays null until something assigns it.
   */
  @Bindable
  public MemberStatisticViewModel viewModel;

  /**
   * The views arrive by position, so a subclass must pass them in exactly this order. Many of them
   * are TextViews, so swapping two still compiles but puts the wrong view behind each field.
   * _localFieldCount sizes the base class's table of watched observables.
   */
  public MemberStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, ConstraintLayout orderCard,
      ConstraintLayout memberCard, ConstraintLayout salesCard, ConstraintLayout visitCard,
      ConstraintLayout rankCard, TextView totalMemberText, TextView newMemberText,
      TextView activeMemberText, TextView vipMemberText, TextView todayNewText,
      TextView todayActiveText, TextView monthNewText, TextView monthActiveText,
      TextView yearNewText, TextView yearActiveText, TextView repeatRateText,
      TextView averageText, TextView retentionText, TextView conversionText, TextView growthText,
      TextView peakText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.orderCard = orderCard;
    this.memberCard = memberCard;
    this.salesCard = salesCard;
    this.visitCard = visitCard;
    this.rankCard = rankCard;
    this.totalMemberText = totalMemberText;
    this.newMemberText = newMemberText;
    this.activeMemberText = activeMemberText;
    this.vipMemberText = vipMemberText;
    this.todayNewText = todayNewText;
    this.todayActiveText = todayActiveText;
    this.monthNewText = monthNewText;
    this.monthActiveText = monthActiveText;
    this.yearNewText = yearNewText;
    this.yearActiveText = yearActiveText;
    this.repeatRateText = repeatRateText;
    this.averageText = averageText;
    this.retentionText = retentionText;
    this.conversionText = conversionText;
    this.growthText = growthText;
    this.peakText = peakText;
    this.remarkText = remarkText;
  }

  /**
   * The abstract class never stores the model itself; storing it belongs to the implementing
   * class.
   */
  public abstract void setViewModel(@Nullable MemberStatisticViewModel viewModel);

  @Nullable
  public MemberStatisticViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MemberStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false creates a detached tree, so the caller must attach
    // getRoot() itself, for example with setContentView.
    return (MemberStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_statistic, null, false, bindingComponent);
  }

  @NonNull
  public static MemberStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the detached variant above, both with the same layout id,
    // so the cast matches the class built for that layout.
    return (MemberStatisticBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_statistic, root, attachToRoot, bindingComponent);
  }

  public static MemberStatisticBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_member_statistic, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberStatisticBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MemberStatisticBinding)bind(bindingComponent, view, R.layout.activity_member_statistic);
  }
}
