/*
 * Ties a layout with a LinearLayout root and two id-only TextViews to PayFailScanBinding, with no
 * variables or observed fields. The dirty-flag methods keep one full-rebind bit, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No observables are registered (count 0), so data never drives any view. Callers set the two
 * TextViews' contents themselves.
 */
public class TimeDismissBinding extends PayFailScanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tv_time_dismiss and tv_reslut take slots 1 and 2 of a 3-slot array, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_dismiss, 1);
        sViewsWithIds.put(R.id.tv_reslut, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public TimeDismissBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TimeDismissBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 2 before slot 1, the order its constructor declares.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 dirty and schedules a pass that does nothing except zero the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Nothing is stored, but true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no bound expressions, clearing mDirtyFlags under the lock is all a pass does.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
