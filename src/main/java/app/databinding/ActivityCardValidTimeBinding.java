/*
 * Declares the binding type for the activity_card_valid_time layout. It holds six views of that
 * layout and a bindable CardValidTimeViewModel. Its static inflate and bind methods build the
 * concrete binding through ViewDataBinding, and the concrete binding supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.card.viewmodel.CardValidTimeViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityCardValidTimeBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and null until a view model is assigned.
     */
    @Bindable
    public CardValidTimeViewModel mViewModel;

    public ActivityCardValidTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout foreverLayout
        , LinearLayout layout
        , EditText periodInput
        , RelativeLayout threeLayout
        , RelativeLayout twoLayout
        , RelativeLayout oneLayout
        ) {
            // _localFieldCount sizes the superclass's registration slots for observable fields;
            // the views arrive already located by the caller.
            super(_bindingComponent, _root, _localFieldCount);
        this.foreverLayout = foreverLayout;
        this.layout = layout;
        this.periodInput = periodInput;
        this.threeLayout = threeLayout;
        this.twoLayout = twoLayout;
        this.oneLayout = oneLayout;
    }

    // fields
    @NonNull
    public final LinearLayout foreverLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final EditText periodInput;
    @NonNull
    public final RelativeLayout threeLayout;
    @NonNull
    public final RelativeLayout twoLayout;
    @NonNull
    public final RelativeLayout oneLayout;

    @NonNull
    public static ActivityCardValidTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardValidTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false returns a root that is not attached, and the caller adds
        // it to a window or container.
        return (ActivityCardValidTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_valid_time, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCardValidTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCardValidTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // When attachToViewGroup is true, the root is added to viewGroup during inflation.
        return (ActivityCardValidTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_valid_time, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static ActivityCardValidTimeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCardValidTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCardValidTimeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_card_valid_time);
    }

    @Nullable
    public CardValidTimeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(@Nullable CardValidTimeViewModel viewModel);

}
