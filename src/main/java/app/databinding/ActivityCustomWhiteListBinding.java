/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of layout
 * activity_custom_white_list and offers the static entry points that create them. Every inflate
 * and bind overload falls through to a four-argument or two-argument form that hands that layout
 * id to ViewDataBinding, using DataBindingUtil's default component when the caller gives none, and
 * casts the result to this type. The data binding runtime supplies the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;

public abstract class ActivityCustomWhiteListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes in the views it found in the inflated tree. Both are stored once here and
   * never reassigned.
   */
  public ActivityCustomWhiteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityCustomWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCustomWhiteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_white_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container or content view itself.
    return (ActivityCustomWhiteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_white_list, null, false, component);
  }

  public static ActivityCustomWhiteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomWhiteListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomWhiteListBinding)bind(component, view, R.layout.activity_custom_white_list);
  }
}
