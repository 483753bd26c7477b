/*
 * Base type for the order logistics screen's binding. It keeps six views from
 * activity_order_logistics and a bindable OrderLogisticsViewModel. Static bind and inflate
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that pass the layout id to the library. The model is read through getViewModel and
 * written through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.order.viewmodel.OrderLogisticsViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityOrderLogisticsBinding extends ViewDataBinding {

    /**
     * Assigning this field directly bypasses setViewModel, so no rebind is scheduled for the
     * views.
     */
    @Bindable
    public OrderLogisticsViewModel viewModel;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RecyclerView logisticsRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * The caller passes the observable slot count and the views it has already found in the
     * inflated layout.
     */
    public ActivityOrderLogisticsBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, RecyclerView logisticsRecyclerView, SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.logisticsRecyclerView = logisticsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public static ActivityOrderLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderLogisticsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library result to this type, using the layout id to select the binding.
        return (ActivityOrderLogisticsBinding)bind(bindingComponent, view, R.layout.activity_order_logistics);
    }

    @NonNull
    public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout params and the view stays
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityOrderLogisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_logistics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return (ActivityOrderLogisticsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_logistics, (ViewGroup)null, false, component);
    }

    @Nullable
    public OrderLogisticsViewModel getViewModel() {
        // Returns the last model assigned, or null if none has been set yet. Reading it has no
        // side effects.
        return this.viewModel;
    }

    /**
     * Declared here so callers can set the model through the base type; a layout-specific subclass
     * supplies the body.
     */
    public abstract void setViewModel(@Nullable OrderLogisticsViewModel viewModel);
}
