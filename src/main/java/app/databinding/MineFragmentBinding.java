/*
 * Keeps a set of text views, a switch and a circular image in step with a MainMineViewModel.
 * setViewModel, or setVariable with id 202, stores the model. executeBindings then reads the
 * model's count, shop info, switch state, statistics and text observables and writes the results
 * to the views. Each observable it reads is registered under a local field id, so later changes
 * return through onFieldChange, which routes by that id to a handler that ORs one bit into
 * mDirtyFlags. The next pass snapshots and clears those bits under the lock and rewrites only the
 * views whose mask overlaps the snapshot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.ShopInfoBean;
import com.pelvano.wfwh.bean.StatisticsBean;
import com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel;
import com.pelvano.wfwh.widget.BindingUtils;

public class MineFragmentBinding extends MainMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the 22-slot bindings array: slots 10 to 21 are found by id,
        // slot 0 is the root and slots 1 to 9 are the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_chart_1, 10);
        sViewsWithIds.put(R.id.btn_chart_2, 11);
        sViewsWithIds.put(R.id.btn_shop_manager, 12);
        sViewsWithIds.put(R.id.btn_small_program_code, 13);
        sViewsWithIds.put(R.id.btn_table_setting, 14);
        sViewsWithIds.put(R.id.btn_rule, 15);
        sViewsWithIds.put(R.id.btn_yinsi, 16);
        sViewsWithIds.put(R.id.btn_feed_back, 17);
        sViewsWithIds.put(R.id.btn_clear, 18);
        sViewsWithIds.put(R.id.tv_cache_size, 19);
        sViewsWithIds.put(R.id.btn_update, 20);
        sViewsWithIds.put(R.id.btn_logout, 21);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * These views have no id and are written only by executeBindings: view 5 gets the formatted
     * business hours, 6 the formatted money, 7 the order count and 8 the model's count.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    public MineFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public MineFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed to the superclass is the number of local field ids (0 to 6) that
        // onFieldChange can receive; the casts after it pass the id-mapped buttons and the bound
        // views in the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to find it;
        // after that the root tag is set and invalidateAll queues the first full pass.
        this.ivAvatar.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.swNotify.setTag(null);
        this.tvNickname.setTag(null);
        this.tvShopName.setTag(null);
        this.tvLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask in executeBindings, so the next pass recomputes and
                // writes every view.
                mDirtyFlags = 0x4000L;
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
        // 202 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was applied, and a value of another type fails the cast.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.main.viewmodel.MainMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so after a model swap every observable is read again from
            // the new model and each registration slot is pointed at the new model's fields;
            // notifyPropertyChanged(202) tells anything observing this binding's viewModel
            // property.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 count, 1 shop
        // bean, 2 statistics bean, 3 shop field, 4 switch, 5 statistics field and 6 text.
        // Returning false means the change is ignored and no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onCountFieldChange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onShopBeanChange((com.pelvano.wfwh.bean.ShopInfoBean) object, fieldId);
            }
            case 2: {
                return onStatisticsBeanChange((com.pelvano.wfwh.bean.StatisticsBean) object, fieldId);
            }
            case 3: {
                return onShopInfoFieldChange((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ShopInfoBean>) object, fieldId);
            }
            case 4: {
                return onSwitchFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onStatisticsFieldChange((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean>) object, fieldId);
            }
            case 6: {
                return onTextFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onTextFieldChange(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 means the whole observable changed; only then is bit 0x40 set, and that bit
        // appears only in mask 0x40c0, so only tvNickname is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCountFieldChange(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCount, int fieldId) {
        // Bit 0x1 appears only in mask 0x4081, so a new count rewrites mboundView8 and nothing
        // else.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSwitchFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSwitch, int fieldId) {
        // Bit 0x10 appears only in mask 0x4090, so only the checked state of swNotify is
        // reapplied.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onShopInfoFieldChange(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.ShopInfoBean> ViewModelShopInfo, int fieldId) {
        // A new bean in the field sets 0x8, which is in all four shop masks, so every shop-derived
        // view is rewritten and the new bean is registered under slot 1; id 91 sets only 0x400,
        // which reruns just the verified text and color.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStatisticsFieldChange(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean> ViewModelStatistics, int fieldId) {
        // 0x20 is in both statistics masks, so the new bean is read and registered under slot 2,
        // and both the money and order-count views are rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onShopBeanChange(com.pelvano.wfwh.bean.ShopInfoBean ShopBean, int fieldId) {
        // Property ids map to single bits that gate one view each: 153 to 0x100 (avatar), 159 to
        // 0x200 (shop name), 91 to 0x400 (verified text and color), 14 to 0x800 (business hours).
        // Id 0 sets 0x2, which every shop mask includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 153: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 159: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStatisticsBeanChange(com.pelvano.wfwh.bean.StatisticsBean StatisticsBean, int fieldId) {
        // Example: id 105 sets 0x1000, so in executeBindings 0x1000 & 0x70a4 is nonzero and the
        // bean is read, 0x1000 & 0x60a4 is 0 so the order count is skipped, and 0x1000 & 0x50a4 is
        // nonzero so only mboundView6 gets new money text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatisticsMoneyStringFormatJavaLangStringViewModelStatisticsMoney = null;
        ShopInfoBean viewModelShopInfo = null;
        java.lang.String viewModelCountToString = null;
        java.lang.String shopBusinessHoursStringFormatJavaLangStringShopBusinessHours = null;
        java.lang.String viewModelText = null;
        java.lang.String shopIsVerifiedText = null;
        boolean shopIsVerified = false;
        int shopIsVerifiedColor = 0;
        java.lang.String shopShopName = null;
        StatisticsBean viewModelStatistics = null;
        java.lang.String viewModelStatisticsOrderNumToString = null;
        boolean viewModelSwitchUnboxViewModelSwitch = false;
        // A null model is allowed: every read below falls back to null, 0, 0.0 or false instead of
        // throwing.
        MainMineViewModel viewModel = mViewModel;
        java.lang.String shopShopLogo = null;

        // 0x7fff covers flags 0 to 14; when none of them is set nothing is read, and every write
        // below is skipped too, because each write mask lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x4081 combines invalidate-all, the model bit and the count bit. For example, a
            // null count becomes 0 through safeUnbox and is shown as "0".
            if ((dirtyFlags & 0x4081L) != 0) {
                    // read viewModel.count
                    ObservableField<java.lang.Integer> viewModelCount = viewModel != null ? viewModel.getCount() : null;
                    // Registering slot 0 again points its listener at this model's count field, so
                    // later changes reach onCountFieldChange.
                    updateRegistration(0, viewModelCount);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count)
                    viewModelCountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null));
            }
            // 0x4f8a is the union of the four shop masks below, so any shop-related bit reads the
            // field and bean once, and the inner checks decide which values to recompute.
            if ((dirtyFlags & 0x4f8aL) != 0) {

                    // read viewModel.shopInfo
                    ObservableField<ShopInfoBean> viewModelShopInfoField = viewModel != null ? viewModel.getShopInfo() : null;
                    // The field is registered under slot 3 and the bean it holds under slot 1, so
                    // both a replaced bean and a property change on the same bean lead back here.
                    updateRegistration(3, viewModelShopInfoField);
                    viewModelShopInfo = viewModelShopInfoField != null ? viewModelShopInfoField.get() : null;
                    updateRegistration(1, viewModelShopInfo);
                    if ((dirtyFlags & 0x428aL) != 0 && viewModelShopInfo != null) {
                        // read viewModel.shopInfo.shopName
                        shopShopName = viewModelShopInfo.getShopName();
                    }
                    if ((dirtyFlags & 0x418aL) != 0 && viewModelShopInfo != null) {
                        // read viewModel.shopInfo.shopLogo
                        shopShopLogo = viewModelShopInfo.getShopLogo();
                    }
                    if ((dirtyFlags & 0x488aL) != 0) {
                        // read viewModel.shopInfo.businessHours
                        java.lang.String shopShopBusinessHours = viewModelShopInfo != null ? viewModelShopInfo.getBusinessHours() : null;
                        // The business_time string is the format pattern and the hours are its one
                        // argument; this also runs when the bean is null, passing null as the
                        // argument.
                        shopBusinessHoursStringFormatJavaLangStringShopBusinessHours = java.lang.String.format(mboundView5.getResources().getString(R.string.business_time), shopShopBusinessHours);
                    }
                    if ((dirtyFlags & 0x448aL) != 0) {
                        // read viewModel.shopInfo.isVerified == 1
                        shopIsVerified = (viewModelShopInfo != null ? viewModelShopInfo.getIsVerified() : 0) == 1;
                        if ((dirtyFlags & 0x448aL) != 0) {
                            // records which branch of the verified conditionals was taken
                            if (shopIsVerified) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                            } else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                            }
                        }
                        // The color and text are resolved through tvLevel's resources because
                        // tvLevel receives both in the write phase.
                        shopIsVerifiedColor = shopIsVerified ? ViewDataBinding.getColorFromResource(tvLevel, R.color.color_448aff) : ViewDataBinding.getColorFromResource(tvLevel, R.color.color_black_9);
                        shopIsVerifiedText = shopIsVerified ? tvLevel.getResources().getString(R.string.yirenzheng) : tvLevel.getResources().getString(R.string.weirenzheng);
                    }
            }
            if ((dirtyFlags & 0x4090L) != 0) {
                    // read viewModel.switchChecked
                    ObservableField<java.lang.Boolean> viewModelSwitch = viewModel != null ? viewModel.getSwitchChecked() : null;
                    updateRegistration(4, viewModelSwitch);
                    // safeUnbox turns a missing or null Boolean into false, so the switch is
                    // unchecked when there is no model.
                    viewModelSwitchUnboxViewModelSwitch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitch != null ? viewModelSwitch.get() : null);
            }
            // 0x70a4 is the union of the order-count and money masks, so the statistics field and
            // bean are read once for either one.
            if ((dirtyFlags & 0x70a4L) != 0) {

                    // read viewModel.statistics
                    ObservableField<StatisticsBean> viewModelStatisticsField = viewModel != null ? viewModel.getStatistics() : null;
                    updateRegistration(5, viewModelStatisticsField);
                    viewModelStatistics = viewModelStatisticsField != null ? viewModelStatisticsField.get() : null;
                    updateRegistration(2, viewModelStatistics);
                    // Mask 0x60a4 includes 0x2000, which the bean's property id 116 sets; without
                    // a bean the order count is 0 and is shown as "0".
                    if ((dirtyFlags & 0x60a4L) != 0) {
                        // read String.valueOf(viewModel.statistics.orderNum)
                        viewModelStatisticsOrderNumToString = java.lang.String.valueOf(viewModelStatistics != null ? viewModelStatistics.getOrderNum() : 0);
                    }
                    if ((dirtyFlags & 0x50a4L) != 0) {
                        // read viewModel.statistics.money
                        double viewModelStatisticsMoney = viewModelStatistics != null ? viewModelStatistics.getMoney() : 0.0;
                        // The price string is the format pattern and the money is boxed as a
                        // Double argument, using 0.0 when there is no bean.
                        viewModelStatisticsMoneyStringFormatJavaLangStringViewModelStatisticsMoney = java.lang.String.format(mboundView6.getResources().getString(R.string.price), java.lang.Double.valueOf(viewModelStatisticsMoney));
                    }
            }
            if ((dirtyFlags & 0x40c0L) != 0) {
                    // read viewModel.text
                    ObservableField<java.lang.String> viewModelTextField = viewModel != null ? viewModel.getText() : null;
                    // Slot 6 routes later changes to onTextFieldChange.
                    updateRegistration(6, viewModelTextField);
                    viewModelText = viewModelTextField != null ? viewModelTextField.get() : null;
            }
        }
            // The write phase reuses the read masks, so a view is set only when the value it shows
            // was recomputed in this pass; values that were not recomputed keep their defaults and
            // are never written.
            if ((dirtyFlags & 0x4090L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swNotify, viewModelSwitchUnboxViewModelSwitch);
            }
            if ((dirtyFlags & 0x40c0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelText);
            }
            if ((dirtyFlags & 0x428aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopShopName);
            }
            if ((dirtyFlags & 0x448aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, shopIsVerifiedText);
                this.tvLevel.setTextColor(shopIsVerifiedColor);
            }
            if ((dirtyFlags & 0x488aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, shopBusinessHoursStringFormatJavaLangStringShopBusinessHours);
            }
            if ((dirtyFlags & 0x50a4L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStatisticsMoneyStringFormatJavaLangStringViewModelStatisticsMoney);
            }
            if ((dirtyFlags & 0x60a4L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStatisticsOrderNumToString);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCountToString);
            }
            if ((dirtyFlags & 0x418aL) != 0) {
                // The logo value goes to BindingUtils.loadImageCircle, which is called with null
                // when there is no shop bean.
                BindingUtils.loadImageCircle(this.ivAvatar, shopShopLogo);
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.shopInfo value
        flag 2 (0x4L): viewModel.statistics value
        flag 3 (0x8L): viewModel.shopInfo
        flag 4 (0x10L): viewModel.switchChecked
        flag 5 (0x20L): viewModel.statistics
        flag 6 (0x40L): viewModel.text
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): shopInfo.shopLogo
        flag 9 (0x200L): shopInfo.shopName
        flag 10 (0x400L): shopInfo.isVerified
        flag 11 (0x800L): shopInfo.businessHours
        flag 12 (0x1000L): statistics.money
        flag 13 (0x2000L): statistics.orderNum
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
