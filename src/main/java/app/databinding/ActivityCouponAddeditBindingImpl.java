/*
 * Connects the coupon add/edit layout to a CouponAddEditViewModel in both directions. Model
 * changes arrive through setViewModel and the onFieldChange handlers. Each of these ORs a bit into
 * mDirtyFlags, and a rebind request then leads to executeBindings, which refreshes only the views
 * whose masks share those bits. The bits are: 0x1 coupon bean, 0x2 isAdd field, 0x4 coupon field,
 * 0x8 viewModel, 0x10 title, 0x20 expireDay, 0x40 introduce, 0x80 openReceiveAfterPay, 0x100
 * openShareFission and 0x200 full rebind. Text the user types flows back through two inverse
 * listeners, which write it into whatever coupon the view model holds at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.CashCouponBean;
import com.pelvano.wfwh.ui.redpacket.viewmodel.CouponAddEditViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCouponAddeditBindingImpl extends CouponAddEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get fixed slots after the bound ones.
        // mapBindings fills 15 slots, and slots 13 and 14 are these two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_show_app, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final EditText introduceEdit;
    /**
     * Pushes text typed into etCount back into the coupon's title. It walks viewModel, getCoupon()
     * and get() afresh on each change, so it writes to the current coupon. If any link in that
     * chain is null, the edit is dropped and nothing is stored.
     */
    public androidx.databinding.InverseBindingListener titleInverseListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of coupon.title
            //         is coupon.setTitle((java.lang.String) callbackArg_0)
            java.lang.String titleCoupontitle = TextViewBindingAdapter.getTextString(etCount);
            // localize variables for thread safety
            // coupon
            CashCouponBean coupon = null;
            // coupon != null
            boolean couponJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCoupon()
            androidx.databinding.ObservableField<CashCouponBean> viewModelCoupon = null;
            // viewModel.getCoupon().get()
            CashCouponBean viewModelCouponGet = null;
            // viewModel
            CouponAddEditViewModel viewModel = ActivityCouponAddeditBindingImpl.this.mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCoupon = viewModel.getCoupon();

                couponJavaLangObjectNull = (viewModelCoupon) != (null);
                if (couponJavaLangObjectNull) {




                    viewModelCouponGet = viewModelCoupon.get();
                    coupon = viewModelCouponGet;

                    couponJavaLangObjectNull = (coupon) != (null);
                    if (couponJavaLangObjectNull) {




                        coupon.setTitle(titleCoupontitle);
                    }
                }
            }
        }
    };
    /**
     * Uses the same null-checked chain as titleInverseListener, but writes introduceEdit's text
     * into the coupon's introduce property.
     */
    public androidx.databinding.InverseBindingListener introduceInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of coupon.introduce
            //         is coupon.setIntroduce((java.lang.String) callbackArg_0)
            java.lang.String couponIntroduce = TextViewBindingAdapter.getTextString(introduceEdit);
            // localize variables for thread safety
            // coupon != null
            boolean couponJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CouponAddEditViewModel viewModel = ActivityCouponAddeditBindingImpl.this.mViewModel;
            // coupon
            CashCouponBean coupon = null;
            // viewModel.getCoupon().get()
            CashCouponBean viewModelCouponGet = null;
            // viewModel.getCoupon()
            androidx.databinding.ObservableField<CashCouponBean> viewModelCoupon = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCoupon = viewModel.getCoupon();

                couponJavaLangObjectNull = (viewModelCoupon) != (null);
                if (couponJavaLangObjectNull) {




                    viewModelCouponGet = viewModelCoupon.get();
                    coupon = viewModelCouponGet;

                    couponJavaLangObjectNull = (coupon) != (null);
                    if (couponJavaLangObjectNull) {




                        coupon.setIntroduce(couponIntroduce);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    public long mDirtyFlags = -1L;

    public ActivityCouponAddeditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots match the indexes 0 to 14 that the other constructor reads. sIncludes is
        // null, so mapBindings has no included binding layouts to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityCouponAddeditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable local fields, all registered in executeBindings: slot 0 is
        // the coupon bean, slot 1 the isAdd field and slot 2 the coupon field.
        super(bindingComponent, root, 3
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (EditText) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[7]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[5]
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[12]
                , (SwitchCompat) bindings[11]
                , (SwitchCompat) bindings[13]
        );
        // Clears the layout tags that mapBindings used to locate each view carrying a binding
        // expression.
        this.tvCouponName.setTag(null);
        this.etName.setTag(null);
        this.etAmount.setTag(null);
        this.etCount.setTag(null);
        this.etMinAmount.setTag(null);
        this.etValidDays.setTag(null);
        this.llSwitches.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expireText = (TextView) bindings[6];
        this.expireText.setTag(null);
        this.introduceEdit = (EditText) bindings[9];
        this.introduceEdit.setTag(null);
        this.swAllowShare.setTag(null);
        this.swLimit.setTag(null);
        this.swNewUser.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, and that pass is also the one that attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags rather than ORing them in, because 0x200 alone is in every view
            // mask in executeBindings. The next pass therefore rewrites all views and re-attaches
            // the text watchers.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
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
            setViewModel((CouponAddEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponAddEditViewModel ViewModel) {

        // The model itself is not observed; only its coupon and isAdd fields are. Those
        // registrations move to the new model on the next pass, because 0x8 is in both read masks.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot from executeBindings to its handler. A true result marks
        // bits and asks for a rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeCouponBean((CashCouponBean) object, fieldId);
            case 1:
                return onChangeIsAddField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeCouponField((androidx.databinding.ObservableField<CashCouponBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeCouponField(androidx.databinding.ObservableField<CashCouponBean> CouponField, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCouponBean(CashCouponBean CouponBean, int fieldId) {
        // fieldId 0 means every property changed, so 0x1 reaches all coupon masks. Each other id
        // marks one property: for example, a title notification sets only 0x10, so only etCount's
        // text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 174) {
            // title
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 45) {
            // expireDay
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 78) {
            // introduce
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 111) {
            // openReceiveAfterPay
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 114) {
            // openShareFission
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsAddField(androidx.databinding.ObservableField<java.lang.Boolean> IsAddField, int fieldId) {
        // Sets 0x2, which only the 0x20a mask shares, so a change to isAdd updates the editability
        // and visibility block and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Changes that arrive while views are being
        // written then set fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CouponAddEditViewModel viewModel = this.mViewModel;
        // coupon.openDoubleDiscounts == 1
        boolean couponOpenDoubleDiscounts;
        // viewModel.isAdd
        boolean viewModelIsAddGet;
        // coupon.openReceiveAfterPay == 1
        boolean couponOpenReceiveAfterPay;
        // coupon.expireDay
        java.lang.String couponExpireDay;
        // coupon.title
        java.lang.String couponTitle;
        // coupon.introduce
        java.lang.String couponIntroduce;
        // viewModel.isAdd ? View.GONE : View.VISIBLE
        int viewModelIsAddViewGONEViewVISIBLE;
        // coupon.openShareFission == 1
        boolean couponOpenShareFission;

        // Locals whose bits are unset keep null, false or 0. Each view write below is guarded by
        // the same mask, so those defaults never reach a view.
        if ((dirtyFlags & 0x3ffL) != 0) {
            couponOpenDoubleDiscounts = true;
            long isAddDirtyFlags = dirtyFlags & 0x20aL;
            if (isAddDirtyFlags != 0) {
                // viewModel.isAdd()
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAdd = null;
                if (viewModel != null) {
                    viewModelIsAdd = viewModel.isAdd();
                }
                // Slot 1 now observes the current isAdd field; passing null drops any earlier
                // registration.
                updateRegistration(1, viewModelIsAdd);

                // read viewModel.isAdd
                viewModelIsAddGet = ViewDataBinding.safeUnbox(viewModelIsAdd != null ? viewModelIsAdd.get() : null);

                if (isAddDirtyFlags != 0) {
                    if (viewModelIsAddGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read viewModel.isAdd ? View.GONE : View.VISIBLE
                viewModelIsAddViewGONEViewVISIBLE = viewModelIsAddGet ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsAddGet = false;
                viewModelIsAddViewGONEViewVISIBLE = 0;
            }

            // Every bit except isAdd's needs the coupon, so the field and the bean are re-read and
            // both slots are re-registered. A replaced coupon object therefore stops being
            // observed, and the new one is observed instead.
            if ((dirtyFlags & 0x3fdL) != 0) {
                // viewModel.coupon
                ObservableField<CashCouponBean> viewModelCoupon = null;
                if (viewModel != null) {
                    viewModelCoupon = viewModel.getCoupon();
                }
                updateRegistration(2, viewModelCoupon);

                // read viewModel.coupon.get()
                CashCouponBean coupon = null;
                if (viewModelCoupon != null) {
                    coupon = viewModelCoupon.get();
                }
                updateRegistration(0, coupon);

                // A switch is on only when its int flag equals exactly 1; a value of 0 or 2, or a
                // null coupon, all leave it off.
                couponOpenReceiveAfterPay = (dirtyFlags & 0x28dL) != 0
                        && (coupon != null ? coupon.getOpenReceiveAfterPay() : 0) == 1;
                couponExpireDay = ((dirtyFlags & 0x22dL) != 0 && coupon != null) ? coupon.getExpireDay() : null;
                couponOpenShareFission = (dirtyFlags & 0x30dL) != 0
                        && (coupon != null ? coupon.getOpenShareFission() : 0) == 1;
                if ((dirtyFlags & 0x24dL) != 0 && coupon != null) {
                    couponIntroduce = coupon.getIntroduce();
                } else {
                    couponIntroduce = null;
                }
                // openDoubleDiscounts has no property bit of its own. swNewUser therefore
                // refreshes only on a whole-bean change, a new coupon field, a new model or a full
                // rebind.
                if ((dirtyFlags & 0x20dL) == 0
                        || (coupon != null ? coupon.getOpenDoubleDiscounts() : 0) != 1) {
                    couponOpenDoubleDiscounts = false;
                }
                if ((dirtyFlags & 0x21dL) != 0 && coupon != null) {
                    couponTitle = coupon.getTitle();
                } else {
                    couponTitle = null;
                }
            } else {
                couponTitle = null;
                couponOpenShareFission = false;
                couponOpenDoubleDiscounts = false;
                couponIntroduce = null;
                couponOpenReceiveAfterPay = false;
                couponExpireDay = null;
            }
        } else {
            couponTitle = null;
            viewModelIsAddGet = false;
            couponOpenShareFission = false;
            couponOpenDoubleDiscounts = false;
            viewModelIsAddViewGONEViewVISIBLE = 0;
            couponIntroduce = null;
            couponOpenReceiveAfterPay = false;
            couponExpireDay = null;
        }

        // Each edit gets its cursor, focus and touch focus from the same isAdd value, and the
        // switches and their container are enabled or disabled along with them.
        if ((dirtyFlags & 0x20aL) != 0) {
            this.tvCouponName.setVisibility(viewModelIsAddViewGONEViewVISIBLE);
            this.etName.setCursorVisible(viewModelIsAddGet);
            this.etName.setFocusable(viewModelIsAddGet);
            this.etName.setFocusableInTouchMode(viewModelIsAddGet);
            this.etAmount.setCursorVisible(viewModelIsAddGet);
            this.etAmount.setFocusable(viewModelIsAddGet);
            this.etAmount.setFocusableInTouchMode(viewModelIsAddGet);
            this.etCount.setCursorVisible(viewModelIsAddGet);
            this.etCount.setFocusable(viewModelIsAddGet);
            this.etCount.setFocusableInTouchMode(viewModelIsAddGet);
            this.etMinAmount.setCursorVisible(viewModelIsAddGet);
            this.etMinAmount.setFocusable(viewModelIsAddGet);
            this.etMinAmount.setFocusableInTouchMode(viewModelIsAddGet);
            this.etValidDays.setCursorVisible(viewModelIsAddGet);
            this.etValidDays.setFocusable(viewModelIsAddGet);
            this.etValidDays.setFocusableInTouchMode(viewModelIsAddGet);
            this.llSwitches.setEnabled(viewModelIsAddGet);
            this.introduceEdit.setCursorVisible(viewModelIsAddGet);
            this.introduceEdit.setFocusable(viewModelIsAddGet);
            this.introduceEdit.setFocusableInTouchMode(viewModelIsAddGet);
            this.swAllowShare.setEnabled(viewModelIsAddGet);
            this.swLimit.setEnabled(viewModelIsAddGet);
            this.swNewUser.setEnabled(viewModelIsAddGet);
        }
        if ((dirtyFlags & 0x21dL) != 0) {
            // The adapter leaves the view untouched when the text is unchanged. This keeps the
            // value just written by titleInverseListener from being set back into etCount.
            TextViewBindingAdapter.setText(this.etCount, couponTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Watchers are attached only on a full rebind. The adapter replaces any watcher it set
            // before, so repeated full rebinds do not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.etCount, null, null, null, titleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.introduceEdit, null, null, null, introduceInverseListener);
        }
        if ((dirtyFlags & 0x22dL) != 0) {
            TextViewBindingAdapter.setText(this.expireText, couponExpireDay);
        }
        if ((dirtyFlags & 0x24dL) != 0) {
            TextViewBindingAdapter.setText(this.introduceEdit, couponIntroduce);
        }
        if ((dirtyFlags & 0x28dL) != 0) {
            // The checked state only mirrors the coupon flags. No inverse listener exists for the
            // switches, so toggling one does not write back to the coupon.
            CompoundButtonBindingAdapter.setChecked(this.swAllowShare, couponOpenReceiveAfterPay);
        }
        if ((dirtyFlags & 0x30dL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swLimit, couponOpenShareFission);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swNewUser, couponOpenDoubleDiscounts);
        }
    }

}
