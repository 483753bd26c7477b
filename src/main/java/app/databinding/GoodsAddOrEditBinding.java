/*
 * Holds the views of the activity_goods_add_or_edit layout and a GoodsAddOrEditViewModel reference
 * for data binding. The static inflate and bind methods all lead to ViewDataBinding's
 * inflateInternal or bind with that layout id, and they fill in DataBindingUtil's default
 * component when none is given. The concrete subclass they return supplies the views to the
 * constructor and implements setViewModel. getViewModel reads the mViewModel field, which stays
 * null until a value is stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAddOrEditViewModel;

/**
 * 商品添加/编辑 activity
 */
public abstract class GoodsAddOrEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelStock;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPrice;

  @NonNull
  public final EditText inputStock;

  @NonNull
  public final EditText inputDesc;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout layoutSpec;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final RecyclerView listSpecs;

  @NonNull
  public final RecyclerView listImages;

  @NonNull
  public final TextView labelSave;

  @NonNull
  public final TextView labelDelete;

  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final EditText inputExtra;

  @Bindable
  public GoodsAddOrEditViewModel mViewModel;

  public GoodsAddOrEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelName, TextView labelPrice, TextView labelStock, ImageView coverImage,
      EditText inputName, EditText inputPrice, EditText inputStock, EditText inputDesc,
      EditText inputCode, ImageView imageAdd, LinearLayout layoutSpec, LinearLayout layoutCategory,
      RecyclerView listSpecs, RecyclerView listImages, TextView labelSave, TextView labelDelete,
      EditText inputRemark, EditText inputExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelName = labelName;
    this.labelPrice = labelPrice;
    this.labelStock = labelStock;
    this.coverImage = coverImage;
    this.inputName = inputName;
    this.inputPrice = inputPrice;
    this.inputStock = inputStock;
    this.inputDesc = inputDesc;
    this.inputCode = inputCode;
    this.imageAdd = imageAdd;
    this.layoutSpec = layoutSpec;
    this.layoutCategory = layoutCategory;
    this.listSpecs = listSpecs;
    this.listImages = listImages;
    this.labelSave = labelSave;
    this.labelDelete = labelDelete;
    this.inputRemark = inputRemark;
    this.inputExtra = inputExtra;
  }

  @Deprecated
  public static GoodsAddOrEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this class, so the view must carry a binding of this type, such as the
    // root of this layout.
    return (GoodsAddOrEditBinding)bind(bindingComponent, view, R.layout.activity_goods_add_or_edit);
  }

  @NonNull
  public static GoodsAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component-taking overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot true the
    // inflated root is added to root, and with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return GoodsAddOrEditBinding.<GoodsAddOrEditBinding>inflateInternal(inflater, R.layout.activity_goods_add_or_edit, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static GoodsAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout params have nothing to resolve against.
    return GoodsAddOrEditBinding.<GoodsAddOrEditBinding>inflateInternal(inflater, R.layout.activity_goods_add_or_edit, null, false, bindingComponent);
  }

  public static GoodsAddOrEditBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public GoodsAddOrEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable GoodsAddOrEditViewModel viewModel);
}
