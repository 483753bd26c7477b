package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

/**
 * Binds the forgot-password layout to ForgetPasswordViewModel. In mDirtyFlags, bits 0x1 to 0x20
 * stand for observable slots 0 to 5, 0x40 for a new view model and 0x80 for a full rebind. Bits
 * 0x100 and up are set only on the local copy inside executeBindings.
 */
public class ForgetPasswordBinding extends ActivityForgetPasswordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression. The numbers 12 to 15 are their slots
        // in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.iv_logo_bg, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mainLayout;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    // listeners
    public InverseBindingListener callbackAccount = new InverseBindingListener() {
        // Writes the edited text of editPhone back into viewModel.getPhone(). The view model is read when
        // the callback fires, so a later setViewModel needs no new watcher. If the view model or
        // its field is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone()
            //         is viewModel.getPhone().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewModel.getPhone() != null
            boolean viewModelLJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhone()
            androidx.databinding.ObservableField<java.lang.String> viewModelL = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelL = viewModel.getPhone();

                viewModelLJavaLangObjectNull = (viewModelL) != (null);
                if (viewModelLJavaLangObjectNull) {




                    viewModelL.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener callbackPassword = new InverseBindingListener() {
        // Same write-back as callbackAccount, from editCode into viewModel.getSmsCode().
        @Override
        public void onChange() {
            // Inverse of viewModel.getSmsCode()
            //         is viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCode);
            // localize variables for thread safety
            // viewModel.getSmsCode() != null
            boolean viewModelRJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getSmsCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelR = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelR = viewModel.getSmsCode();

                viewModelRJavaLangObjectNull = (viewModelR) != (null);
                if (viewModelRJavaLangObjectNull) {




                    viewModelR.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener callbackCode = new InverseBindingListener() {
        // Same write-back as callbackAccount, from editPassword into viewModel.getNewPassword().
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.getNewPassword().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // viewModel.getNewPassword() != null
            boolean viewModelQJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getNewPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelQ = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelQ = viewModel.getNewPassword();

                viewModelQJavaLangObjectNull = (viewModelQ) != (null);
                if (viewModelQJavaLangObjectNull) {




                    viewModelQ.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener callbackConfirm = new InverseBindingListener() {
        // Same write-back as callbackAccount, from editConfirm into viewModel.getCaptchaCode().
        @Override
        public void onChange() {
            // Inverse of viewModel.getCaptchaCode()
            //         is viewModel.getCaptchaCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editConfirm);
            // localize variables for thread safety
            // viewModel.getCaptchaCode() != null
            boolean viewModelPJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getCaptchaCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelP = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelP = viewModel.getCaptchaCode();

                viewModelPJavaLangObjectNull = (viewModelP) != (null);
                if (viewModelPJavaLangObjectNull) {




                    viewModelP.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 16 is the size of the bindings array: slots 0 to 11 hold the tagged views and 12 to 15 the
     * ids listed in sViewsWithIds.
     */
    public ForgetPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ForgetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots. It matches the cases in onFieldChange and the dirty
        // bits 0x1 to 0x20.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.zt.commonlib.widget.SuperEditView) bindings[4]
            , (com.zt.commonlib.widget.SuperEditView) bindings[7]
            , (com.zt.commonlib.widget.SuperEditView) bindings[9]
            , (com.zt.commonlib.widget.SuperEditView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Removes the tags mapBindings used to locate each view, since the views are now held in
        // fields.
        this.submitText.setTag(null);
        this.editPhone.setTag(null);
        this.editCode.setTag(null);
        this.editPassword.setTag(null);
        this.editConfirm.setTag(null);
        this.ivBack.setTag(null);
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[10];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) bindings[2];
        this.divider2.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.divider3 = (android.view.View) bindings[6];
        this.divider3.setTag(null);
        this.divider4 = (android.view.View) bindings[8];
        this.divider4.setTag(null);
        setRootTag(root);
        // Schedules the first pass. That pass installs the text watchers, which happens only when
        // bit 0x80 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits rather than adding to them. 0x80 alone makes
                // every block in executeBindings run, because every mask there includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with before the
            // constructor narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 202 is the id of the viewModel variable
        if (202 == variableId) {
            // The cast throws ClassCastException if the value is of any other type.
            setViewModel((com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 reruns every block that reads the view model, but not the watcher setup, which
            // needs 0x80.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of the binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case sets bit 1 << slot, so
        // slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onConfirmChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCountdownChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> viewModelLPhone, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField sends on set. Other ids are
        // ignored, and returning false means no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmChanged(androidx.databinding.ObservableField<java.lang.String> viewModelPConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> viewModelQPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountdownChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelSCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> viewModelLAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> viewModelRCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass sees one view model even if setViewModel runs in the
        // meantime.
        com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelRCode1 = null;
        java.lang.String viewModelRCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQPassword = null;
        java.lang.String viewModelQPassword1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLAccount = null;
        java.lang.String viewModelLAccount1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSCountdown = null;
        int viewModelSCountdownBox1 = 0;
        boolean viewModelSCountdownInt1 = false;
        boolean viewModelSCountdownInt2 = false;
        java.lang.String viewModelSCountdownInt1TextNextTextReset = null;
        int viewModelSCountdownInt1ViewVISIBLEViewGONE = 0;
        int viewModelSCountdownInt2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLPhone = null;
        java.lang.String viewModelLPhone1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPConfirm = null;
        java.lang.String viewModelPConfirm1 = null;

        // 0xff covers every bit that can be set from outside. When none is set, no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0x1 plus the view-model and full-rebind bits. The same pattern
            // holds for 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSmsCode()
                        viewModelRCode1 = viewModel.getSmsCode();
                    }
                    // Moves the slot 0 listener to the current field. Passing null removes it, so
                    // a missing view model leaves no stale listener.
                    updateRegistration(0, viewModelRCode1);


                    if (viewModelRCode1 != null) {
                        // read viewModel.getSmsCode().get()
                        viewModelRCode = viewModelRCode1.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNewPassword()
                        viewModelQPassword = viewModel.getNewPassword();
                    }
                    updateRegistration(1, viewModelQPassword);


                    if (viewModelQPassword != null) {
                        // read viewModel.getNewPassword().get()
                        viewModelQPassword1 = viewModelQPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCaptchaUrl()
                        viewModelLAccount = viewModel.getCaptchaUrl();
                    }
                    updateRegistration(2, viewModelLAccount);


                    if (viewModelLAccount != null) {
                        // read viewModel.getCaptchaUrl().get()
                        viewModelLAccount1 = viewModelLAccount.get();
                    }
            }
            // A null field or null value unboxes to 0, which matches neither 1 nor 2. In that case
            // all the state-dependent views go GONE and the button shows text_reset.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStep()
                        viewModelSCountdown = viewModel.getStep();
                    }
                    updateRegistration(3, viewModelSCountdown);


                    // read viewModel.getStep().get(), a missing value counts as 0
                    viewModelSCountdownBox1 = ViewDataBinding.safeUnbox(viewModelSCountdown != null ? viewModelSCountdown.get() : null);
                    // read 1 == viewModel.getStep().get()
                    viewModelSCountdownInt1 = viewModelSCountdownBox1 == 1;
                    // read 2 == viewModel.getStep().get()
                    viewModelSCountdownInt2 = viewModelSCountdownBox1 == 2;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelSCountdownInt1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelSCountdownInt2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read 1 == viewModel.getStep().get() ? text_next : text_reset
                    viewModelSCountdownInt1TextNextTextReset = this.submitText.getResources().getString(viewModelSCountdownInt1 ? R.string.text_next : R.string.text_reset);
                    // read 1 == viewModel.getStep().get() ? (View.VISIBLE) : (View.GONE)
                    viewModelSCountdownInt1ViewVISIBLEViewGONE = ((viewModelSCountdownInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read 2 == viewModel.getStep().get() ? (View.VISIBLE) : (View.GONE)
                    viewModelSCountdownInt2ViewVISIBLEViewGONE = ((viewModelSCountdownInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelLPhone = viewModel.getPhone();
                    }
                    updateRegistration(4, viewModelLPhone);


                    if (viewModelLPhone != null) {
                        // read viewModel.getPhone().get()
                        viewModelLPhone1 = viewModelLPhone.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCaptchaCode()
                        viewModelPConfirm = viewModel.getCaptchaCode();
                    }
                    updateRegistration(5, viewModelPConfirm);


                    if (viewModelPConfirm != null) {
                        // read viewModel.getCaptchaCode().get()
                        viewModelPConfirm1 = viewModelPConfirm.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Value 1 shows editConfirm, divider2, bottomLayout and divider3, with text_next on
            // the button. Value 2 shows editCode, editPassword, divider1 and divider4, with
            // text_reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelSCountdownInt1TextNextTextReset);
            this.editCode.setVisibility(viewModelSCountdownInt2ViewVISIBLEViewGONE);
            this.editPassword.setVisibility(viewModelSCountdownInt2ViewVISIBLEViewGONE);
            this.editConfirm.setVisibility(viewModelSCountdownInt1ViewVISIBLEViewGONE);
            this.divider1.setVisibility(viewModelSCountdownInt2ViewVISIBLEViewGONE);
            this.divider2.setVisibility(viewModelSCountdownInt1ViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(viewModelSCountdownInt1ViewVISIBLEViewGONE);
            this.divider3.setVisibility(viewModelSCountdownInt1ViewVISIBLEViewGONE);
            this.divider4.setVisibility(viewModelSCountdownInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelLPhone1);
        }
        // Only a full rebind installs the watchers. setViewModel does not need to, because the
        // callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x80L) != 0) {

                // The before, on and after hooks are null, so only the inverse listener runs after
                // each text change.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , callbackAccount);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , callbackPassword);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , callbackCode);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , callbackConfirm);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelRCode);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, viewModelQPassword1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editConfirm, viewModelPConfirm1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.pelvano.wfwh.widget.BindingUtils.loadImage(this.ivBack, viewModelLAccount1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
