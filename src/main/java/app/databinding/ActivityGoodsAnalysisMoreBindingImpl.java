/*
 * Keeps the right-hand drawable of a TextView in step with the view model's sort flag. Setting the
 * view model marks a bit in mDirtyFlags and asks for a rebind, and so does a change to the
 * observed flag field. executeBindings then takes and clears those bits under the instance lock,
 * re-reads the flag, moves the listener onto the current field and applies the matching icon. The
 * constructor ends with invalidateAll, so the first pass always binds. mDirtyFlags is written by
 * setters and listeners and drained by executeBindings, which is why every access is synchronized.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityGoodsAnalysisMoreBindingImpl extends ActivityGoodsAnalysisMoreBinding  {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot index must match a cast in the constructor: slot 2 is the FrameLayout, 3 the
        // refresh layout and 4 the RecyclerView; slots 0 and 1 are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sort_asc, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ActivityGoodsAnalysisMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityGoodsAnalysisMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the sort flag field that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find this view during mapping, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone lies inside the 0x7 mask in
                // executeBindings, so the drawable is applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example between setViewModel and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id paired with setViewModel is accepted. Any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the view-model property changed, then schedules the
        // rebind.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the sort flag field registered in executeBindings. No other slot is used, so
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSortFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSortFlag, int fieldId) {
        // fieldId 0 means the field's whole value changed. Bit 0x1 marks it dirty, and returning
        // true tells the caller a rebind is needed.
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
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving during the rest of
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSortFlagBoolViewDrawableIconSortDownViewDrawableIconSortUp = 0;
        android.graphics.drawable.Drawable viewModelSortFlagBoolViewBoundViewGetContextContextCompatGetDrawableMboundView1ContextIconSortDownMboundView1ContextIconSortUp = null;
        com.pelvano.wfwh.ui.goods.viewmodel.GoodsAnalysisViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSortFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSortFlag = null;
        boolean safeUnboxViewModelSortFlagGet = false;

        // 0x7 is flag changed, view model changed or full refresh, and each of these can change
        // the icon.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortFlag
                        viewModelSortFlag = viewModel.isAsc();
                    }
                    // Re-registering on each pass moves the listener to the new field after a view
                    // model swap. Passing null drops the listener on the old field.
                    updateRegistration(0, viewModelSortFlag);

                    if (viewModelSortFlag != null) {
                        // read viewModel.sortFlag.get()
                        viewModelSortFlagGet = viewModelSortFlag.get();
                    }

                    // a missing value counts as false
                    safeUnboxViewModelSortFlagGet = ViewDataBinding.safeUnbox(viewModelSortFlagGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(safeUnboxViewModelSortFlagGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.sortFlag.get() ? @drawable/icon_sort_down : @drawable/icon_sort_up
            viewModelSortFlagBoolViewDrawableIconSortDownViewDrawableIconSortUp = ((safeUnboxViewModelSortFlagGet) ? (R.drawable.icon_sort_down) : (R.drawable.icon_sort_up));

            // Example: a flag holding TRUE gives icon_sort_down. A null view model, null field or
            // null value all unbox to false and give icon_sort_up. The drawable is resolved with
            // the TextView's own context.
            viewModelSortFlagBoolViewBoundViewGetContextContextCompatGetDrawableMboundView1ContextIconSortDownMboundView1ContextIconSortUp = AppCompatResources.getDrawable(mboundView1.getContext(), viewModelSortFlagBoolViewDrawableIconSortDownViewDrawableIconSortUp);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the computation above, so a drawable is never applied without
            // being computed on this pass.
            TextViewBindingAdapter.setDrawableRight(this.mboundView1, viewModelSortFlagBoolViewBoundViewGetContextContextCompatGetDrawableMboundView1ContextIconSortDownMboundView1ContextIconSortUp);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sortFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.sortFlag.get() is false
        flag 4 (0x10L): viewModel.sortFlag.get() is true
    flag mapping end*/
}
