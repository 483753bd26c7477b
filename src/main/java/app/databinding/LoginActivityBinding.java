/*
 * Declares the abstract binding for the activity_login layout. It holds final references to a
 * title, account and password edit fields with their icons, and forgot-password, login and
 * register text views. It also carries a bindable LoginViewModel field with a getter, and leaves
 * setViewModel abstract. The static inflate and bind factories choose the activity_login resource,
 * delegate creation to ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel;
import com.zt.commonlib.widget.SuperEditView;

public abstract class LoginActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SuperEditView accountEdit;

  @NonNull
  public final SuperEditView passwordEdit;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView registerText;

  /**
   * Marked Bindable so it can be named in property change notifications; this class never assigns
   * it, so its value comes only from code outside it, such as an implementation of setViewModel.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * After the base class takes the component, root and observed-field count, each view argument is
   * stored in its final field; all must be non-null to keep the NonNull promise.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SuperEditView accountEdit, SuperEditView passwordEdit,
      ImageView accountIcon, ImageView passwordIcon,
      TextView forgotPasswordText, TextView loginButton, TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.accountIcon = accountIcon;
    this.passwordIcon = passwordIcon;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.registerText = registerText;
  }

  /**
   * Left to a subclass, which decides how storing the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns the field as it stands, so callers must handle null when no view model has been
    // stored.
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, typically passed to
    // setContentView by the caller.
    return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views join root; when false, root only supplies layout
    // parameters.
    return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it was inflated from activity_login.
    return (LoginActivityBinding)bind(component, view, R.layout.activity_login);
  }
}
