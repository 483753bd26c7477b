/*
 * Concrete binding for the recharge-present screen that mirrors the active MemberActiveBean of a
 * RechargePresentViewModel into four views. It also writes the activity name typed into
 * mboundView1 back into that bean. Changes are tracked as bits in mDirtyFlags: onFieldChange and
 * setViewModel set bits, requestRebind schedules work, and executeBindings snapshots and clears
 * the bits, then refreshes only the views whose mask intersects them. Observer slot 1 watches
 * viewModel.getActive() and slot 0 watches the bean it currently holds. Both slots are re-pointed
 * on each pass, so swapping the model or the bean moves the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.MemberActiveBean;
import com.pelvano.wfwh.ui.redpacket.viewmodel.RechargePresentViewModel;

public class ActivityRechargePresentBinding extends RechargePresentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText mboundView1;
    @NonNull
    public final TextView mboundView4;
    // Writes the edited text back to viewModel.active.activityName
    public InverseBindingListener activityNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Any null along viewModel, getActive() or the container's get() drops the typed text
            // without storing it anywhere.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(getActivityNameEdit(ActivityRechargePresentBinding.this));
            RechargePresentViewModel viewModel = mViewModel;
            ObservableField<MemberActiveBean> viewModelActive = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelActiveJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelActive = viewModel.getActive();

                viewModelActiveJavaLangObjectNull = (viewModelActive) != (null);
                if (viewModelActiveJavaLangObjectNull) {
                    MemberActiveBean viewModelActiveBean = viewModelActive.get();
                    if (viewModelActiveBean != null) {
                        viewModelActiveBean.setActivityName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in array slots 5 to 15.
        // Slots 0 to 4 hold the views mapBindings finds through their binding tags, which is why
        // 16 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_prize_hint, 5);
        sViewsWithIds.put(R.id.et_recharge_money, 6);
        sViewsWithIds.put(R.id.et_present_money, 7);
        sViewsWithIds.put(R.id.btn_recharge_present_input, 8);
        sViewsWithIds.put(R.id.ll_item, 9);
        sViewsWithIds.put(R.id.time_radio_group, 10);
        sViewsWithIds.put(R.id.radio_forever, 11);
        sViewsWithIds.put(R.id.radio_set_time, 12);
        sViewsWithIds.put(R.id.ll_time, 13);
        sViewsWithIds.put(R.id.btn_chose_card, 14);
        sViewsWithIds.put(R.id.rw_card, 15);
    }

    /**
     * Returns the given binding's mboundView1. The listener above reads the typed text through
     * it.
     */
    public static EditText getActivityNameEdit(ActivityRechargePresentBinding binding) {
        return binding.mboundView1;
    }


    public ActivityRechargePresentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2 reserves the two observer slots used by updateRegistration. Slots 2 and
     * 3 are cast to TextView and handed to the superclass, while slots 0, 1 and 4 become the
     * mboundView fields declared here.
     */
    public ActivityRechargePresentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clearing the tags removes the binding markers mapBindings relied on; invalidateAll then
        // queues the first full bind.
        this.submitText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the full-refresh bit, and every mask in executeBindings includes it. The next
        // pass therefore writes all four texts and also installs the text watcher, which only this
        // bit triggers.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Only variable id 202 is accepted, the same id passed to notifyPropertyChanged for the
        // view model; any other id returns false and changes nothing.
        if (202 == variableId) {
            setViewModel((RechargePresentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RechargePresentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model and appears in every field mask (0x8f, 0x97, 0xa7, 0xc7),
            // so all four texts are re-read from the new model's bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the MemberActiveBean and slot 1 its ObservableField container, matching the
        // updateRegistration calls in executeBindings; returning true tells the runtime a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActive((com.pelvano.wfwh.bean.MemberActiveBean) object, fieldId);
            case 1 :
                return onChangeViewModelActiveField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberActiveBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelActive(com.pelvano.wfwh.bean.MemberActiveBean ViewModelActive, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole bean reported a change, so bit 0x1, which is present in
            // every mask, refreshes all four views.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // activityName
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // startTime
            case 166: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // endTime
            case 43: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // cardStr
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelActiveField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberActiveBean> ViewModelActiveField, int fieldId) {
        switch (fieldId) {
            // The container now holds a different bean or null. Bit 0x2 refreshes everything, and
            // the next pass re-registers slot 0 on whatever bean get() returns.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelActiveEndTime = null;
        java.lang.String viewModelActiveCardStr = null;
        com.pelvano.wfwh.ui.redpacket.viewmodel.RechargePresentViewModel viewModel = mViewModel;
        java.lang.String viewModelActiveStartTime = null;
        com.pelvano.wfwh.bean.MemberActiveBean viewModelActive = null;
        androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberActiveBean> viewModelActiveField = null;
        java.lang.String viewModelActiveActivityName = null;

        if ((dirtyFlags & 0xffL) != 0) {


                if (viewModel != null) {
                    // read viewModel.active
                    viewModelActiveField = viewModel.getActive();
                }
                // Re-pointing slot 1 on each pass drops the listener on a container the model no
                // longer returns; with a null model the slot is cleared.
                updateRegistration(1, viewModelActiveField);


                if (viewModelActiveField != null) {
                    // read viewModel.active.get()
                    viewModelActive = viewModelActiveField.get();
                }
                updateRegistration(0, viewModelActive);


                if ((dirtyFlags & 0x97L) != 0) {
                    if (viewModelActive != null) {
                        // read viewModel.active.startTime
                        viewModelActiveStartTime = viewModelActive.getStartTime();
                    }
                }
                if ((dirtyFlags & 0xa7L) != 0) {
                    if (viewModelActive != null) {
                        // read viewModel.active.endTime
                        viewModelActiveEndTime = viewModelActive.getEndTime();
                    }
                }
                if ((dirtyFlags & 0xc7L) != 0) {
                    if (viewModelActive != null) {
                        // read viewModel.active.cardStr
                        viewModelActiveCardStr = viewModelActive.getCardStr();
                    }
                }
                // Mask 0x8f is 0x80, 0x8 (activityName) and the shared bits 0x1, 0x2 and 0x4. An
                // activityName change sets only 0x8, which hits 0x8f but none of 0x97, 0xa7 or
                // 0xc7, so only mboundView1 is rewritten.
                if ((dirtyFlags & 0x8fL) != 0) {
                    if (viewModelActive != null) {
                        // read viewModel.active.activityName
                        viewModelActiveActivityName = viewModelActive.getActivityName();
                    }
                }
        }
        if ((dirtyFlags & 0x8fL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelActiveActivityName);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only under 0x80, so it is installed on a full refresh rather
            // than on each name change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, activityNameEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelActiveCardStr);
        }
        // startTime goes to submitText and endTime to hintText. With no bean, all four views
        // receive null text.
        if ((dirtyFlags & 0xa7L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, viewModelActiveEndTime);
        }
        if ((dirtyFlags & 0x97L) != 0) {

            TextViewBindingAdapter.setText(this.submitText, viewModelActiveStartTime);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x80
     * before any binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
