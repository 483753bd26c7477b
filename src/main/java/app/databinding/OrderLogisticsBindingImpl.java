/*
 * Concrete binding for the order logistics layout that copies a view model's title and status
 * strings into two text views. Setting the view model, or a change in either observable field,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the
 * flags under the lock, re-reads only the fields whose bits are set, re-registers listeners on
 * those observables and writes the text. Slots 1 and 2 of the bindings array are not in the id map
 * and hold the two expression-bound text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public class OrderLogisticsBindingImpl extends ActivityOrderLogisticsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views take slots 3 to 7, after the root in slot 0 and the two text views in
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView11, 3);
        sViewsWithIds.put(R.id.textView40, 4);
        sViewsWithIds.put(R.id.textView41, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    // Dirty bits: 0x1 title, 0x2 status, 0x4 viewModel, 0x8 full rebind
    public long mDirtyFlags = -1L;
    public OrderLogisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, two expression-bound text views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OrderLogisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding listens to: the title at local id 0 and the
        // status at local id 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // statusText is slot 1 and carries an expression, so its tag is cleared like the other
        // bound views.
        this.statusText.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit set. Every mask in executeBindings includes that
        // bit, so the first pass writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only this id is accepted and routed to setViewModel; every other id returns false.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.order.viewmodel.OrderLogisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.order.viewmodel.OrderLogisticsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view-model bit is in both the title and status masks, so swapping the model
            // refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that the view-model property changed.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title observable, 1 for
        // the status observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets the title bit and returns true, which asks the base class to rebind.
        // Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        // Same rule for status: fieldId 0 sets bit 0x2 and returns true; any other id is ignored.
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvano.wfwh.ui.order.viewmodel.OrderLogisticsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelStatusGet = null;

        // 0xf covers all four bits, so a pass with no flags skips every read.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd combines the title, view-model and full-rebind bits. For example, a
                // status-only change leaves the flags at 0x2; 0x2 & 0xd is 0, so the title is
                // neither re-read nor rewritten.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Called even when viewModelTitle is null, so any listener on an earlier
                        // title observable is dropped and slot 0 follows the current one.
                        updateRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0xe is the status bit plus the view-model and full-rebind bits.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelStatus = viewModel.getStatus();
                        }
                        updateRegistration(1, viewModelStatus);
                        if (viewModelStatus != null) {
                            viewModelStatusGet = viewModelStatus.get();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the view model or its title is null, viewModelTitleGet stays null and is passed
            // to the text view as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Status goes to the base class's statusText, the view in slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
    }
}
