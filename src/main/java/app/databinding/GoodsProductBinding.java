/*
 * Gives typed access to three views of the activity_goods_product layout: a root LinearLayout, a
 * title TextView and a RecyclerView. No binding variable is declared, so the type holds only view
 * references and creation helpers. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;

public abstract class GoodsProductBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout llProductRoot;
    @androidx.annotation.NonNull
    public final TextView tvProductTitle;
    @androidx.annotation.NonNull
    public final RecyclerView rvProducts;

    /**
     * The three views are stored once and never reassigned. _localFieldCount is handed to
     * ViewDataBinding as the number of observable slots a subclass may use.
     */
    public GoodsProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llProductRoot
        , TextView tvProductTitle
        , RecyclerView rvProducts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llProductRoot = llProductRoot;
        this.tvProductTitle = tvProductTitle;
        this.rvProducts = rvProducts;
    }

    @Deprecated
    public static GoodsProductBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The result is cast to this type, which holds only if view is the root of an
        // activity_goods_product layout.
        return (GoodsProductBinding)bind(bindingComponent, view, R.layout.activity_goods_product);
    }

    @androidx.annotation.NonNull
    public static GoodsProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static GoodsProductBinding inflateWithParent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent through unchanged: when true the inflated root is added to parent,
        // and when false parent only supplies layout parameters.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GoodsProductBinding inflateWithParentAndComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object bindingComponent) {
        return (GoodsProductBinding)inflateInternal(inflater, R.layout.activity_goods_product,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static GoodsProductBinding inflateWithComponent(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // A null parent with attach false returns a detached root, and the root's layout_
        // attributes have no container to generate layout parameters from.
        return (GoodsProductBinding)inflateInternal(inflater, R.layout.activity_goods_product, null, false, bindingComponent);
    }

    public static GoodsProductBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
