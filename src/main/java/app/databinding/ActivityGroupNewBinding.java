/*
 * Abstract binding for the activity_group_new layout that holds final references to eighteen views
 * plus a bindable GroupNewViewModel. The views are six TextViews, four LinearLayout rows, an
 * ImageView and seven EditText inputs. Callers obtain an instance through the static inflate or
 * bind overloads, all of which pass R.layout.activity_group_new to the data binding runtime; the
 * short forms default the component through DataBindingUtil. The model is handed over through
 * setViewModel, which the concrete subclass implements, and read back with getViewModel.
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

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.marketmanager.viewmodel.GroupNewViewModel;

public abstract class ActivityGroupNewBinding extends ViewDataBinding {

    @Bindable
    public GroupNewViewModel mViewModel;

    /**
     * Arguments are copied one to one into the same-named fields, so a reordering of these
     * parameters has to be matched by every caller that passes the views positionally.
     */
    public ActivityGroupNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, LinearLayout llContentOne, LinearLayout llContentTwo, TextView hintText
            , EditText inputOne, ImageView iconImage, LinearLayout llActionOne, LinearLayout llActionTwo, EditText inputTwo
            , TextView labelOne, TextView labelTwo, TextView labelThree, EditText inputThree, EditText inputFour
            , EditText inputFive, EditText inputSix, EditText inputSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.llContentOne = llContentOne;
        this.llContentTwo = llContentTwo;
        this.hintText = hintText;
        this.inputOne = inputOne;
        this.iconImage = iconImage;
        this.llActionOne = llActionOne;
        this.llActionTwo = llActionTwo;
        this.inputTwo = inputTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.inputSeven = inputSeven;
    }
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout llContentOne;
    @NonNull
    public final LinearLayout llContentTwo;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputOne;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout llActionOne;
    @NonNull
    public final LinearLayout llActionTwo;
    @NonNull
    public final EditText inputTwo;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final EditText inputThree;
    @NonNull
    public final EditText inputFour;
    @NonNull
    public final EditText inputFive;
    @NonNull
    public final EditText inputSix;
    @NonNull
    public final EditText inputSeven;

    /**
     * Implemented by the concrete subclass; compare ActivityRechargePresentBinding.setViewModel,
     * which stores the value, marks a dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable GroupNewViewModel viewModel);
    /**
     * Returns the field exactly as stored, so it is null before setViewModel runs or after null
     * was passed.
     */
    @Nullable
    public GroupNewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root is detached, and the caller
        // attaches it, for example through setContentView.
        return (ActivityGroupNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_new, null, false, component);
    }

    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGroupNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_new, root, attachToRoot, component);
    }

    public static ActivityGroupNewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // Binds an existing view tree rather than inflating a new one; the cast assumes the view
      // came from activity_group_new.
      return (ActivityGroupNewBinding)bind(bindingComponent, view, R.layout.activity_group_new);
    }
}
