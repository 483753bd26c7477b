/*
 * Binds a dialog layout that has no data variables. It only looks up views and hands them to
 * DialogPaySuccessScanBinding. mapBindings places the root at slot 0 and the eight id-only views
 * at slots 1–8, and the constructor passes them to the superclass by index. The dirty flag only
 * tracks whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import annotation.NonNull;
import annotation.Nullable;

public class StatisticsDialogBinding extends DialogPaySuccessScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout layoutRoot;

    static {
        viewsWithIds = new SparseIntArray();
        // The slot numbers index the 9-element array from mapBindings. Slot 0 holds the root
        // layout.
        viewsWithIds.put(R.id.imageView10, 1);
        viewsWithIds.put(R.id.textView36, 2);
        viewsWithIds.put(R.id.textView38, 3);
        viewsWithIds.put(R.id.textView39, 4);
        viewsWithIds.put(R.id.view3, 5);
        viewsWithIds.put(R.id.linearLayout11, 6);
        viewsWithIds.put(R.id.btn_statistics_history, 7);
        viewsWithIds.put(R.id.btn_close, 8);
    }

    public StatisticsDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public StatisticsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable registration slots, since nothing here watches data.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
                );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices. It keeps hasPendingBindings true until executeBindings runs
            // once.
            mDirtyFlags = 0x1L;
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
        // Reports every variable id as set, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // No views depend on data, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
