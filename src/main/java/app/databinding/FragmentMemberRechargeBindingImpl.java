/*
 * Ties a static layout to its views with no variables and no observed data. The constructor
 * collects the views through mapBindings and passes them to MemberRechargeBinding. The dirty-flag
 * methods keep only the single full-rebind bit, which executeBindings simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Its tracked-observable count is 0, so onFieldChange never receives a registration and always
 * returns false.
 */
public class FragmentMemberRechargeBindingImpl extends MemberRechargeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every listed view has an id but no bound expression. Together with the root at slot 0,
        // they fill the 8-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_state, 1);
        sViewsWithIds.put(R.id.vip_cv, 2);
        sViewsWithIds.put(R.id.textView32, 3);
        sViewsWithIds.put(R.id.ll_custom, 4);
        sViewsWithIds.put(R.id.rv_data, 5);
        sViewsWithIds.put(R.id.ll_add_custom, 6);
        sViewsWithIds.put(R.id.btn_recharge_code, 7);
    }
    // views
    @NonNull
    public final NestedScrollView rootLayout;

    public FragmentMemberRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentMemberRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable registration slots. The seven views are passed to the
        // parent by their slot indexes 1–7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.pelvano.wfwh.widget.VIPCardView) bindings[2]
            );
        // The NestedScrollView root at slot 0 is held here, and its binding tag is cleared once it
        // has been found.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass. That pass only clears the bit, because no view takes
        // data.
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
     * No variable is stored, yet every id is reported as accepted by returning true.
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
     * There are no reads or writes to do, so a pass just zeroes the flags under the lock, which
     * makes hasPendingBindings return false.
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
