/*
 * Watches two levels: the memberCard field of the view model in slot 0 and the card object it
 * holds in slot 1. Each property notification from the card sets its own dirty bit.
 * executeBindings drains the bits and re-reads and re-registers both observables. It then tests
 * one mask per view, built from the shared bits (field 0x1, card 0x2, view model 0x4, full refresh
 * 0x80, together 0x87) plus that view's property bit. A change to one property therefore rewrites
 * only the views that depend on it. The constructor's invalidateAll sets 0x80, which is in every
 * mask, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds viewModel.memberCard: the day count in periodInput, the visibility of mboundView1 and
 * mboundView3 by expireType, and the start and end times in mboundView4 and mboundView5.
 */
public class CardValidTimeBinding extends ActivityCardValidTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold views found by id and passed as typed views to the superclass. Slots
        // 0 to 5 are found through their tags.
        sViewsWithIds.put(R.id.layout_forever, 6);
        sViewsWithIds.put(R.id.layout_by_date, 7);
        sViewsWithIds.put(R.id.layout_by_time, 8);
        sViewsWithIds.put(R.id.btn_start_time, 9);
        sViewsWithIds.put(R.id.btn_end_time, 10);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    public CardValidTimeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CardValidTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the memberCard field and slot 1 is the card object.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // periodInput was assigned by the superclass from bindings[2].
        this.periodInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask in executeBindings, so a full refresh rewrites all
                // views.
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
        // Only this id is accepted. Any other id returns false and changes nothing.
        if (201 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.card.viewmodel.CardValidTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.card.viewmodel.CardValidTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every view mask, because a new view model can change every value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 1 is the card object registered in executeBindings. Its property notifications
            // are handled separately from the field's.
            case 0 :
                return onChangeViewModelMemberCard((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberCardBean>) object, fieldId);
            case 1 :
                return onChangeMemberCard((com.pelvano.wfwh.bean.MemberCardBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMemberCard(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberCardBean> ViewModelMemberCard, int fieldId) {
        // A whole-value change of the field sets 0x1. The two property ids handled below set the
        // same bits as in onChangeMemberCard.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // expireDayNum
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // expireType
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMemberCard(com.pelvano.wfwh.bean.MemberCardBean MemberCard, int fieldId) {
        // fieldId 0 means every property of the card changed, so it sets 0x2, which is in every
        // mask. Example: a startTime change sets only 0x20. 0x20 & 0xa7 is non-zero but 0x20
        // misses 0xc7, 0x97 and 0x8f, so only mboundView4 is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // expireType
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // expireDayNum
        else if (fieldId == 46) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // startTime
        else if (fieldId == 166) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // endTime
        else if (fieldId == 43) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock, so notifications during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        int memberCardExpireType = 0;
        boolean memberCardExpireTypeInt1 = false;
        boolean memberCardExpireTypeInt2 = false;
        int memberCardExpireTypeInt1VISIBLEGONE = 0;
        int memberCardExpireTypeInt2VISIBLEGONE = 0;
        int memberCardExpireDayNum = 0;
        boolean memberCardExpireDayNumInt0 = false;
        java.lang.String memberCardStartTime = null;
        java.lang.String memberCardEndTime = null;
        java.lang.String memberCardExpireDayNumStringValueOf = null;
        java.lang.String memberCardExpireDayNumInt0NullStringValueOf = null;
        com.pelvano.wfwh.ui.card.viewmodel.CardValidTimeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberCardBean> viewModelMemberCard = null;
        com.pelvano.wfwh.bean.MemberCardBean viewModelMemberCardGet = null;

        // 0xff covers every source bit, so the field and card are re-read and re-registered on any
        // change.
        if ((dirtyFlags & 0xffL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberCard
                        viewModelMemberCard = viewModel.getMemberCard();
                    }
                    updateRegistration(0, viewModelMemberCard);

                    if (viewModelMemberCard != null) {
                        // read viewModel.memberCard.get()
                        viewModelMemberCardGet = viewModelMemberCard.get();
                    }
                    // Registering the card in slot 1 routes its property notifications to
                    // onChangeMemberCard. Null drops the registration on a previous card.
                    updateRegistration(1, viewModelMemberCardGet);

                // 0xc7 is the shared bits plus endTime (0x40).
                if((dirtyFlags & 0xc7L) != 0) {

                        if (viewModelMemberCardGet != null) {
                            // read viewModel.memberCard.get().endTime
                            memberCardEndTime = viewModelMemberCardGet.getEndTime();
                        }
                }

                    // 0x97 is the shared bits plus expireType (0x10).
                    if ((dirtyFlags & 0x97L) != 0) {

                            if (viewModelMemberCardGet != null) {
                                // read viewModel.memberCard.get().expireType
                                memberCardExpireType = viewModelMemberCardGet.getExpireType();
                            }

                                // With no card, expireType stays 0, both tests are false and both
                                // layouts get GONE.
                                memberCardExpireTypeInt2 = ((memberCardExpireType) == (2));
                                memberCardExpireTypeInt1 = ((memberCardExpireType) == (1));
                        if((dirtyFlags & 0x97L) != 0) {
                            if(memberCardExpireTypeInt2) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        if((dirtyFlags & 0x97L) != 0) {
                            if(memberCardExpireTypeInt1) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                                    // read viewModel.memberCard.get().expireType == 1 ? View.VISIBLE : View.GONE
                                    memberCardExpireTypeInt1VISIBLEGONE = ((memberCardExpireTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                    // read viewModel.memberCard.get().expireType == 2 ? View.VISIBLE : View.GONE
                                    memberCardExpireTypeInt2VISIBLEGONE = ((memberCardExpireTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                // 0x8f is the shared bits plus expireDayNum (0x8).
                if((dirtyFlags & 0x8fL) != 0) {

                    if (viewModelMemberCardGet != null) {
                        // read viewModel.memberCard.get().expireDayNum
                        memberCardExpireDayNum = viewModelMemberCardGet.getExpireDayNum();
                    }

                        // Example: 30 is not 0, so 0x400 is set and the input later shows "30". A
                        // day count of 0, or no card at all, sets 0x800 instead and leaves the
                        // input empty.
                        memberCardExpireDayNumInt0 = ((memberCardExpireDayNum) == (0));
                    if((dirtyFlags & 0x8fL) != 0) {
                        if(memberCardExpireDayNumInt0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                // 0xa7 is the shared bits plus startTime (0x20).
                if((dirtyFlags & 0xa7L) != 0) {

                        if (viewModelMemberCardGet != null) {
                            // read viewModel.memberCard.get().startTime
                            memberCardStartTime = viewModelMemberCardGet.getStartTime();
                        }
                }
        }
        // 0x400 is set above only for a non-zero day count, so the string is built only when it
        // will be shown.
        if ((dirtyFlags & 0x400L) != 0) {
            memberCardExpireDayNumStringValueOf = java.lang.String.valueOf(memberCardExpireDayNum);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // a day count of 0 leaves the input empty
            memberCardExpireDayNumInt0NullStringValueOf = ((memberCardExpireDayNumInt0) ? (null) : (memberCardExpireDayNumStringValueOf));
        }
        // Same mask as the day-count computation, so the input is never set from a value left over
        // at its default.
        if ((dirtyFlags & 0x8fL) != 0) {
            TextViewBindingAdapter.setText(this.periodInput, memberCardExpireDayNumInt0NullStringValueOf);
        }
        // Example: a card whose expireType changes from 1 to 2 sets 0x10 only. That passes 0x97,
        // so mboundView1 becomes GONE and mboundView3 VISIBLE, while the text views are not
        // touched.
        if ((dirtyFlags & 0x97L) != 0) {
            // Type 1 shows only mboundView1 and type 2 shows only mboundView3. Any other type
            // hides both.
            this.mboundView1.setVisibility(memberCardExpireTypeInt1VISIBLEGONE);
            this.mboundView3.setVisibility(memberCardExpireTypeInt2VISIBLEGONE);
        }
        if ((dirtyFlags & 0xa7L) != 0) {
            // A missing card leaves startTime null, which clears the text.
            TextViewBindingAdapter.setText(this.mboundView4, memberCardStartTime);
        }
        if ((dirtyFlags & 0xc7L) != 0) {
            // A missing card leaves endTime null, which clears the text.
            TextViewBindingAdapter.setText(this.mboundView5, memberCardEndTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memberCard
        flag 1 (0x2L): viewModel.memberCard.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): memberCard.expireDayNum
        flag 4 (0x10L): memberCard.expireType
        flag 5 (0x20L): memberCard.startTime
        flag 6 (0x40L): memberCard.endTime
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): memberCard.expireType == 1 is false
        flag 9 (0x200L): memberCard.expireType == 1 is true
        flag 10 (0x400L): memberCard.expireDayNum == 0 is false
        flag 11 (0x800L): memberCard.expireDayNum == 0 is true
        flag 12 (0x1000L): memberCard.expireType == 2 is false
        flag 13 (0x2000L): memberCard.expireType == 2 is true
    flag mapping end*/
}
