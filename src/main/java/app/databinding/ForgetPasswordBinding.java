/*
 * Binds a password-reset form to a ForgetPasswordViewModel in both directions. executeBindings
 * reads six observable fields of the view model and pushes their values into the edit views. It
 * also loads an image from the captcha URL and uses the step value to pick the submit label and
 * which rows show. Four InverseBindingListener fields write user edits back into the matching
 * fields. setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags under this
 * object's lock and ask for a rebind, and executeBindings takes and clears them, so changes
 * between passes are batched into one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public class ForgetPasswordBinding extends ActivityForgetPasswordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in slots 12 to 15 of the array from mapBindings, and the array
        // constructor casts each slot back to its view type.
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
    public InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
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
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhone()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // When the stored value changes, the field notifies slot 4's listener, so
                    // onChangeViewModelPhone marks 0x10 and the next pass sets the same text on
                    // editPhone, which the adapter's equality check turns into no change.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener editCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as editPhoneandroidTextAttrChanged, from editCode into viewModel.getSmsCode().
        @Override
        public void onChange() {
            // Inverse of viewModel.getSmsCode()
            //         is viewModel.getSmsCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editCode);
            // localize variables for thread safety
            // viewModel.getSmsCode() != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getSmsCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSmsCode = viewModel.getSmsCode();

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    // Writing here reaches onChangeViewModelSmsCode through slot 0, and the next
                    // pass sets the same text on editCode.
                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as editPhoneandroidTextAttrChanged, from editPassword into viewModel.getNewPassword().
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword()
            //         is viewModel.getNewPassword().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // localize variables for thread safety
            // viewModel.getNewPassword() != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getNewPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener editConfirmandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as editPhoneandroidTextAttrChanged, from editConfirm into viewModel.getCaptchaCode().
        @Override
        public void onChange() {
            // Inverse of viewModel.getCaptchaCode()
            //         is viewModel.getCaptchaCode().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editConfirm);
            // localize variables for thread safety
            // viewModel.getCaptchaCode() != null
            boolean viewModelCaptchaCodeJavaLangObjectNull = false;
            // viewModel
            com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
            // viewModel.getCaptchaCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCaptchaCode = viewModel.getCaptchaCode();

                viewModelCaptchaCodeJavaLangObjectNull = (viewModelCaptchaCode) != (null);
                if (viewModelCaptchaCodeJavaLangObjectNull) {




                    viewModelCaptchaCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ForgetPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ForgetPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching updateRegistration indices 0 to 5 and the
        // cases in onFieldChange.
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
        // The tags on these views served only to find them in mapBindings and are cleared once
        // read.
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
        // Sets bit 0x80 so the first pass reads every field and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because every mask tested in
                // executeBindings includes 0x80, so this one bit selects every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any marked change until executeBindings clears the flags.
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
            setViewModel((com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            // Any other id does not belong to this binding, and false tells the caller the value
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel ViewModel) {
        // Only the reference changes here. Fields of the old view model stay registered until the
        // next pass calls updateRegistration for each slot with the new fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask, so the next pass rereads all six fields. It is not
            // the watcher bit 0x80, so the watchers are not attached again.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's viewModel property, id 202, that it changed.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, for example
        // slot 3 for the step field. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaptchaUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStep((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCaptchaCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSmsCode(androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value is set, so a set marks bit
        // 0x1 and leads to a new editCode text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword, int fieldId) {
        // Marks 0x2, which the 0xc2 mask turns into a new editPassword text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCaptchaUrl(androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaUrl, int fieldId) {
        // Marks 0x4, which leads to a new image load into ivBack.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStep(androidx.databinding.ObservableField<java.lang.Integer> viewModelStep, int fieldId) {
        // Marks 0x8, which recomputes the submit label and every visibility tied to the step.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        // Marks 0x10, which leads to a new editPhone text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCaptchaCode(androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaCode, int fieldId) {
        // Marks 0x20, which leads to a new editConfirm text.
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
        // Bits 0x1 to 0x20 mark the smsCode, newPassword, captchaUrl, step, phone and captchaCode
        // fields in that order, 0x40 a new view model and 0x80 a full rebind. Taking and clearing
        // them in one locked step means a change that lands during this pass sets a fresh bit and
        // causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.pelvano.wfwh.ui.login.viewmodel.ForgetPasswordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        java.lang.String viewModelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
        java.lang.String viewModelNewPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaUrl = null;
        java.lang.String viewModelCaptchaUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStep = null;
        int viewModelStepGet = 0;
        boolean viewModelStepInt1 = false;
        boolean viewModelStepInt2 = false;
        java.lang.String viewModelStepInt1TextNextTextReset = null;
        int viewModelStepInt1ViewVISIBLEViewGONE = 0;
        int viewModelStepInt2ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptchaCode = null;
        java.lang.String viewModelCaptchaCodeGet = null;

        // 0xff covers all eight source bits. When none is set, the locals keep their null, 0 and
        // false defaults, and the later blocks, which test the same masks, do nothing.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs on a full rebind, a new view model or an smsCode change. A null view model
            // leaves the field null, which drops the registration and clears the text.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSmsCode()
                        viewModelSmsCode = viewModel.getSmsCode();
                    }
                    // Points slot 0's listener at the current field, so a later set on it reaches
                    // onChangeViewModelSmsCode. With null, slot 0 stops listening.
                    updateRegistration(0, viewModelSmsCode);


                    if (viewModelSmsCode != null) {
                        // read viewModel.getSmsCode().get()
                        viewModelSmsCodeGet = viewModelSmsCode.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNewPassword()
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    updateRegistration(1, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.getNewPassword().get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            // The captcha URL feeds only the image load on ivBack at the end of the pass.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCaptchaUrl()
                        viewModelCaptchaUrl = viewModel.getCaptchaUrl();
                    }
                    updateRegistration(2, viewModelCaptchaUrl);


                    if (viewModelCaptchaUrl != null) {
                        // read viewModel.getCaptchaUrl().get()
                        viewModelCaptchaUrlGet = viewModelCaptchaUrl.get();
                    }
            }
            // Step is the only Integer field. It is compared with 1 and 2 to derive the submit
            // label and two visibility values, which are applied after the batch.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStep()
                        viewModelStep = viewModel.getStep();
                    }
                    // Registering slot 3 means any later set on the step field marks 0x8 and
                    // reruns this block.
                    updateRegistration(3, viewModelStep);


                    // read viewModel.getStep().get(), a missing value counts as 0
                    viewModelStepGet = ViewDataBinding.safeUnbox(viewModelStep != null ? viewModelStep.get() : null);
                    // read 1 == viewModel.getStep().get()
                    viewModelStepInt1 = viewModelStepGet == 1;
                    // read 2 == viewModel.getStep().get()
                    viewModelStepInt2 = viewModelStepGet == 2;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelStepInt1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelStepInt2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read 1 == viewModel.getStep().get() ? text_next : text_reset
                    viewModelStepInt1TextNextTextReset = this.submitText.getResources().getString(viewModelStepInt1 ? R.string.text_next : R.string.text_reset);
                    // read 1 == viewModel.getStep().get() ? (View.VISIBLE) : (View.GONE)
                    viewModelStepInt1ViewVISIBLEViewGONE = ((viewModelStepInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read 2 == viewModel.getStep().get() ? (View.VISIBLE) : (View.GONE)
                    viewModelStepInt2ViewVISIBLEViewGONE = ((viewModelStepInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for phone changes as well as full rebinds and new view models, because 0xd0 is
            // 0x80, 0x40 and 0x10 together.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhone()
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.getPhone().get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20 together.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCaptchaCode()
                        viewModelCaptchaCode = viewModel.getCaptchaCode();
                    }
                    updateRegistration(5, viewModelCaptchaCode);


                    if (viewModelCaptchaCode != null) {
                        // read viewModel.getCaptchaCode().get()
                        viewModelCaptchaCodeGet = viewModelCaptchaCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            // Example: step 1 gives text_next, shows editConfirm, divider2, bottomLayout and
            // divider3, and hides editCode, editPassword, divider1 and divider4. Step 2 gives
            // text_reset and the reverse. A null step counts as 0, so it and any other value give
            // text_reset and hide both groups.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewModelStepInt1TextNextTextReset);
            this.editCode.setVisibility(viewModelStepInt2ViewVISIBLEViewGONE);
            this.editPassword.setVisibility(viewModelStepInt2ViewVISIBLEViewGONE);
            this.editConfirm.setVisibility(viewModelStepInt1ViewVISIBLEViewGONE);
            this.divider1.setVisibility(viewModelStepInt2ViewVISIBLEViewGONE);
            this.divider2.setVisibility(viewModelStepInt1ViewVISIBLEViewGONE);
            this.bottomLayout.setVisibility(viewModelStepInt1ViewVISIBLEViewGONE);
            this.divider3.setVisibility(viewModelStepInt1ViewVISIBLEViewGONE);
            this.divider4.setVisibility(viewModelStepInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so a value that came from the user through the watcher does not loop back as a new
            // edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Attached only when bit 0x80 is set, which happens from the constructor and any
                // later invalidateAll. setViewModel does not set that bit.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , editPhoneandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , editCodeandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , editPasswordandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                        , editConfirmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelSmsCodeGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // editConfirm shows the captchaCode field, the same field its watcher writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editConfirm, viewModelCaptchaCodeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives null when the view model or its captchaUrl field is null.
            com.pelvano.wfwh.widget.BindingUtils.loadImage(this.ivBack, viewModelCaptchaUrlGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
