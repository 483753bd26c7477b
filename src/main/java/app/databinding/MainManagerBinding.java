/*
 * Declares the binding for the fragment_main_manager layout, with final fields giving typed access
 * to its eight views and a bindable MainManagerViewModel slot. Every inflate and bind overload
 * reaches ViewDataBinding with this one layout id and casts the result, so the returned object is
 * a concrete subclass that implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.main.viewmodel.MainManagerViewModel;

public abstract class MainManagerBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel only returns this field, which stays null until something assigns it.
   */
  @Bindable
  public MainManagerViewModel viewModel;

  /**
   * Views arrive already cast and in a fixed order. _localFieldCount sizes the base class's table
   * of watched observables.
   */
  public MainManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout contentFrame, ConstraintLayout topLayout,
      RecyclerView listView, TextView titleText, TextView subtitleText, TextView hintText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.topLayout = topLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MainManagerViewModel viewModel);

  @Nullable
  public MainManagerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false creates a detached tree, so the caller must attach
    // getRoot() itself, for example by returning it as a fragment's view.
    return (MainManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_manager, null, false, bindingComponent);
  }

  @NonNull
  public static MainManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new root is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MainManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_manager, root, attachToRoot, bindingComponent);
  }

  public static MainManagerBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_main_manager, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainManagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MainManagerBinding)bind(bindingComponent, view, R.layout.fragment_main_manager);
  }
}
