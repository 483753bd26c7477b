/*
 * Declares the binding type for the activity_member_check_phone layout. It exposes a text view and
 * a phone input, together with a bindable MemberManagerViewModel. Its static inflate and bind
 * methods create the concrete binding through ViewDataBinding, using the default component unless
 * one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.ui.member.viewmodel.MemberManagerViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMemberCheckPhoneBinding extends ViewDataBinding {

    /**
     * Read by getViewModel and null until a view model is assigned.
     */
    @Bindable
    public MemberManagerViewModel mViewModel;

    public ActivityMemberCheckPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView checkPhonText
        , EditText phoneInput
        ) {
            // _localFieldCount sizes the superclass's registration slots; both views are stored as
            // given.
            super(_bindingComponent, _root, _localFieldCount);
        this.checkPhonText = checkPhonText;
        this.phoneInput = phoneInput;
    }

    // fields
    @NonNull
    public final TextView checkPhonText;
    @NonNull
    public final EditText phoneInput;

    @NonNull
    public static ActivityMemberCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false gives a root the caller must place itself.
        return (ActivityMemberCheckPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_check_phone, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMemberCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        // Passes the default binding component on to the four-argument overload.
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMemberCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object bindingComponent) {
        // With attachToViewGroup true, the root is added to viewGroup during inflation.
        return (ActivityMemberCheckPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_check_phone, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static ActivityMemberCheckPhoneBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMemberCheckPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMemberCheckPhoneBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_member_check_phone);
    }

    @Nullable
    public MemberManagerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding for this layout.
     */
    public abstract void setViewModel(@Nullable MemberManagerViewModel viewModel);

}
