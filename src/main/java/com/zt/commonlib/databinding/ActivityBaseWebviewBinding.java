/*
 * Gives typed access to the layout's web view. Instances come from inflate or bind, and both use
 * the default binding component and the same layout id.
 */
package com.zt.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.commonlib.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

/** Binding of R.layout.activity_base_webview: the web view of the in-app web page. */
public abstract class ActivityBaseWebviewBinding extends ViewDataBinding {

  @NonNull
  public final X5ProgressBarWebView webview;

  protected ActivityBaseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5ProgressBarWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once at construction; the field is final and declared non-null.
    this.webview = webview;
  }

  @NonNull
  public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. The cast assumes the layout's binding
    // is this class.
    return (ActivityBaseWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseWebviewBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityBaseWebviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base_webview);
  }
}
