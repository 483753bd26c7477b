/*
 * Abstract binding for the activity_chart_statistics layout. It holds typed references to the app
 * bar, the line chart, two DslTabLayouts, the toolbar and the title text, plus the bindable
 * viewModel. Each static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal
 * with this layout id, and the result is cast to this type. Subclasses supply setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.angcyo.tablayout.DslTabLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.user.viewmodel.ChartStatisticsViewModel;

/**
 * 图表
 */
public abstract class ChartStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout periodTabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DslTabLayout tabLayout;

    /**
     * getViewModel returns this field as is, so it is null until something assigns it.
     */
    @Bindable
    public ChartStatisticsViewModel viewModel;

    /**
     * tabLayout comes before periodTabLayout here. Both are DslTabLayout, so a subclass that
     * passes them in the wrong order compiles and binds the wrong tabs.
     */
    public ChartStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.github.mikephil.charting.charts.LineChart chart
        , com.angcyo.tablayout.DslTabLayout tabLayout
        , com.angcyo.tablayout.DslTabLayout periodTabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.chart = chart;
        this.tabLayout = tabLayout;
        this.periodTabLayout = periodTabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Binds an already inflated view of activity_chart_statistics using the given component.
     */
    @Deprecated
    public static ChartStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChartStatisticsBinding) ViewDataBinding.bind(component, view, R.layout.activity_chart_statistics);
    }

    /**
     * Uses the default component and, through the overload at 377, inflates with no parent and
     * without attaching.
     */
    @NonNull
    public static ChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument overload, with the default component filled in.
     */
    @NonNull
    public static ChartStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChartStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_statistics, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChartStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ChartStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_statistics, null, false, component);
    }

    /**
     * Binds an existing view with the default component.
     */
    public static ChartStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses implement this and decide how the view model is stored and what rebinds.
     */
    public abstract void setViewModel(@Nullable ChartStatisticsViewModel viewModel);

    @Nullable
    public ChartStatisticsViewModel getViewModel() {
        return viewModel;
    }
}
