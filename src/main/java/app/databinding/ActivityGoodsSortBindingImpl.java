/*
 * Fills in the goods sort screen's binding: one text view shows the view model's category string
 * and stays current as that observable field changes. setViewModel or a categoryStr change marks a
 * bit in mDirtyFlags, which leads to executeBindings. That pass re-reads the field, moves the
 * observer registration to it and writes the text. The other five views are only located, not
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvano.wfwh.ui.goods.viewmodel.GoodsManagerViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvano.wfwh.R;

/**
 * Binds activity_goods_sort to a GoodsManagerViewModel and shows its categoryStr in sortNameText. Bits:
 * 0x1 categoryStr field, 0x2 viewModel, 0x4 full rebind.
 */
public class ActivityGoodsSortBindingImpl extends ActivityGoodsSortBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take slots 2 to 6. Slot 0 is the root and slot 1 is sortNameText, the two
        // that carry binding expressions, and mapBindings fills 7 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_main, 2);
        sViewsWithIds.put(R.id.recyclerview_category, 3);
        sViewsWithIds.put(R.id.ll_status_goods, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerview_goods, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView sortNameText;
    /**
     * Starts with all bits set, so work is pending until the constructor's invalidateAll replaces
     * them with the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ActivityGoodsSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityGoodsSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which is the categoryStr field registered in executeBindings.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortNameText = (TextView) bindings[1];
        this.sortNameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which registers the categoryStr field and sets the initial
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every path in executeBindings tests 0x7, so any bit leads
            // to the same full refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        // 202: viewModel
        if (202 == variableId) {
            setViewModel((GoodsManagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GoodsManagerViewModel ViewModel) {

        // The model itself is not observed. Its categoryStr field is registered on the next pass,
        // which drops the old model's field.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other slot id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCategoryStrField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCategoryStrField(androidx.databinding.ObservableField<java.lang.String> CategoryStrField, int fieldId) {
        // fieldId 0 is the whole-field notification from ObservableField.set. For example, setting
        // categoryStr to "Drinks" marks 0x1, and the next pass shows Drinks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change during the pass sets new bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        GoodsManagerViewModel viewModel = this.viewModel;
        // viewModel.categoryStr
        java.lang.String viewModelCategoryStrGet = null;
        // viewModel.categoryStr
        androidx.databinding.ObservableField<java.lang.String> viewModelCategoryStr = null;

        // All three bits share one mask, so there is no partial update: a model swap, a field
        // change and a full rebind all re-read the field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelCategoryStr = viewModel.getCategoryStr();
                }
                // Moves slot 0 to the current categoryStr field. A null viewModel or field drops the old
                // registration and leaves the text null.
                updateRegistration(0, viewModelCategoryStr);

                if (viewModelCategoryStr != null) {
                    // read viewModel.categoryStr.get()
                    viewModelCategoryStrGet = viewModelCategoryStr.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, field or value writes null, which leaves sortNameText empty.
            TextViewBindingAdapter.setText(this.sortNameText, viewModelCategoryStrGet);
        }
    }
}
