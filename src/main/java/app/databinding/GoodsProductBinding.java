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

/**
 * Base binding for activity_goods_product. Its three views are final fields, set once in the
 * constructor from arguments a subclass supplies in this order.
 */
public abstract class GoodsProductBinding extends ViewDataBinding {

    @e.l0_2
    public final LinearLayout llProductRoot;
    @e.l0_2
    public final TextView tvProductTitle;
    @e.l0_2
    public final RecyclerView rvProducts;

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
    public static GoodsProductBinding bindWithComponent(@e.l0_2 View view, @e.n0_2 Object bindingComponent) {
        // The cast assumes the view is the root of activity_goods_product.
        return (GoodsProductBinding)bind(bindingComponent, view, R.layout.activity_goods_product);
    }

    @e.l0_2
    public static GoodsProductBinding inflate(@e.l0_2 LayoutInflater inflater) {
        // Uses the default component; the root comes back with no parent and is not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @e.l0_2
    public static GoodsProductBinding inflateWithParent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @e.l0_2
    public static GoodsProductBinding inflateWithParentAndComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 ViewGroup parent, boolean attachToParent, @e.n0_2 Object bindingComponent) {
        return (GoodsProductBinding)inflateInternal(inflater, R.layout.activity_goods_product,
            parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @e.l0_2
    public static GoodsProductBinding inflateWithComponent(@e.l0_2 LayoutInflater inflater, @e.n0_2 Object bindingComponent) {
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent and the caller must add it to a hierarchy.
        return (GoodsProductBinding)inflateInternal(inflater, R.layout.activity_goods_product, null, false, bindingComponent);
    }

    public static GoodsProductBinding bind(@e.l0_2 View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
