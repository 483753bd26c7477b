/*
 * Base type for the goods sort screen's binding. It keeps five views found in activity_goods_sort
 * plus the bindable GoodsManagerViewModel, and it offers static bind and inflate entry points. The
 * model is read through getViewModel and written through the abstract setViewModel, which
 * ActivityGoodsSortBindingImpl implements. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(); the explicit-component ones pass the layout id to the
 * library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityGoodsSortBinding extends ViewDataBinding {

    /**
     * The field is public and writable, but assigning it directly skips the dirty bit and rebind
     * that setViewModel performs, so the views would not refresh.
     */
    @Bindable
    public GoodsManagerViewModel viewModel;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final RecyclerView goodsRecyclerView;
    @NonNull
    public final RecyclerView sortRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The caller passes the observable slot count and the views it has already looked up in the
     * inflated tree. The fields keep those references for the binding's lifetime.
     */
    public ActivityGoodsSortBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, FrameLayout emptyContainer, RecyclerView goodsRecyclerView, RecyclerView sortRecyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.emptyContainer = emptyContainer;
        this.goodsRecyclerView = goodsRecyclerView;
        this.sortRecyclerView = sortRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityGoodsSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library result to this type; the layout id tells the library which binding to
        // build.
        return (ActivityGoodsSortBinding)bind(bindingComponent, view, R.layout.activity_goods_sort);
    }

    @NonNull
    public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout params and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGoodsSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view to its
        // container.
        return (ActivityGoodsSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_sort, (ViewGroup)null, false, component);
    }

    @Nullable
    public GoodsManagerViewModel getViewModel() {
        // Returns the last model set, or null before setViewModel runs. Reading it never triggers
        // a binding pass.
        return this.viewModel;
    }

    /**
     * ActivityGoodsSortBindingImpl implements this by storing the model, marking it dirty and scheduling a
     * rebind.
     */
    public abstract void setViewModel(@Nullable GoodsManagerViewModel viewModel);
}
