/*
 * Switches between two panels of the category manager layout based on a single observable boolean
 * on CategoryManagerViewModel. setViewModel and changes to the isEdit field only set dirty bits
 * under the lock and request a rebind. executeBindings then reads the flag through a null-safe
 * chain, re-registers the listener and applies both visibilities in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvano.wfwh.R;

/**
 * Shows either containerLayout or mboundView1, depending on viewModel.isEdit. Dirty bits: 0x1 means
 * isEdit changed, 0x2 means the view model was replaced, and 0x4 means a full rebind.
 */
public class CategoryManagerBinding extends GoodsCategoryManagerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refreshLayout and recyclerView have ids but no expressions and take slots 3 and 4; slots 0
     * to 2 hold the root, containerLayout and mboundView1, which are found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public CategoryManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CategoryManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isEdit in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies the visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 201 is the id this binding accepts as its view model; other ids return false and change
        // nothing.
        if (201 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.goods.viewmodel.CategoryManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.goods.viewmodel.CategoryManagerViewModel ViewModel) {
        // Storing first and then setting 0x2 makes the next pass read isEdit from the new model
        // and move the listener to its field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeViewModelIsEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEdit, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change during this pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean safeUnboxViewModelIsEditGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEdit = null;
        java.lang.Boolean viewModelIsEditGet = null;
        int viewModelIsEditViewGONEViewVISIBLE = 0;
        com.pelvano.wfwh.ui.goods.viewmodel.CategoryManagerViewModel viewModel = mViewModel;
        int viewModelIsEditViewVISIBLEViewGONE = 0;

        // All three bits lead to the same work, so any of them recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEdit
                    viewModelIsEdit = viewModel.isEdit();
                }
                // Re-points listener slot 0 at the current isEdit field, or clears it when the
                // model is null, so later toggles arrive through onFieldChange.
                updateRegistration(0, viewModelIsEdit);

                if (viewModelIsEdit != null) {
                    // read viewModel.isEdit.get()
                    viewModelIsEditGet = viewModelIsEdit.get();
                }

                // read safeUnbox(viewModel.isEdit.get())
                safeUnboxViewModelIsEditGet = ViewDataBinding.safeUnbox(viewModelIsEditGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewModelIsEditGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.isEdit.get() ? View.GONE : View.VISIBLE
                viewModelIsEditViewGONEViewVISIBLE = ((safeUnboxViewModelIsEditGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isEdit.get() ? View.VISIBLE : View.GONE
                viewModelIsEditViewVISIBLEViewGONE = ((safeUnboxViewModelIsEditGet) ? (View.VISIBLE) : (View.GONE));
        }
        // If isEdit is true, containerLayout is GONE and mboundView1 is VISIBLE. If it is false, or
        // null anywhere along the chain, safeUnbox yields false and the visibilities are reversed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.containerLayout.setVisibility(viewModelIsEditViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsEditViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
