/*
 * Binds a member-card form to a MemberCardNewViewModel in both directions. executeBindings reads
 * the MemberCardBean held in the view model's ObservableField and writes it into the text fields,
 * the title and the four switches. Four InverseBindingListeners copy edited text back into the
 * bean. mDirtyFlags is a shared bit set, guarded by synchronized(this), that decides which views
 * each pass rewrites. setViewModel, the field-change callbacks and invalidateAll set bits and
 * request a rebind. executeBindings takes all pending bits at once and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.MemberCardBean;
import com.pelvano.wfwh.ui.card.viewmodel.MemberCardNewViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View fields such as cardTitle, phoneInput and the switches come from the superclass constructor.
 * viewModel is the superclass field that every read goes through.
 */
public class MemberCardNewBinding extends ActivityMemberCardNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block. Lists the views that have ids but no binding expressions, so
     * mapBindings can place them in slots 12–19.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * A text watcher calls this on each edit of phoneInput, which is installed in executeBindings.
     * It stores the current text as the bean's card name.
     */
    public InverseBindingListener cardNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberCard().get().cardName
            //         is viewModel.getMemberCard().get().setCardName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.getMemberCard()
            ObservableField<MemberCardBean> viewModelMemberCard = null;
            // viewModel.getMemberCard().get()
            MemberCardBean viewModelMemberCardGet = null;
            // viewModel
            MemberCardNewViewModel viewModel = MemberCardNewBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberCard() != null
            boolean viewModelMemberCardJavaLangObjectNull = false;

            // Each link of the chain, viewModel, getMemberCard() and get(), is checked in turn. If
            // any is null the edit is dropped without error, so typing before a card is loaded
            // changes nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMemberCard = viewModel.getMemberCard();
                viewModelMemberCardJavaLangObjectNull = (viewModelMemberCard) != (null);
                if (viewModelMemberCardJavaLangObjectNull) {
                    viewModelMemberCardGet = viewModelMemberCard.get();
                    if ((viewModelMemberCardGet) != (null)) {
                        viewModelMemberCardGet.setCardName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk as cardNameListener, but it copies noteInput's text into the card slogan.
     */
    public InverseBindingListener cardSloganListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberCard().get().cardSlogan
            //         is viewModel.getMemberCard().get().setCardSlogan((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // viewModel.getMemberCard()
            ObservableField<MemberCardBean> viewModelMemberCard = null;
            // viewModel.getMemberCard().get()
            MemberCardBean viewModelMemberCardGet = null;
            // viewModel
            MemberCardNewViewModel viewModel = MemberCardNewBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberCard() != null
            boolean viewModelMemberCardJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMemberCard = viewModel.getMemberCard();
                viewModelMemberCardJavaLangObjectNull = (viewModelMemberCard) != (null);
                if (viewModelMemberCardJavaLangObjectNull) {
                    viewModelMemberCardGet = viewModelMemberCard.get();
                    if ((viewModelMemberCardGet) != (null)) {
                        viewModelMemberCardGet.setCardSlogan(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies edServicePhone's text into the bean's service phone. It uses the same null-tolerant
     * walk.
     */
    public InverseBindingListener servicePhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberCard().get().servicePhone
            //         is viewModel.getMemberCard().get().setServicePhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edServicePhone);
            // localize variables for thread safety
            // viewModel.getMemberCard()
            ObservableField<MemberCardBean> viewModelMemberCard = null;
            // viewModel.getMemberCard().get()
            MemberCardBean viewModelMemberCardGet = null;
            // viewModel
            MemberCardNewViewModel viewModel = MemberCardNewBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberCard() != null
            boolean viewModelMemberCardJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMemberCard = viewModel.getMemberCard();
                viewModelMemberCardJavaLangObjectNull = (viewModelMemberCard) != (null);
                if (viewModelMemberCardJavaLangObjectNull) {
                    viewModelMemberCardGet = viewModelMemberCard.get();
                    if ((viewModelMemberCardGet) != (null)) {
                        viewModelMemberCardGet.setServicePhone(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies edUseNotice's text into the bean's use notice. Nothing happens if the view model,
     * field or bean is null.
     */
    public InverseBindingListener useNoticeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMemberCard().get().useNotice
            //         is viewModel.getMemberCard().get().setUseNotice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edUseNotice);
            // localize variables for thread safety
            // viewModel.getMemberCard()
            ObservableField<MemberCardBean> viewModelMemberCard = null;
            // viewModel.getMemberCard().get()
            MemberCardBean viewModelMemberCardGet = null;
            // viewModel
            MemberCardNewViewModel viewModel = MemberCardNewBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMemberCard() != null
            boolean viewModelMemberCardJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelMemberCard = viewModel.getMemberCard();
                viewModelMemberCardJavaLangObjectNull = (viewModelMemberCard) != (null);
                if (viewModelMemberCardJavaLangObjectNull) {
                    viewModelMemberCardGet = viewModelMemberCard.get();
                    if ((viewModelMemberCardGet) != (null)) {
                        viewModelMemberCardGet.setUseNotice(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Each bit marks one input as stale. 0x1 is the bean, 0x2 the ObservableField, 0x4 the view
     * model, 0x8–0x8000 single bean properties and 0x10000 a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x10000.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final TextView tvIntegral;
    @NonNull
    public final EditText edServicePhone;
    @NonNull
    public final EditText edUseNotice;

    static {
        // Slots 12–19 sit after the 0–11 used by bound views. That is why the constructor asks
        // mapBindings for an array of 20.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vip_card_view, 12);
        viewsWithIds.put(R.id.recyclerView, 13);
        viewsWithIds.put(R.id.layout_card_bg, 14);
        viewsWithIds.put(R.id.layout_card_right, 15);
        viewsWithIds.put(R.id.ed_discount, 16);
        viewsWithIds.put(R.id.btn_score, 17);
        viewsWithIds.put(R.id.btn_time, 18);
        viewsWithIds.put(R.id.tv_app_desc, 19);
    }

    public MemberCardNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 20-slot array. The second constructor then
        // hands the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    public MemberCardNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable registration slots. It matches slots 0 (bean) and 1
        // (ObservableField) used by updateRegistration.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (androidx.appcompat.widget.SwitchCompat) bindings[9]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (com.pelvano.wfwh.widget.VIPCardView) bindings[12]
                );
        // Clears the binding tags on the bound views once they have been located. Only the root
        // keeps a tag, which setRootTag then sets.
        this.cardTitle.setTag(null);
        this.phoneInput.setTag(null);
        this.noteInput.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvIntegral = (android.widget.TextView) bindings[3];
        this.tvIntegral.setTag(null);
        this.edServicePhone = (android.widget.EditText) bindings[5];
        this.edServicePhone.setTag(null);
        this.edUseNotice = (android.widget.EditText) bindings[6];
        this.edUseNotice.setTag(null);
        this.autoUpgradeSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        this.enableSwitch.setTag(null);
        this.cashSwitch.setTag(null);
        this.expireLabel.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here. 0x10000 is part of every mask tested in
            // executeBindings, so each view refreshes anyway.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even one whose view a pass would skip, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 202 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows it was not set.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.card.viewmodel.MemberCardNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.card.viewmodel.MemberCardNewViewModel ViewModel) {
        // The view model is stored before the dirty bit is set, so the pass started by
        // requestRebind reads the new reference.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every property mask. A new view model therefore refreshes all views, and
            // updateRegistration moves the observers to its field and bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the bean, 1 for its holder
        // field. A true result means a bit was set and the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberCardBean((com.pelvano.wfwh.bean.MemberCardBean) object, fieldId);
            case 1 :
                return onChangeViewModelMemberCard((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberCardBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed bean property id to its own dirty bit. For example, id 18 sets 0x8, and 0x8
     * only passes the mask 0x1000f, so just phoneInput is rewritten. fieldId 0 means the whole
     * bean changed and sets 0x1. Unknown ids return false.
     */
    public final boolean onChangeMemberCardBean(com.pelvano.wfwh.bean.MemberCardBean BeanObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the held value (id 0) sets 0x2, which every mask includes, so the new bean is
     * re-read and re-registered.
     */
    public final boolean onChangeViewModelMemberCard(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberCardBean> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and cleared under the lock. Changes that arrive while views are
        // being written set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberCardNewViewModel viewModel = MemberCardNewBinding.this.viewModel;
        double beanFullConsume = 0.0;
        MemberCardBean beanValue = null;
        boolean beanFullConsumeZero = false;
        java.lang.String beanUseNotice = null;
        boolean beanOpenReceiveAfterPayInt1 = false;
        boolean beanOpenReceiveInYSCInt1 = false;
        boolean beanIsDefaultInt1 = false;
        java.lang.String beanServicePhone = null;
        java.lang.String cardTitleText = null;
        int cardTitleVisibility = 0;
        boolean beanOpenReceiveInQrcInt1 = false;
        java.lang.String beanCardSlogan = null;
        java.lang.String beanExpireTime = null;
        java.lang.String beanCardName = null;

        // 0x1ffff covers every bit that observers and invalidateAll can set. The 0x20000–0x400000
        // bits below are only added to the local copy while choosing branches.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            ObservableField<MemberCardBean> viewModelMemberCard = null;
            if ((viewModel) != (null)) {
                // read viewModel.getMemberCard()
                viewModelMemberCard = viewModel.getMemberCard();
            }
            // Registering even a null field moves the observer off any previous view model's
            // field. Without it, old fields would keep triggering rebinds.
            updateRegistration(1, viewModelMemberCard);

            if ((viewModelMemberCard) != (null)) {
                // read viewModel.getMemberCard().get()
                beanValue = viewModelMemberCard.get();
            }
            updateRegistration(0, beanValue);

            // Each mask is 0x10007 plus one property bit. For example, 0x11007 also covers 0x1000,
            // which field id 112 sets.
            if ((dirtyFlags & 0x11007L) != 0) {
                // Only the value 1 turns a switch on. A null bean counts as 0, so cashSwitch ends up
                // unchecked.
                beanOpenReceiveInQrcInt1 = ((beanValue != null) ? beanValue.getOpenReceiveInQrc() : 0) == 1;
            }
            // A null bean leaves fullConsume at 0.0. That makes beanFullConsumeZero true and later
            // blanks the integral text.
            if ((dirtyFlags & 0x10067L) != 0) {
                if ((beanValue) != (null)) {
                    // read viewModel.getMemberCard().get().fullConsume
                    beanFullConsume = beanValue.getFullConsume();
                }
                beanFullConsumeZero = beanFullConsume == 0.0;
                // Records the branch in local bits. Only the nonzero case, 0x80000, makes the
                // integral text get formatted below.
                if (beanFullConsumeZero) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x10207L) != 0 && (beanValue) != (null)) {
                beanUseNotice = beanValue.getUseNotice();
            }
            if ((dirtyFlags & 0x10807L) != 0) {
                beanOpenReceiveAfterPayInt1 = ((beanValue != null) ? beanValue.getOpenReceiveAfterPay() : 0) == 1;
            }
            if ((dirtyFlags & 0x12007L) != 0) {
                beanOpenReceiveInYSCInt1 = ((beanValue != null) ? beanValue.getOpenReceiveInYSC() : 0) == 1;
            }
            if ((dirtyFlags & 0x10087L) != 0 && (beanValue) != (null)) {
                beanExpireTime = beanValue.getExpireTime();
            }
            if ((dirtyFlags & 0x10407L) != 0) {
                beanIsDefaultInt1 = ((beanValue != null) ? beanValue.getIsDefault() : 0) == 1;
            }
            if ((dirtyFlags & 0x10107L) != 0 && (beanValue) != (null)) {
                beanServicePhone = beanValue.getServicePhone();
            }
            // Mask 0x1000f includes 0x8, so a cardName-only change (dirty 0x8) reads just this
            // getter. The other masks AND with 0x8 to zero.
            if ((dirtyFlags & 0x1000fL) != 0 && (beanValue) != (null)) {
                beanCardName = beanValue.getCardName();
            }
            if ((dirtyFlags & 0x10017L) != 0 && (beanValue) != (null)) {
                beanCardSlogan = beanValue.getCardSlogan();
            }
            if ((dirtyFlags & 0x14007L) != 0) {
                // A null bean counts as 0. The title then shows text_card_activate, and any
                // nonzero value shows text_card_block.
                boolean beanIsEnableInt0 = ((beanValue != null) ? beanValue.getIsEnable() : 0) == 0;
                if (beanIsEnableInt0) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                cardTitleText = cardTitle.getResources().getString(beanIsEnableInt0 ? R.string.text_card_activate : R.string.text_card_block);
            }
            if ((dirtyFlags & 0x18007L) != 0) {
                boolean beanShopMemberCardIdLong0 = ((beanValue != null) ? beanValue.getShopMemberCardId() : 0L) == 0L;
                if (beanShopMemberCardIdLong0) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
                // an unsaved card hides the activate/block toggle
                cardTitleVisibility = beanShopMemberCardIdLong0 ? View.GONE : View.VISIBLE;
            }
        }

        java.lang.String integralText = null;
        // 0x80000 is only set when fullConsume was checked this pass and was nonzero, so the
        // format arguments are always current.
        if ((dirtyFlags & 0x80000L) != 0) {
            int beanIntegral = (beanValue != null) ? beanValue.getIntegral() : 0;
            // The format receives a Double and an Integer. With fullConsume 100.0 and integral 5,
            // the resource string is filled with those two values in that order.
            integralText = String.format(tvIntegral.getResources().getString(R.string.vip_card_score),
                    Double.valueOf(beanFullConsume), Integer.valueOf(beanIntegral));
        }
        long fullConsumeFlags = dirtyFlags & 0x10067L;
        // Clears the text when fullConsume is 0.0 or was not checked this pass. In the unchecked
        // case the write at fullConsumeFlags is skipped anyway.
        if (fullConsumeFlags == 0 || beanFullConsumeZero) {
            integralText = null;
        }

        if ((dirtyFlags & 0x14007L) != 0) {
            TextViewBindingAdapter.setText(cardTitle, cardTitleText);
        }
        if ((dirtyFlags & 0x18007L) != 0) {
            cardTitle.setVisibility(cardTitleVisibility);
        }
        if ((dirtyFlags & 0x1000fL) != 0) {
            TextViewBindingAdapter.setText(phoneInput, beanCardName);
        }
        // Watchers are installed only on a full refresh (0x10000). Setting text from the bean also
        // fires them, which writes the same value back into the bean.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, cardNameListener);
            TextViewBindingAdapter.setTextWatcher(noteInput, null, null, null, cardSloganListener);
            TextViewBindingAdapter.setTextWatcher(edServicePhone, null, null, null, servicePhoneListener);
            TextViewBindingAdapter.setTextWatcher(edUseNotice, null, null, null, useNoticeListener);
        }
        if ((dirtyFlags & 0x10017L) != 0) {
            TextViewBindingAdapter.setText(noteInput, beanCardSlogan);
        }
        // tvIntegral is written whenever any fullConsume-related bit was set, and with null when
        // fullConsume is 0.0.
        if (fullConsumeFlags != 0) {
            TextViewBindingAdapter.setText(tvIntegral, integralText);
        }
        if ((dirtyFlags & 0x10107L) != 0) {
            TextViewBindingAdapter.setText(edServicePhone, beanServicePhone);
        }
        if ((dirtyFlags & 0x10207L) != 0) {
            TextViewBindingAdapter.setText(edUseNotice, beanUseNotice);
        }
        // Mapping used by the code: autoUpgradeSwitch ← openReceiveAfterPay, smsSwitch ←
        // isDefault, enableSwitch ← openReceiveInYSC, cashSwitch ← openReceiveInQrc. Each is
        // checked only when the value is 1.
        if ((dirtyFlags & 0x10807L) != 0) {
            CompoundButtonBindingAdapter.setChecked(autoUpgradeSwitch, beanOpenReceiveAfterPayInt1);
        }
        if ((dirtyFlags & 0x10407L) != 0) {
            CompoundButtonBindingAdapter.setChecked(smsSwitch, beanIsDefaultInt1);
        }
        if ((dirtyFlags & 0x12007L) != 0) {
            CompoundButtonBindingAdapter.setChecked(enableSwitch, beanOpenReceiveInYSCInt1);
        }
        if ((dirtyFlags & 0x11007L) != 0) {
            CompoundButtonBindingAdapter.setChecked(cashSwitch, beanOpenReceiveInQrcInt1);
        }
        // A null bean or a null expire time sets expireLabel's text to null.
        if ((dirtyFlags & 0x10087L) != 0) {
            TextViewBindingAdapter.setText(expireLabel, beanExpireTime);
        }
    }
}
