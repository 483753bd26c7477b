/*
 * Abstract binding for the goods specs layout. It exposes a LinearLayout container, a title
 * TextView and a RecyclerView as final fields, together with a nullable view-model slot. Each
 * factory method resolves to the library's inflateInternal or bind with the goods specs layout id,
 * and the object returned is the generated subclass that supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsSpecsViewModel;

public abstract class GoodsSpecsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout specsContainer;

  @NonNull
  public final TextView specsTitle;

  @NonNull
  public final RecyclerView specsList;

  /**
   * Null until a view model is set; getViewModel returns this field unchanged.
   */
  @Bindable
  public GoodsSpecsViewModel mViewModel;

  public GoodsSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout specsContainer, TextView specsTitle, RecyclerView specsList) {
    // Each view is assigned once here, and because the fields are final the references stay the
    // same for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.specsContainer = specsContainer;
    this.specsTitle = specsTitle;
    this.specsList = specsList;
  }

  public abstract void setViewModel(@Nullable GoodsSpecsViewModel viewModel);

  @Nullable
  public GoodsSpecsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params; the caller adds the view
    // itself.
    return ViewDataBinding.<GoodsSpecsBinding>inflateInternal(inflater, R.layout.activity_goods_specs, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<GoodsSpecsBinding>inflateInternal(inflater, R.layout.activity_goods_specs, null, false, component);
  }

  public static GoodsSpecsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsSpecsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library returns ViewDataBinding. It matches when the view was
    // inflated from the goods specs layout.
    return (GoodsSpecsBinding)bind(component, view, R.layout.activity_goods_specs);
  }
}
