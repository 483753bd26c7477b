/*
 * Holds typed references to the seven views of layout activity_subscribe_verification, among them
 * a ZXingView scanner, a SuperEditView input and a submit TextView, and exposes the usual
 * factories. Each inflate and bind overload ends in ViewDataBinding with this layout id, fills in
 * DataBindingUtil's default component when none is passed, and casts the result to this type. The
 * binding declares no variables and contains no logic of its own. Nothing here starts the scanner
 * or reads the input; callers work with the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;
import com.zt.commonlib.widget.SuperEditView;

public abstract class ActivitySubscribeVerificationBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final TextView tipText;
  @NonNull
  public final SuperEditView inputView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView submitText;
  @NonNull
  public final ZXingView scannerView;

  /**
   * Arguments are stored in the order the subclass passes them. Swapping two views of the same
   * type, such as tipText and submitText, would still compile but bind the wrong widget.
   */
  public ActivitySubscribeVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView tipText, SuperEditView inputView,
      LinearLayout contentLayout, Toolbar toolbar, TextView submitText, ZXingView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tipText = tipText;
    this.inputView = inputView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.submitText = submitText;
    this.scannerView = scannerView;
  }

  @NonNull
  public static ActivitySubscribeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscribeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout parameters, per LayoutInflater's contract.
    return (ActivitySubscribeVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubscribeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySubscribeVerificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_verification, null, false, component);
  }

  public static ActivitySubscribeVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout instead of inflating a new
   * tree.
   */
  @Deprecated
  public static ActivitySubscribeVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySubscribeVerificationBinding)bind(component, view, R.layout.activity_subscribe_verification);
  }
}
