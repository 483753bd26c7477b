/*
 * Keeps the member detail screen's views in step with a MemberDetailViewModel by reading its
 * memberInfo field, which holds a MemberInfoBean, and its extraText field. Setting the view model,
 * or a change reported by either observable or by the bean, only ORs a bit into mDirtyFlags under
 * the object's lock and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads just the values whose masks they hit, re-registers listeners on the current
 * observables, and writes text, visibility and the head image. Each bean property has its own bit.
 * Bits 0x1, 0x2 and 0x8 and the full-rebind bit 0x80000 appear in every memberInfo mask, so
 * replacing the view model, the field's content or the bean refreshes all of those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.MemberInfoBean;
import com.pelvano.wfwh.ui.member.viewmodel.MemberDetailViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

/**
 * Inherits mViewModel and the view fields passed to super below, such as editImage, shareImage,
 * phoneText, cardText and addressText, from MemberDetailBinding; this class adds the remaining
 * bound views and all of the update logic.
 */
public class ActivityMemberDetailBindingImpl extends MemberDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.toolbarTitle, 20);
        sViewsWithIds.put(R.id.view_scroll, 21);
        sViewsWithIds.put(R.id.btn_integral_add, 22);
        sViewsWithIds.put(R.id.btn_integral_minus, 23);
        sViewsWithIds.put(R.id.btn_redpacket, 24);
        sViewsWithIds.put(R.id.btn_bind_wx, 25);
        sViewsWithIds.put(R.id.btn_recharge, 26);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView wechatBindText;
    @NonNull
    public final TextView becomeMemberTimeText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView phoneText2;
    @NonNull
    public final TextView walletText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView cardNameText;

    public ActivityMemberDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and fills a 27-entry array, one entry for each slot from 0
        // to 26, which the other constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityMemberDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, matching cases 0, 1 and 2 of
        // onFieldChange. Each argument is cast from a fixed slot, so the slot numbers here and in
        // sViewsWithIds must stay in step with the layout.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.editImage.setTag(null);
        this.shareImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.discountText = (android.widget.TextView) bindings[10];
        this.discountText.setTag(null);
        this.wechatBindText = (android.widget.TextView) bindings[11];
        this.wechatBindText.setTag(null);
        this.becomeMemberTimeText = (android.widget.TextView) bindings[13];
        this.becomeMemberTimeText.setTag(null);
        this.birthdayText = (android.widget.TextView) bindings[14];
        this.birthdayText.setTag(null);
        this.genderText = (android.widget.TextView) bindings[15];
        this.genderText.setTag(null);
        this.regionText = (android.widget.TextView) bindings[16];
        this.regionText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[17];
        this.remarkText.setTag(null);
        this.phoneText2 = (android.widget.TextView) bindings[3];
        this.phoneText2.setTag(null);
        this.walletText = (android.widget.TextView) bindings[4];
        this.walletText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[7];
        this.scoreText.setTag(null);
        this.extraText = (android.widget.TextView) bindings[8];
        this.extraText.setTag(null);
        this.cardNameText = (android.widget.TextView) bindings[9];
        this.cardNameText.setTag(null);
        this.phoneText.setTag(null);
        this.cardText.setTag(null);
        this.addressText.setTag(null);
        // Tags the root with this binding, then invalidateAll sets the full-rebind bit so that the
        // first executeBindings fills every view before any change is reported.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80000 is part of every view mask, so any bits it replaces are
        // already covered.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit, means executeBindings still has work to do.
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
        // 202 is the variable id this binding treats as its view model; any other id leaves
        // everything unchanged and returns false, so the caller knows the value was not taken.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.member.viewmodel.MemberDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.member.viewmodel.MemberDetailViewModel ViewModel) {
        // Stores the model first and then sets bit 0x8, which is in both the memberInfo and
        // extraText masks, so the next pass re-reads both observables from the new model and moves
        // the listener registrations to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // these cases must match those calls; returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberInfo((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.MemberInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberInfoGet((com.pelvano.wfwh.bean.MemberInfoBean) object, fieldId);
            case 2 :
                return onChangeViewModelExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed; other ids mark the bound property's dirty bit
    public final boolean onChangeViewModelMemberInfo(ObservableField<MemberInfoBean> viewModelMemberInfo, int fieldId) {
        // fieldId 82 is handled here as well as on the bean and sets 0x10, which feeds only the
        // WeChat-binding text and the editImage visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id reported by the bean to its own dirty bit. For example, id 204 sets
     * 0x100, which is in walletText's mask 0x8010b, so only walletText is recomputed and
     * rewritten. fieldId 0 sets 0x2, which is in every memberInfo mask. Ids not listed return
     * false and cause no rebind.
     */
    public final boolean onChangeViewModelMemberInfoGet(MemberInfoBean viewModelMemberInfoGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // This is the same bit as the matching case in onChangeViewModelMemberInfo, so the
            // notice has the same effect whichever source sends it.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExtraText(ObservableField<java.lang.String> viewModelExtraText, int fieldId) {
        // Only a whole-value change is tracked. 0x4 appears in no memberInfo mask, so it refreshes
        // extraText alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change reported while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs in the meantime.
        MemberDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelExtraTextGet = null;
        java.lang.String viewModelMemberInfoTotalConsumeMoneyText = null;
        java.lang.String viewModelMemberInfoCardName = null;
        java.lang.String viewModelMemberInfoWalletText = null;
        java.lang.String viewModelMemberInfoBirthday = null;
        java.lang.String viewModelMemberInfoRemark = null;
        java.lang.String viewModelMemberInfoScoreText = null;
        java.lang.String viewModelMemberInfoPhoneNum = null;
        java.lang.String viewModelMemberInfoSexText = null;
        java.lang.String viewModelMemberInfoIsBindWxText = null;
        int viewModelMemberInfoIsBindWxVisibility = 0;
        java.lang.String viewModelMemberInfoBecomeMemberTime = null;
        java.lang.String viewModelMemberInfoRegionToString = null;
        java.lang.String viewModelMemberInfoDiscountText = null;
        java.lang.String viewModelMemberInfoTotalConsumeCountText = null;
        java.lang.String viewModelMemberInfoHeadLogo = null;
        java.lang.String viewModelMemberInfoFullName = null;

        // 0xfffff covers the twenty bits from 0x1 to 0x80000 that the handlers and invalidateAll
        // can set.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // 0xffffb is every tracked bit except 0x4, so a change to extraText alone skips the
            // memberInfo chain and its registrations.
            if ((dirtyFlags & 0xffffbL) != 0) {
                ObservableField<MemberInfoBean> viewModelMemberInfo = null;
                MemberInfoBean viewModelMemberInfoGet = null;

                if (viewModel != null) {
                    // read viewModel.memberInfo
                    viewModelMemberInfo = viewModel.getMemberInfo();
                }
                // Points listener slot 0 at the current memberInfo field, or at nothing when the
                // model is null, so later changes arrive as onFieldChange case 0.
                updateRegistration(0, viewModelMemberInfo);

                if (viewModelMemberInfo != null) {
                    // read viewModel.memberInfo.get()
                    viewModelMemberInfoGet = viewModelMemberInfo.get();
                }
                // Re-points slot 1 at the bean the field holds now, so that bean's property
                // notices arrive as case 1 with their property id.
                updateRegistration(1, viewModelMemberInfoGet);

                // Each mask below has the form 0x8000b plus one property bit: it fires on a full
                // rebind, on a replaced field, bean or model, or when that one property changes.
                // Here that bit is 0x200, which drives cardText.
                if ((dirtyFlags & 0x8020bL) != 0) {
                    // A null model, field or bean yields 0.0, so cardText shows the R.string.money
                    // pattern applied to 0.0.
                    double viewModelMemberInfoTotalConsumeMoney = viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getTotalConsumeMoney() : 0.0;
                    // read String.format(@string/money, totalConsumeMoney)
                    viewModelMemberInfoTotalConsumeMoneyText = java.lang.String.format(this.cardText.getResources().getString(R.string.money), viewModelMemberInfoTotalConsumeMoney);
                }
                // The plain string properties stay null when there is no bean, and that null is
                // what gets written to the view.
                if ((dirtyFlags & 0x8100bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoCardName = viewModelMemberInfoGet.getCardName();
                }
                if ((dirtyFlags & 0x8010bL) != 0) {
                    double viewModelMemberInfoWallet = viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getWallet() : 0.0;
                    // read String.format(@string/money, wallet)
                    viewModelMemberInfoWalletText = java.lang.String.format(this.walletText.getResources().getString(R.string.money), viewModelMemberInfoWallet);
                }
                if ((dirtyFlags & 0x8800bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoBirthday = viewModelMemberInfoGet.getBirthday();
                }
                if ((dirtyFlags & 0xc000bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoRemark = viewModelMemberInfoGet.getRemark();
                }
                if ((dirtyFlags & 0x8080bL) != 0) {
                    // With no bean the score falls back to 0, which gives the text "0".
                    viewModelMemberInfoScoreText = java.lang.String.valueOf(viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getScore() : 0);
                }
                if ((dirtyFlags & 0x8008bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoPhoneNum = viewModelMemberInfoGet.getPhoneNum();
                }
                // Sex 0 selects R.string.text_woman and any other value selects R.string.text_man;
                // a missing bean counts as 0 and so shows text_woman.
                if ((dirtyFlags & 0x9000bL) != 0) {
                    // read sex == 0
                    boolean viewModelMemberInfoSexInt0 = (viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getSex() : 0) == 0;
                    if((dirtyFlags & 0x9000bL) != 0) {
                        if(viewModelMemberInfoSexInt0) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read sex == 0 ? @string/text_woman : @string/text_man
                    viewModelMemberInfoSexText = this.genderText.getResources().getString(viewModelMemberInfoSexInt0 ? R.string.text_woman : R.string.text_man);
                }
                // An isBindWx value of 1 gives R.string.ybd and makes editImage VISIBLE. Any other
                // value, including a missing bean read as 0, gives R.string.wbd and GONE. Both
                // results share bit 0x10 and are written together.
                if ((dirtyFlags & 0x8001bL) != 0) {
                    // read isBindWx == 1
                    boolean viewModelMemberInfoIsBindWxInt1 = (viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getIsBindWx() : 0) == 1;
                    if((dirtyFlags & 0x8001bL) != 0) {
                        if(viewModelMemberInfoIsBindWxInt1) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // read isBindWx == 1 ? @string/ybd : @string/wbd
                    viewModelMemberInfoIsBindWxText = this.wechatBindText.getResources().getString(viewModelMemberInfoIsBindWxInt1 ? R.string.ybd : R.string.wbd);
                    viewModelMemberInfoIsBindWxVisibility = viewModelMemberInfoIsBindWxInt1 ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x8400bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoBecomeMemberTime = viewModelMemberInfoGet.getBecomeMemberTime();
                }
                if ((dirtyFlags & 0xa000bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoRegionToString = viewModelMemberInfoGet.getRegionToString();
                }
                // The discount is multiplied by ten before printing, so 0.5f becomes "5.0", and a
                // missing bean gives "0.0".
                if ((dirtyFlags & 0x8200bL) != 0) {
                    // read String.valueOf(discount * 10f)
                    viewModelMemberInfoDiscountText = java.lang.String.valueOf((viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getDiscount() : 0.0F) * 10.0F);
                }
                // The count is shown as plain digits; with no bean it becomes "0".
                if ((dirtyFlags & 0x8040bL) != 0) {
                    viewModelMemberInfoTotalConsumeCountText = java.lang.String.valueOf(viewModelMemberInfoGet != null ? viewModelMemberInfoGet.getTotalConsumeCount() : 0);
                }
                if ((dirtyFlags & 0x8002bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoHeadLogo = viewModelMemberInfoGet.getHeadLogo();
                }
                if ((dirtyFlags & 0x8004bL) != 0 && viewModelMemberInfoGet != null) {
                    viewModelMemberInfoFullName = viewModelMemberInfoGet.getFullName();
                }
            }
            // 0x8000c means a full rebind, a replaced model or a changed extraText; memberInfo
            // bits do not reach this branch.
            if ((dirtyFlags & 0x8000cL) != 0) {
                ObservableField<java.lang.String> viewModelExtraText = null;

                if (viewModel != null) {
                    // read viewModel.extraText
                    viewModelExtraText = viewModel.getExtraText();
                }
                // Slot 2 follows the current extraText field, so later changes arrive as
                // onFieldChange case 2.
                updateRegistration(2, viewModelExtraText);

                if (viewModelExtraText != null) {
                    // read viewModel.extraText.get()
                    viewModelExtraTextGet = viewModelExtraText.get();
                }
            }
        }
        // Writes happen after all values are computed, and each view is touched only when its own
        // mask is hit, so a single property change rewrites one view. These masks must match the
        // ones used while computing.
        if ((dirtyFlags & 0x8001bL) != 0) {
            this.editImage.setVisibility(viewModelMemberInfoIsBindWxVisibility);
            TextViewBindingAdapter.setText(this.wechatBindText, viewModelMemberInfoIsBindWxText);
        }
        if ((dirtyFlags & 0x8002bL) != 0) {
            // Hands the head-logo string to BindingUtils to load into shareImage; the string is
            // null when there is no bean.
            BindingUtils.loadImageHeader(this.shareImage, viewModelMemberInfoHeadLogo);
        }
        if ((dirtyFlags & 0x8200bL) != 0) {
            TextViewBindingAdapter.setText(this.discountText, viewModelMemberInfoDiscountText);
        }
        if ((dirtyFlags & 0x8400bL) != 0) {
            TextViewBindingAdapter.setText(this.becomeMemberTimeText, viewModelMemberInfoBecomeMemberTime);
        }
        if ((dirtyFlags & 0x8800bL) != 0) {
            TextViewBindingAdapter.setText(this.birthdayText, viewModelMemberInfoBirthday);
        }
        if ((dirtyFlags & 0x9000bL) != 0) {
            TextViewBindingAdapter.setText(this.genderText, viewModelMemberInfoSexText);
        }
        if ((dirtyFlags & 0xa000bL) != 0) {
            TextViewBindingAdapter.setText(this.regionText, viewModelMemberInfoRegionToString);
        }
        if ((dirtyFlags & 0xc000bL) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, viewModelMemberInfoRemark);
        }
        if ((dirtyFlags & 0x8008bL) != 0) {
            TextViewBindingAdapter.setText(this.phoneText2, viewModelMemberInfoPhoneNum);
        }
        if ((dirtyFlags & 0x8010bL) != 0) {
            TextViewBindingAdapter.setText(this.walletText, viewModelMemberInfoWalletText);
        }
        if ((dirtyFlags & 0x8080bL) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, viewModelMemberInfoScoreText);
        }
        if ((dirtyFlags & 0x8000cL) != 0) {
            TextViewBindingAdapter.setText(this.extraText, viewModelExtraTextGet);
        }
        if ((dirtyFlags & 0x8100bL) != 0) {
            TextViewBindingAdapter.setText(this.cardNameText, viewModelMemberInfoCardName);
        }
        if ((dirtyFlags & 0x8040bL) != 0) {
            // phoneText receives the total consume count, cardText the formatted total consume
            // money, and addressText the full name, as computed above.
            TextViewBindingAdapter.setText(this.phoneText, viewModelMemberInfoTotalConsumeCountText);
        }
        if ((dirtyFlags & 0x8020bL) != 0) {
            TextViewBindingAdapter.setText(this.cardText, viewModelMemberInfoTotalConsumeMoneyText);
        }
        if ((dirtyFlags & 0x8004bL) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelMemberInfoFullName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
