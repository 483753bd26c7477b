/*
 * Declares the binding type for the activity_member_detail layout. It exposes fourteen views as
 * final fields, assigned once in the constructor, and holds a bindable MemberDetailViewModel that
 * subclasses set through the abstract setViewModel. The static inflate overloads inflate that
 * layout, and bind wraps an existing view. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.member.viewmodel.MemberDetailViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MemberDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public MemberDetailViewModel mViewModel;

  /**
   * The view parameters are assigned to the field of the same name in order, so callers must pass
   * them in exactly this order. Passing two views of the same type swapped would compile but bind
   * the wrong views.
   */
  public MemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, ImageView avatarImage, ImageView backImage,
      TextView titleText, LinearLayout infoLayout, ImageView editImage, ImageView shareImage,
      Toolbar toolbar, TextView nameText, TextView phoneText, TextView cardText,
      TextView addressText, NestedScrollView scrollView) {
    // _localFieldCount tells the superclass how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.editImage = editImage;
    this.shareImage = shareImage;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.cardText = cardText;
    this.addressText = addressText;
    this.scrollView = scrollView;
  }

  /**
   * Each concrete binding decides how storing the view model marks it for rebinding.
   */
  public abstract void setViewModel(@Nullable MemberDetailViewModel viewModel);

  @Nullable
  public MemberDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<MemberDetailBinding>inflateInternal(inflater, R.layout.activity_member_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<MemberDetailBinding>inflateInternal(inflater, R.layout.activity_member_detail, null, false, component);
  }

  public static MemberDetailBinding bind(@NonNull View view) {
    return bind(view,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_member_detail.
    return (MemberDetailBinding)bind(component, view, R.layout.activity_member_detail);
  }
}
