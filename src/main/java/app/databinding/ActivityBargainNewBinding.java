/*
 * Gives typed access to the views of the activity_bargain_new layout and to a GroupNewViewModel
 * variable that the layout's expressions read. Callers get an instance from inflateView, which
 * inflates the layout, or from bindView, which attaches to a view tree already inflated from it.
 * Both fill in the default binding component when none is passed. setViewModel is abstract, so a
 * concrete subclass has to provide it, while getViewModel returns the public field as it currently
 * stands.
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

public abstract class ActivityBargainNewBinding extends ViewDataBinding {
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final EditText limitInput;
    @NonNull
    public final LinearLayout pickerLayout;
    @NonNull
    public final LinearLayout dateLayout;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final LinearLayout rulesLayout;
    @NonNull
    public final TextView stockLabel;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public GroupNewViewModel viewModel;
    @NonNull
    public final EditText startInput;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass views
     * by position exactly as listed here; swapping two views of the same type, such as the two
     * EditTexts, would compile but wire the wrong view.
     */
    public ActivityBargainNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countLabel,
                                     TextView endLabel, LinearLayout pickerLayout, LinearLayout dateLayout, TextView startLabel,
                                     EditText limitInput, ImageView coverImage, LinearLayout rulesLayout,
                                     LinearLayout timeLayout, TextView stockLabel, TextView titleText, TextView subtitleText,
                                     EditText startInput) {
        // _localFieldCount goes to the base class, which uses it as the number of observable
        // fields it can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.countLabel = countLabel;
        this.endLabel = endLabel;
        this.pickerLayout = pickerLayout;
        this.dateLayout = dateLayout;
        this.startLabel = startLabel;
        this.limitInput = limitInput;
        this.coverImage = coverImage;
        this.rulesLayout = rulesLayout;
        this.timeLayout = timeLayout;
        this.stockLabel = stockLabel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startInput = startInput;
    }

    @NonNull
    public static ActivityBargainNewBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBargainNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root still supplies layout parameters when attachToRoot is false; with true, the
        // inflated tree is added to root.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBargainNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // inflateInternal inflates R.layout.activity_bargain_new and returns the binding built for
        // that layout, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBargainNewBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bargain_new, null, false, component);
    }

    /**
     * Does not inflate; the view must already be the root of a tree inflated from
     * activity_bargain_new, or the cast in the overload below fails.
     */
    public static ActivityBargainNewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBargainNewBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityBargainNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_bargain_new);
    }

    @Nullable
    public GroupNewViewModel getViewModel() {
        return viewModel;
    }

    /**
     * No body here; the implementing subclass decides how storing the model refreshes the views.
     */
    public abstract void setViewModel(@Nullable GroupNewViewModel viewModel);
}
