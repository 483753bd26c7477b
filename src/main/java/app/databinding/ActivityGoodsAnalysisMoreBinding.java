/*
 * Declares the binding type for the activity_goods_analysis_more layout. It exposes a container, a
 * RecyclerView and a SmartRefreshLayout, together with a bindable GoodsAnalysisViewModel. The
 * static inflate and bind overloads go through ViewDataBinding; those without a component argument
 * use the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityGoodsAnalysisMoreBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and null until a view model is assigned.
     */
    @Bindable
    public GoodsAnalysisViewModel mViewModel;

    public ActivityGoodsAnalysisMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ) {
            // _localFieldCount sizes the superclass's registration slots for observable fields;
            // the three views are stored as given.
            super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    // fields
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static ActivityGoodsAnalysisMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsAnalysisMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns a root that is not attached to any view group.
        return (ActivityGoodsAnalysisMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_analysis_more, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsAnalysisMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGoodsAnalysisMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // With attachToViewGroup true, the root is added to viewGroup as it is inflated.
        return (ActivityGoodsAnalysisMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_analysis_more, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static ActivityGoodsAnalysisMoreBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsAnalysisMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityGoodsAnalysisMoreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_goods_analysis_more);
    }

    @Nullable
    public GoodsAnalysisViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(@Nullable GoodsAnalysisViewModel viewModel);

}
