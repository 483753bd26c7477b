/*
 * Declares the abstract binding for the dialog_business_time layout, holding final references to
 * two text views and four wheel views for start and end hours and minutes, all set once by its
 * constructor. The static inflate and bind factories choose that layout resource and a data
 * binding component, then hand creation to ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelvano.wfwh.R;

public abstract class BusinessTimeDialogBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final WheelView endHourWheel;

  @NonNull
  public final WheelView endMinuteWheel;

  @NonNull
  public final WheelView startHourWheel;

  @NonNull
  public final WheelView startMinuteWheel;

  /**
   * The base class receives the component, root and observed-field count first; each view argument
   * is then stored in its matching final field, so callers must pass non-null views to keep the
   * NonNull promise.
   */
  public BusinessTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText, WheelView endHourWheel, WheelView endMinuteWheel,
      WheelView startHourWheel, WheelView startMinuteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.endHourWheel = endHourWheel;
    this.endMinuteWheel = endMinuteWheel;
    this.startHourWheel = startHourWheel;
    this.startMinuteWheel = startMinuteWheel;
  }

  @NonNull
  public static BusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so the caller must add the
    // binding root to a dialog or parent itself.
    return (BusinessTimeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_business_time, null, false, component);
  }

  @NonNull
  public static BusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; when false, root only
    // supplies layout parameters.
    return (BusinessTimeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_business_time, root, attachToRoot, component);
  }

  public static BusinessTimeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessTimeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views that are already inflated instead of inflating new ones; the cast assumes the
    // view came from dialog_business_time.
    return (BusinessTimeDialogBinding)bind(component, view, R.layout.dialog_business_time);
  }
}
