/*
 * Captures the views of an order detail layout for OrderDetailBinding and binds no data to them.
 * The two-argument constructor has mapBindings fill a 34-slot array from the root using the id
 * table. The three-argument constructor then casts those slots into the parent's fields, tags the
 * root and calls invalidateAll. The only shared state is mDirtyFlags, which is read and written
 * under the instance lock. invalidateAll sets it to 0x1 and requests a rebind, and executeBindings
 * resets it to zero, which is all a binding pass does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

/**
 * Binding for a layout with views only and no variables, so a binding pass just clears the flags.
 */
public class ActivityOrderDetailBindingImpl extends OrderDetailBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 33 must each be unique and below the array size of 34 passed to mapBindings;
        // slot 0 is the root. Adding a view means adding an entry here, raising that size, and
        // passing its cast slot in the super call below.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.tv_number, 2);
        sViewsWithIds.put(R.id.tv_slogan, 3);
        sViewsWithIds.put(R.id.tv_action_one, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.cl_order_connection, 6);
        sViewsWithIds.put(R.id.img_call, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.cl_order_address, 9);
        sViewsWithIds.put(R.id.img_navigation, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
        sViewsWithIds.put(R.id.tv_clint_name, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.ll_remark, 14);
        sViewsWithIds.put(R.id.tv_remark, 15);
        sViewsWithIds.put(R.id.tv_good_count, 16);
        sViewsWithIds.put(R.id.tv_good_price, 17);
        sViewsWithIds.put(R.id.ll_order_details, 18);
        sViewsWithIds.put(R.id.recyclerview_goods, 19);
        sViewsWithIds.put(R.id.ll_box_price, 20);
        sViewsWithIds.put(R.id.tv_box_price, 21);
        sViewsWithIds.put(R.id.ll_delivery_price, 22);
        sViewsWithIds.put(R.id.tv_delivery_price, 23);
        sViewsWithIds.put(R.id.ll_subtotal_price, 24);
        sViewsWithIds.put(R.id.tv_gain_price, 25);
        sViewsWithIds.put(R.id.ll_discounts_price, 26);
        sViewsWithIds.put(R.id.tv_discounts_price, 27);
        sViewsWithIds.put(R.id.ll_actual_price, 28);
        sViewsWithIds.put(R.id.tv_pay_price, 29);
        sViewsWithIds.put(R.id.btn_code_copy, 30);
        sViewsWithIds.put(R.id.tv_trade_no, 31);
        sViewsWithIds.put(R.id.tv_create_time, 32);
        sViewsWithIds.put(R.id.ll_alter_price, 33);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The filled array goes straight to the three-argument constructor, so every slot listed
        // in sViewsWithIds must match an index cast there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. A cast to the
        // wrong view type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            );
        // this.root is the field, while the bare root passed to setRootTag below is the
        // constructor's View parameter and not this field.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // setRootTag attaches this binding to the root view after its tag was cleared.
        setRootTag(root);
        // Called last, so every parent field and the root are assigned before a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x1 is the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The all-ones initial value is replaced by 0x1
            // in the constructor, so a fresh binding reports pending until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored: the object is ignored and true is returned for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent receives zero observable fields, so no field id maps to a flag here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset and no view is written, so each view keeps what the layout or
            // other code set on it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
