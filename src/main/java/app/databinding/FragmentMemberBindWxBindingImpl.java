/*
 * Keeps the QR-code image of the member bind layout in step with the view model's qrcode
 * ObservableField, loading it through BindingUtils.loadImageQrcode when the model or that field
 * changes. Changes are recorded as bits in a dirty mask under synchronized(this): 0x1 for the
 * field, 0x2 for the model and 0x4 for a full refresh. setViewModel and the field callback set
 * bits and request a rebind. executeBindings later snapshots and clears the mask, re-registers
 * slot 0 on the current field and reloads the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public class FragmentMemberBindWxBindingImpl extends FragmentMemberBindWxBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the background is found by id, at slot 2; the root in slot 0 and the QR-code image
        // in slot 1 are found through their tags.
        sViewsWithIds.put(R.id.bg_bind_wx, 2);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMemberBindWxBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMemberBindWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the qrcode field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.qrcodeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x4, so the first pass calls the image loader even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 202 is the only one accepted; other ids return false so the caller can try
        // elsewhere.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel ViewModel) {
        // Stored first so the rebind requested below sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within 0x7, so a new model triggers a re-fetch of its qrcode field and a
            // reload.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQrcodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeQrcodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelQrcode, int fieldId) {
        // fieldId 0 is the catch-all change id; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during the pass sets new bits and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelQrcodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelQrcode = null;
        com.pelvano.wfwh.ui.member.viewmodel.MemberAddNewViewModel ViewModel = viewModel;
        // All three bits share the mask 0x7, so any change re-reads the whole chain; for example a
        // field change sets 0x1, 0x1 & 0x7 is 1, and the image is reloaded from the new string.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.qrcode
                    ViewModelQrcode = ViewModel.getQrcode();
                }
                // Called even with null, which stops a previous model's field from notifying this
                // binding.
                updateRegistration(0, ViewModelQrcode);


                if (ViewModelQrcode != null) {
                    // read ViewModel.qrcode.get()
                    ViewModelQrcodeGet = ViewModelQrcode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or field, ViewModelQrcodeGet stays null and null is what
            // loadImageQrcode receives.
            com.pelvano.wfwh.widget.BindingUtils.loadImageQrcode(this.qrcodeImage, ViewModelQrcodeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qrcode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
