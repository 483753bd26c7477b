/*
 * Abstract binding for the activity_shop_manager layout that exposes the content row, the shop
 * info ConstraintLayout, two EditTexts and the avatar ImageView, plus a bindable
 * ShopManagerViewModel. Static inflate and bind overloads all route to the data binding runtime
 * with R.layout.activity_shop_manager, and the short forms default the component through
 * DataBindingUtil. The model is supplied through setViewModel, implemented by the concrete
 * subclass, and read back with getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.user.viewmodel.ShopManagerViewModel;

public abstract class ActivityShopManagerBinding extends ViewDataBinding {

    /**
     * Holds whatever setViewModel last stored; it stays null until then.
     */
    @Bindable
    public ShopManagerViewModel mViewModel;

    /**
     * Parameter names differ from the fields: et (the notice input) becomes etShopNotice, etTel
     * (the shop-name input) etShopName, ivShopAvatar avatarImage.
     */
    public ActivityShopManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llContent, ConstraintLayout shopInfoLayout, EditText et, EditText etTel, ImageView ivShopAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.shopInfoLayout = shopInfoLayout;
        this.etShopNotice = et;
        this.etShopName = etTel;
        this.avatarImage = ivShopAvatar;
    }
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout shopInfoLayout;
    @NonNull
    public final EditText etShopNotice;
    @NonNull
    public final EditText etShopName;
    @NonNull
    public final ImageView avatarImage;

    /**
     * Left abstract, so the concrete binding decides how a new model is applied to the views.
     */
    public abstract void setViewModel(@Nullable ShopManagerViewModel viewModel);
    /**
     * Returns the stored field directly, which may be null.
     */
    @Nullable
    public ShopManagerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached (null parent, attachToRoot false), the form suited to passing the root
        // to setContentView.
        return (ActivityShopManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_manager, null, false, component);
    }

    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the returned root is already added to that parent;
        // with false, the parent only supplies layout params.
        return (ActivityShopManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_manager, root, attachToRoot, component);
    }

    public static ActivityShopManagerBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Wraps an already inflated view; the cast assumes it came from activity_shop_manager.
      return (ActivityShopManagerBinding)bind(bindingComponent, view, R.layout.activity_shop_manager);
    }
}
