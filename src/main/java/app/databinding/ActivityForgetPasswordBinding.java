/*
 * Gives typed access to the views of the activity_forget_password layout and to the
 * ForgetPasswordViewModel bound to it. Instances come from the static inflate methods, which
 * create the view tree, or from bind, which wraps a view already inflated from that layout. Every
 * one of these paths ends in the ViewDataBinding base class with
 * R.layout.activity_forget_password, so callers never pass the layout id. setViewModel is left to
 * a concrete subclass, and getViewModel only reads mViewModel, so a caller sees whatever model
 * that subclass stored there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel;
import com.zt.commonlib.widget.SuperEditView;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

  @Bindable
  public ForgetPasswordViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SuperEditView editPhone;

  @NonNull
  public final SuperEditView editCode;

  @NonNull
  public final SuperEditView editPassword;

  @NonNull
  public final SuperEditView editConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitText;

  /**
   * Passes the binding component, root and local field count to the base class, then keeps each
   * view in a final field, so the references cannot change for the life of the binding.
   */
  public ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      TextView titleText,
      SuperEditView editPhone,
      SuperEditView editCode,
      SuperEditView editPassword,
      SuperEditView editConfirm,
      ImageView ivBack,
      ImageView ivClear,
      Toolbar toolbar,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.editPhone = editPhone;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editConfirm = editConfirm;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
    this.submitText = submitText;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when the views are
   * refreshed from it.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordViewModel viewModel);

  @Nullable
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Root and attachToRoot are forwarded as given, so the caller decides whether the new tree
    // joins the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forget_password, null, false, _bindingComponent);
  }

  /**
   * Expects a view inflated from activity_forget_password; the result is the base bind call cast
   * to this type.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ActivityForgetPasswordBinding)bind(_bindingComponent, view, R.layout.activity_forget_password);
  }

}
