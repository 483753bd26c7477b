/*
 * Declares the binding type for the dialog_select_express_company layout and exposes its
 * RecyclerView as the field named root. Its inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists. Overloads without a
 * component parameter pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ExpressCompanyDialogBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView root;

  public ExpressCompanyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView root) {
    // _localFieldCount is the number of observable slots the concrete binding uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static ExpressCompanyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressCompanyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only for layout parameters and the new view
    // is not added to it.
    return ViewDataBinding.<ExpressCompanyDialogBinding>inflateInternal(inflater, R.layout.dialog_select_express_company, root, attachToRoot, component);
  }

  @NonNull
  public static ExpressCompanyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpressCompanyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached with no parent layout parameters.
    return ViewDataBinding.<ExpressCompanyDialogBinding>inflateInternal(inflater, R.layout.dialog_select_express_company, null, false, component);
  }

  public static ExpressCompanyDialogBinding bind(@NonNull View view) {
    return bind(view,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpressCompanyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ExpressCompanyDialogBinding)bind(component, view, R.layout.dialog_select_express_company);
  }
}
