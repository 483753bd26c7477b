/*
 * Base binding for the activity_category_add_or_edit layout. It holds the layout's editText,
 * imageView and textView plus the bound CategoryAddOrEditViewModel. Its static helpers inflate or
 * bind that layout through ViewDataBinding and cast the result to this type. getViewModel returns
 * whatever mViewModel holds, so a subclass's setViewModel is what keeps it current.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.ui.goods.viewmodel.CategoryAddOrEditViewModel;

public abstract class CategoryAddOrEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    @Bindable
    public CategoryAddOrEditViewModel mViewModel;

    /**
     * The views arrive already located by the subclass, and _localFieldCount is the number of
     * observable listener slots that subclass uses.
     */
    public CategoryAddOrEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable CategoryAddOrEditViewModel viewModel);

    @Nullable
    public CategoryAddOrEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CategoryAddOrEditBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryAddOrEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryAddOrEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding created for this layout id.
        return (CategoryAddOrEditBinding)ViewDataBinding.inflateInternal(inflater, com.pelvano.wfwh.R.layout.activity_category_add_or_edit, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static CategoryAddOrEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CategoryAddOrEditBinding)ViewDataBinding.inflateInternal(inflater, com.pelvano.wfwh.R.layout.activity_category_add_or_edit, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static CategoryAddOrEditBinding getBinding(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryAddOrEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CategoryAddOrEditBinding)bind(bindingComponent, view, com.pelvano.wfwh.R.layout.activity_category_add_or_edit);
    }
}
