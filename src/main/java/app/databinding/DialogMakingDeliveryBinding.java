/*
 * Provides direct references to the views of the dialog_making_delivery layout, from its input
 * field to its confirm text. Unlike the screen bindings it declares no view model, so it has no
 * getter or setter for one and only maps views. Instances come from the inflate overloads or from
 * bind, and each of them resolves against R.layout.dialog_making_delivery.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public abstract class DialogMakingDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  /**
   * Forwards component, root and local field count to ViewDataBinding and stores the six views in
   * final fields.
   */
  public DialogMakingDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editInput,
      ImageView iconStart,
      ImageView iconEnd,
      LinearLayout buttonLayout,
      TextView messageText,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogMakingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMakingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The single place the tree is created while honouring root and attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_making_delivery, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogMakingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_making_delivery, null, false, _bindingComponent);
  }

  public static DialogMakingDeliveryBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_making_delivery; binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMakingDeliveryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the base bind result to this type.
    return (DialogMakingDeliveryBinding)bind(_bindingComponent, view, R.layout.dialog_making_delivery);
  }

}
