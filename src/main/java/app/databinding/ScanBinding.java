/*
 * Concrete CodeScanBinding for a layout with no binding variables. It locates four views with ids
 * plus the root FrameLayout, passes the four to the superclass and keeps the root for itself. Its
 * dirty-flag cycle has one bit, which invalidateAll sets and executeBindings clears without
 * writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

public class ScanBinding extends CodeScanBinding {

    @e.n0_2
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @e.n0_2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_rectangle, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
    }
    // views
    @e.l0_2
    public final FrameLayout mboundView0;

    public ScanBinding(@e.n0_2 DataBindingComponent bindingComponent, @e.l0_2 View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which handles none. The views are passed
        // in the superclass's parameter order, not in index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Seeds the single dirty bit so that a first rebind is scheduled.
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

    @Override
    public boolean setVariable(int variableId, @e.n0_2 Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Only clears the flags under the lock, so hasPendingBindings reports false until
        // invalidateAll sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
