/*
 * Concrete binding that shows the CashCouponStatistics of a CouponStatisticsViewModel. The used
 * count goes into statusText as plain text, and the deduction amount, formatted with the price
 * string resource, goes into typeText. Dirty bits are 0x1 for the whole bean, 0x2 for its
 * ObservableField, 0x4 for the view model, 0x8 for deductionAmount, 0x10 for usedCount and 0x20
 * for a full refresh. onFieldChange and setViewModel set bits. executeBindings takes and clears
 * them, re-registers observers on the field and bean, and rewrites only the text whose mask is
 * hit.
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
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponStatisticsViewModel;

public class CouponStatisticsBinding extends CouponStatisticsFiltrateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Views reached by id fill slots 3 to 6: two TextViews, the SmartRefreshLayout and the
        // RecyclerView. Slots 0 to 2 hold the views mapBindings finds through binding tags, giving
        // the 7 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.sc_, 5);
        sViewsWithIds.put(R.id.rw, 6);
    }

    public CouponStatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Local field count 2 reserves observer slot 1 for the ObservableField and slot 0 for the bean
     * it holds.
     */
    public CouponStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in both text masks (0x37 and 0x2f), so the first pass writes both
            // views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 202, the view model id also passed to notifyPropertyChanged, is accepted; other
        // ids return false.
        if (202 == variableId) {
            setViewModel((CouponStatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatistics((com.pelvano.wfwh.bean.CashCouponStatistics) object, fieldId);
            case 1:
                return onChangeViewModelStatisticsField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.CashCouponStatistics>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelStatistics(com.pelvano.wfwh.bean.CashCouponStatistics ViewModelStatistics, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the whole bean, and bit 0x1 is in both masks, so both
            // texts refresh.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // deductionAmount
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // usedCount
            case 199: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelStatisticsField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.CashCouponStatistics> ViewModelStatisticsField, int fieldId) {
        switch (fieldId) {
            // A new bean in the container sets 0x2, which refreshes both texts and moves the slot
            // 0 registration onto that bean.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so changes that arrive during the update trigger
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatisticsUsedCountToString = null;
        double viewModelStatisticsDeductionAmount = 0.0;
        java.lang.String OyuanString = null;
        com.pelvano.wfwh.ui.redpacket.viewmodel.CouponStatisticsViewModel viewModel = mViewModel;
        com.pelvano.wfwh.bean.CashCouponStatistics viewModelStatistics = null;
        int viewModelStatisticsUsedCount = 0;
        androidx.databinding.ObservableField<com.pelvano.wfwh.bean.CashCouponStatistics> viewModelStatisticsField = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read viewModel.statistics
                viewModelStatisticsField = viewModel.getCashCouponStatistics();
            }
            // With a null model the field stays null and registration slot 1 is cleared, so no
            // stale container keeps being observed.
            updateRegistration(1, viewModelStatisticsField);


            if (viewModelStatisticsField != null) {
                // read viewModel.statistics.get()
                viewModelStatistics = viewModelStatisticsField.get();
            }
            updateRegistration(0, viewModelStatistics);


            // Mask 0x37 is 0x20, 0x10 (usedCount) and the shared bits 0x1, 0x2 and 0x4. A
            // usedCount change sets only 0x10, so typeText is left alone. With no bean the count
            // stays 0 and statusText shows "0".
            if ((dirtyFlags & 0x37L) != 0) {
                if (viewModelStatistics != null) {
                    // read viewModel.statistics.usedCount
                    viewModelStatisticsUsedCount = viewModelStatistics.getUsedCount();
                }


                viewModelStatisticsUsedCountToString = String.valueOf(viewModelStatisticsUsedCount);
            }
            // Mask 0x2f adds 0x8 (deductionAmount) to the shared bits. The double is boxed for
            // String.format, and a missing bean formats 0.0.
            if ((dirtyFlags & 0x2fL) != 0) {
                if (viewModelStatistics != null) {
                    // read viewModel.statistics.deductionAmount
                    viewModelStatisticsDeductionAmount = viewModelStatistics.getDeductionAmount();
                }


                // format the amount with the price string resource
                OyuanString = String.format(typeText.getResources().getString(R.string.price), Double.valueOf(viewModelStatisticsDeductionAmount));
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatisticsUsedCountToString);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, OyuanString);
        }
    }
    /**
     * All bits are set at construction, then narrowed to 0x20 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
