/*
 * Binds the login layout's two edit fields to a login view model in both directions. Account and
 * password text flow from the model's ObservableFields into the views, and text the user types
 * flows back into those fields. State is a 64-bit dirty mask guarded by synchronized(this).
 * setViewModel, the field-change callbacks and invalidateAll set bits and request a rebind, and
 * executeBindings later snapshots and clears the mask, re-reads only what the set bits cover and
 * pushes it to the views. The two InverseBindingListener fields are installed as text watchers on
 * the first full pass and write view text back into the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public class ActivityLoginBindingImpl extends LoginActivityBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array; slots 0 to 2 are absent because
     * the root and the two edit fields are located through their binding tags instead.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo_bg, 3);
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_login_subtitle, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.btn_forget_password, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 9 gives slots 0 to 8, enough for the highest slot, 8, used by the
        // forget-password button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the account field and slot 1 for the
        // password field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (com.zt.commonlib.widget.SuperEditView) bindings[2]
            , (com.zt.commonlib.widget.SuperEditView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Once mapped, the views no longer need their binding tags; the root is re-tagged by
        // setRootTag so the binding can be found from the root view.
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones starting mask with 0x8
        // and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces everything: it lies inside both 0xd and 0xe, so executeBindings
                // re-reads both fields, and it is the only bit that installs the text watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 202 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not set here.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel ViewModel) {
        // The model is stored before the flag is raised so the rebind requested below reads the
        // new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model makes executeBindings re-fetch and
            // re-register both fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own view-model property, then schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the account field and 1 for
        // the password field; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUsernameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUsernameField(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginAccount, int fieldId) {
        // fieldId 0 is the catch-all id an ObservableField sends when its value changes, and
        // returning true tells the base class a rebind is needed. Example: the account field
        // changes, 0x1 is set, and in executeBindings 0x1 & 0xd is non-zero while 0x1 & 0xe is
        // zero, so only the account text is re-read and set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword, int fieldId) {
        // Same scheme with bit 0x2, which only 0xe covers, so only the password text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change arriving after this point sets fresh bits
        // and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextViewModelLoginAccount = null;
        com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel ViewModel = mViewModel;
        java.lang.String androidTextViewModelLoginPassword = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoginAccount = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword = null;
        // Taken from the instance listeners; they are applied to the views only when bit 0x8 is
        // set.
        InverseBindingListener ViewModelAccountandroidTextAttrChanged = usernameChanged;
        InverseBindingListener ViewModelPasswordandroidTextAttrChanged = passwordChanged;

        // 0xf is the union of all four bits and guards the whole read phase.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.loginAccount
                            ViewModelLoginAccount = ViewModel.getLoginAccount();
                        }
                        // Runs even when the model or field is null, so slot 0 is pointed at the
                        // current field and a previous model's field stops reaching this binding.
                        updateRegistration(0, ViewModelLoginAccount);


                        // With no model or field the text stays null, and setText below receives
                        // null.
                        if (ViewModelLoginAccount != null) {
                            // read ViewModel.loginAccount.get()
                            androidTextViewModelLoginAccount = ViewModelLoginAccount.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.loginPassword
                            ViewModelLoginPassword = ViewModel.getLoginPassword();
                        }
                        // Slot 1 is re-pointed at the current password field, the same way as slot
                        // 0.
                        updateRegistration(1, ViewModelLoginPassword);


                        if (ViewModelLoginPassword != null) {
                            // read ViewModel.loginPassword.get()
                            androidTextViewModelLoginPassword = ViewModelLoginPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, androidTextViewModelLoginAccount);
        }
        // Watchers are attached only on the full pass marked by 0x8, so typing is wired up once
        // rather than on every refresh; the three nulls leave the before, on and after text
        // callbacks unset.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, ViewModelAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, ViewModelPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, androidTextViewModelLoginPassword);
        }
    }
    /**
     * Called when the account edit's text changes: it reads the text and writes it into
     * viewModel.loginAccount, and does nothing if the model or that field is null. The set can
     * make the field notify slot 0, which raises 0x1 and schedules a rebind that pushes the text
     * back to the view.
     */
    public InverseBindingListener usernameChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.loginAccount.get()
            //         is ViewModel.loginAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.loginAccount != null
            boolean ViewModelLoginAccountJavaLangObjectNull = false;
            // ViewModel.loginAccount
            androidx.databinding.ObservableField<java.lang.String> ViewModelLoginAccount = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelLoginAccount = ViewModel.getLoginAccount();

                ViewModelLoginAccountJavaLangObjectNull = (ViewModelLoginAccount) != (null);
                if (ViewModelLoginAccountJavaLangObjectNull) {




                    ViewModelLoginAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of usernameChanged for the password edit and viewModel.loginPassword, feeding slot 1
     * and bit 0x2.
     */
    public InverseBindingListener passwordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.loginPassword.get()
            //         is ViewModel.loginPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            com.pelvano.wfwh.ui.login.viewmodel.LoginViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.loginPassword != null
            boolean ViewModelLoginPasswordJavaLangObjectNull = false;
            // ViewModel.loginPassword
            androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelLoginPassword = ViewModel.getLoginPassword();

                ViewModelLoginPasswordJavaLangObjectNull = (ViewModelLoginPassword) != (null);
                if (ViewModelLoginPasswordJavaLangObjectNull) {




                    ViewModelLoginPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginAccount
        flag 1 (0x2L): viewModel.loginPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
