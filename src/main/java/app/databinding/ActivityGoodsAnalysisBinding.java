/*
 * Holds typed references to the views of the activity_goods_analysis layout, among them a chart
 * container, a list, a filter container and several text labels, plus a GoodsAnalysisViewModel
 * variable. Static inflateView and bindView methods create the binding for that layout or attach
 * it to an existing view, defaulting the binding component when none is supplied.
 * ActivityGoodsAnalysisBindingImpl in this package extends it, fills these fields from its view
 * slots and implements setViewModel, so the labels and the sort indicator follow the model's
 * observable fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel;

public abstract class ActivityGoodsAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final FrameLayout chartContainer;
    @NonNull
    public final TextView orderNumText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView rankLabel;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView salesLabel;
    @Bindable
    public GoodsAnalysisViewModel viewModel;
    @NonNull
    public final FrameLayout filterContainer;

    /**
     * Views arrive in this parameter order, not the declaration order, and the subclass relies on
     * it when it passes entries of its bindings array by position.
     */
    public ActivityGoodsAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView salesLabel,
                                        TextView amountLabel, FrameLayout chartContainer, TextView rankLabel, FrameLayout filterContainer, RecyclerView recyclerList, TextView priceText,
                                        TextView orderNumText, TextView percentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.salesLabel = salesLabel;
        this.amountLabel = amountLabel;
        this.chartContainer = chartContainer;
        this.rankLabel = rankLabel;
        this.filterContainer = filterContainer;
        this.recyclerList = recyclerList;
        this.priceText = priceText;
        this.orderNumText = orderNumText;
        this.percentText = percentText;
    }

    @NonNull
    public static ActivityGoodsAnalysisBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsAnalysisBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsAnalysisBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // Both component-aware overloads end in inflateInternal with
        // R.layout.activity_goods_analysis; the shorter overloads only add the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_analysis, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsAnalysisBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_analysis, null, false, component);
    }

    public static ActivityGoodsAnalysisBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsAnalysisBinding bindView(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view without inflating; the cast assumes that view was inflated
        // from activity_goods_analysis.
        return (ActivityGoodsAnalysisBinding) ViewDataBinding.bind(component, view, R.layout.activity_goods_analysis);
    }

    @Nullable
    public GoodsAnalysisViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by ActivityGoodsAnalysisBindingImpl, which sets dirty bit 0x20 so that every
     * binding expression is evaluated again.
     */
    public abstract void setViewModel(@Nullable GoodsAnalysisViewModel viewModel);
}
