/*
 * Exposes the two image views of the fragment_member_bind_wx layout, a background image and a
 * QR-code image, together with the member view model bound to them. Static inflate and bind
 * factories create the binding: every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps a view already inflated from it. The abstract setViewModel
 * is supplied by a subclass, and getViewModel reads the viewModel field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel;

public abstract class FragmentMemberBindWxBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView bgBindWx;

  @androidx.annotation.NonNull
  public final ImageView qrcodeImage;

  /**
   * FragmentMemberBindWxBindingImpl writes this in its setViewModel, and getViewModel returns it.
   */
  @Bindable
  public MemberAddNewViewModel viewModel;

  /**
   * Views arrive positionally, background first and then the QR-code image, and _localFieldCount
   * is passed to the base class as the number of observable slots.
   */
  public FragmentMemberBindWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBindWx, ImageView qrcodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBindWx = bgBindWx;
    this.qrcodeImage = qrcodeImage;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable MemberAddNewViewModel viewModel);

  @androidx.annotation.Nullable
  public MemberAddNewViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static FragmentMemberBindWxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the deprecated overloads let a caller pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentMemberBindWxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and does not receive the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_bind_wx, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentMemberBindWxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static FragmentMemberBindWxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from one and stays unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_bind_wx, null, false, component);
  }

  public static FragmentMemberBindWxBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBindWxBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells the binder which layout this view came from; the cast relies on it being
    // fragment_member_bind_wx.
    return (FragmentMemberBindWxBinding)bind(component, view, R.layout.fragment_member_bind_wx);
  }
}
