/*
 * Base binding for the dialog_pay_fail_scan layout, holding a title text and a message text. The
 * concrete subclass supplies both views through the constructor. The inflate and bind methods pass
 * this layout id to ViewDataBinding and use DataBindingUtil's default component when none is
 * given.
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

import com.pelvano.wfwh.R;

/**
 * 支付失败弹框
 */
public abstract class PayFailScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public PayFailScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Deprecated
  public static PayFailScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this class, so the view must carry a binding of this type.
    return (PayFailScanBinding)bind(bindingComponent, view, R.layout.dialog_pay_fail_scan);
  }

  @NonNull
  public static PayFailScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and, through the next overloads, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayFailScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayFailScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id, and attachToRoot true adds the inflated root to
    // root.
    return PayFailScanBinding.<PayFailScanBinding>inflateInternal(inflater, R.layout.dialog_pay_fail_scan, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PayFailScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout params have nothing to resolve against.
    return PayFailScanBinding.<PayFailScanBinding>inflateInternal(inflater, R.layout.dialog_pay_fail_scan, null, false, bindingComponent);
  }

  public static PayFailScanBinding bind(@NonNull View view) {
    // Same as the deprecated two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
