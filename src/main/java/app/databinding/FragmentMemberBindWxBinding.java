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

/**
 * Abstract binding for the fragment_member_bind_wx layout. It holds the two image views and the
 * current view model. A subclass supplies setViewModel and the rebinding logic.
 */
public abstract class FragmentMemberBindWxBinding extends ViewDataBinding {
  @e.l0_2
  public final ImageView bgBindWx;

  @e.l0_2
  public final ImageView qrcodeImage;

  @Bindable
  public MemberAddNewViewModel viewModel;

  public FragmentMemberBindWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBindWx, ImageView qrcodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBindWx = bgBindWx;
    this.qrcodeImage = qrcodeImage;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted and clears what is
   * shown.
   */
  public abstract void setViewModel(@e.n0_2 MemberAddNewViewModel viewModel);

  @e.n0_2
  public MemberAddNewViewModel getViewModel() {
    return viewModel;
  }

  @e.l0_2
  public static FragmentMemberBindWxBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @e.l0_2
  @Deprecated
  public static FragmentMemberBindWxBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 ViewGroup root, boolean attachToRoot, @e.n0_2 Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_bind_wx, root, attachToRoot, component);
  }

  @e.l0_2
  public static FragmentMemberBindWxBinding inflate(@e.l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @e.l0_2
  @Deprecated
  public static FragmentMemberBindWxBinding inflate(@e.l0_2 LayoutInflater inflater,
      @e.n0_2 Object component) {
    // No parent is passed, so the inflated root is not attached to anything and gets no layout
    // params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_bind_wx, null, false, component);
  }

  public static FragmentMemberBindWxBinding bind(@e.l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBindWxBinding bind(@e.l0_2 View view, @e.n0_2 Object component) {
    // The cast holds only when the view is the root of a fragment_member_bind_wx layout.
    return (FragmentMemberBindWxBinding)bind(component, view, R.layout.fragment_member_bind_wx);
  }
}
