/*
 * Binds a statistics screen to a MainStatisticsViewModel, writing figures from two StatisticsBean
 * objects into sixteen text views. The view model supplies two ObservableField holders, and
 * executeBindings reads each holder and its bean, registers observers on all four, and builds
 * texts with String.format and the price string, or String.valueOf for order counts. A single long
 * dirtyFlags word has one bit per source and per bean property, so setViewModel and the change
 * handlers only set bits and request a rebind. executeBindings then rebuilds just the texts whose
 * mask overlaps the bits that are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.StatisticsBean;
import com.pelvano.wfwh.ui.main.viewmodel.MainStatisticsViewModel;

/**
 * Unchecked warnings are suppressed for the casts to ObservableField<StatisticsBean> in
 * onFieldChange, which type erasure cannot verify.
 */
@SuppressWarnings("unchecked")
public class StatisticsBinding extends FragmentMainStatisticsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps ids of the parent binding's views that no expression writes to slots 17 to 33;
        // slots 0 to 16 hold the root and the sixteen views this binding writes to.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_status, 17);
        viewsWithIds.put(R.id.textView17, 18);
        viewsWithIds.put(R.id.view, 19);
        viewsWithIds.put(R.id.textView18, 20);
        viewsWithIds.put(R.id.textView20, 21);
        viewsWithIds.put(R.id.textView22, 22);
        viewsWithIds.put(R.id.textView24, 23);
        viewsWithIds.put(R.id.textView27, 24);
        viewsWithIds.put(R.id.textView28, 25);
        viewsWithIds.put(R.id.textView55, 26);
        viewsWithIds.put(R.id.view1, 27);
        viewsWithIds.put(R.id.view_tabs, 28);
        viewsWithIds.put(R.id.textView56, 29);
        viewsWithIds.put(R.id.textView0, 30);
        viewsWithIds.put(R.id.textView59, 31);
        viewsWithIds.put(R.id.textView60, 32);
        viewsWithIds.put(R.id.textView63, 33);
    }
    // views
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView refundText;
    /**
     * Text views kept in this class rather than the parent; executeBindings writes the payment and
     * promotion figures into them.
     */
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView9;

    public StatisticsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-four slots: index 0 is the root refresh layout, 1 to 16 the written text views,
        // and 17 to 33 the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }
    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the count of observed local fields, matching the four cases in
        // onFieldChange; the views that follow are the parent's, picked out by slot.
        super(bindingComponent, root, 4
            , (com.angcyo.tablayout.DslTabLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[17]
            );
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        // Each view this binding writes to has the layout tag it carried during mapping cleared.
        this.refreshLayout.setTag(null);
        this.refundText = (android.widget.TextView) bindings[12];
        this.refundText.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Views owned by the parent binding that expressions write to are cleared the same way.
        this.yesterdaySalesText.setTag(null);
        this.weekSalesText.setTag(null);
        this.monthSalesText.setTag(null);
        this.totalSalesText.setTag(null);
        this.refundCountText.setTag(null);
        this.averageOrderText.setTag(null);
        this.unitPriceText.setTag(null);
        this.favoriteCountText.setTag(null);
        this.cartCountText.setTag(null);
        setRootTag(root);
        // Runs last because the first pass reads every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200000 is not a source or property bit, but every mask in executeBindings
                // includes it, so the next pass recomputes and writes all sixteen texts.
                dirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 202 is accepted; any other id stores nothing and returns false.
        if (202 == variableId) {
            setViewModel((com.pelvano.wfwh.ui.main.viewmodel.MainStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelvano.wfwh.ui.main.viewmodel.MainStatisticsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both branch masks and in every text mask, so a new view model makes
            // the next pass re-read both holders and rewrite every text.
            dirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own property 202 before scheduling the rebind.
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 and 3 are the two holders,
        // while 1 and 2 are the beans those holders returned on the last pass.
        switch (localFieldId) {
            case 0 :
                return onChangeOtherStatisticsField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean>) object, fieldId);
            case 1 :
                return onChangeOtherStatistics((com.pelvano.wfwh.bean.StatisticsBean) object, fieldId);
            case 2 :
                return onChangeStatistics((com.pelvano.wfwh.bean.StatisticsBean) object, fieldId);
            case 3 :
                return onChangeStatisticsField((androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean>) object, fieldId);
        }
        // An unknown slot sets no bit and requests no rebind.
        return false;
    }
    public final boolean onChangeOtherStatisticsField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean> OtherStatisticsField, int fieldId) {
        // fieldId 0 arrives when a new value is set into the holder; bit 0x1 makes the next pass
        // fetch the new bean and move the slot 1 observer onto it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives changes from the bean last read from the other-statistics holder, registered as
     * slot 1.
     */
    public final boolean onChangeOtherStatistics(com.pelvano.wfwh.bean.StatisticsBean OtherStatistics, int fieldId) {
        // Each property id sets its own bit so that only the matching text is recomputed. For
        // example, id 134 sets 0x400, and only the mboundView6 mask 0x200413 tests that bit.
        // Unknown ids return false.
        if (fieldId == 0) {
            // Id 0 means the whole bean changed; 0x2 is in all six first-branch text masks, so
            // every one of those texts is rebuilt.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives changes from the bean read from the statistics holder in slot 2; it handles the
     * seven ids the other bean uses plus 122, 124, 121 and 123 for its four extra texts.
     */
    public final boolean onChangeStatistics(com.pelvano.wfwh.bean.StatisticsBean Statistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in all ten second-branch text masks, so a whole-bean change rebuilds
                    // all of them.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    // Example: id 122 sets 0x20000, which only the mask 0x22001c tests, so only
                    // mboundView13 receives a new payByCash text.
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatisticsField(androidx.databinding.ObservableField<com.pelvano.wfwh.bean.StatisticsBean> StatisticsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new value in the statistics holder sets 0x8, so the next pass reads the
                    // new bean and moves the slot 2 observer to it.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock before any work, so a change that arrives
        // during the pass sets fresh bits and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so both branches use the same view model even if setViewModel
        // runs during the pass.
        MainStatisticsViewModel viewModel = this.viewModel;
        // Each text stays null unless it is computed below; each setText further down tests the
        // same mask that computed its text, so a null from skipping is never written.
        String otherRefundMoneyText = null;
        String otherPromotionPriceText = null;
        String otherAvgPriceText = null;
        String otherTotalRetailPriceText = null;
        String otherMoneyText = null;
        String otherOrderNumText = null;
        String totalRetailPriceText = null;
        String payByCashText = null;
        String orderNumText = null;
        String promotionPriceText = null;
        String payByAlipayText = null;
        String moneyText = null;
        String payByMemberText = null;
        String avgPriceText = null;
        String refundMoneyText = null;
        String payByWechatText = null;
        // 0x3fffff covers bits 0 to 21, every bit this class uses.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // 0x2007f3 combines the full-refresh bit, 0x10, the other-statistics slots 0x1 and
            // 0x2, and its six property bits from 0x20 to 0x400; changes to the other bean alone
            // therefore skip the second branch.
            if ((dirtyFlags & 0x2007f3L) != 0) {
                ObservableField<StatisticsBean> otherStatisticsField = null;
                if (viewModel != null) {
                    // A null view model leaves the holder null, which in turn leaves the bean
                    // null.
                    otherStatisticsField = viewModel.getOtherStatistics();
                }
                // Re-registers slot 0 on the holder returned now, so later sets on that holder
                // reach onChangeOtherStatisticsField.
                updateRegistration(0, otherStatisticsField);
                StatisticsBean otherStatistics = null;
                if (otherStatisticsField != null) {
                    otherStatistics = otherStatisticsField.get();
                }
                // Slot 1 then follows the bean now held, so its property changes reach
                // onChangeOtherStatistics.
                updateRegistration(1, otherStatistics);

                if ((dirtyFlags & 0x200413L) != 0) {
                    // A missing bean shows as 0.0; for example, with no view model the text is the
                    // price pattern applied to 0.0.
                    double value = otherStatistics != null ? otherStatistics.getRefundMoney() : 0.0;
                    // The pattern is taken from the view's resources and given one boxed double,
                    // so it must accept a single floating-point argument or String.format throws.
                    otherRefundMoneyText = String.format(mboundView6.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x200093L) != 0) {
                    double value = otherStatistics != null ? otherStatistics.getPromotionPrice() : 0.0;
                    otherPromotionPriceText = String.format(monthSalesText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x200213L) != 0) {
                    double value = otherStatistics != null ? otherStatistics.getAvgPrice() : 0.0;
                    otherAvgPriceText = String.format(refundCountText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x200053L) != 0) {
                    double value = otherStatistics != null ? otherStatistics.getTotalRetailPrice() : 0.0;
                    otherTotalRetailPriceText = String.format(weekSalesText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x200033L) != 0) {
                    double value = otherStatistics != null ? otherStatistics.getMoney() : 0.0;
                    otherMoneyText = String.format(yesterdaySalesText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x200113L) != 0) {
                    // Order counts use String.valueOf instead of the price pattern, so a missing
                    // bean shows a plain 0.
                    otherOrderNumText = String.valueOf(otherStatistics != null ? otherStatistics.getOrderNum() : 0);
                }
            }

            // 0x3ff81c combines the full-refresh bit, 0x10, the statistics slots 0x4 and 0x8, and
            // the ten property bits from 0x800 to 0x100000.
            if ((dirtyFlags & 0x3ff81cL) != 0) {
                ObservableField<StatisticsBean> statisticsField = null;
                if (viewModel != null) {
                    statisticsField = viewModel.getStatistics();
                }
                // Slot 3 is re-pointed at the current holder and slot 2 at its bean, following the
                // same steps as the first branch.
                updateRegistration(3, statisticsField);
                StatisticsBean statistics = null;
                if (statisticsField != null) {
                    statistics = statisticsField.get();
                }
                updateRegistration(2, statistics);

                // Example: id 193 on this bean sets 0x1000, which among the text masks only
                // 0x20101c tests, so only unitPriceText gets the reformatted total retail price.
                if ((dirtyFlags & 0x20101cL) != 0) {
                    double value = statistics != null ? statistics.getTotalRetailPrice() : 0.0;
                    totalRetailPriceText = String.format(unitPriceText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x22001cL) != 0) {
                    double value = statistics != null ? statistics.getPayByCash() : 0.0;
                    payByCashText = String.format(mboundView13.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x20401cL) != 0) {
                    orderNumText = String.valueOf(statistics != null ? statistics.getOrderNum() : 0);
                }
                if ((dirtyFlags & 0x20201cL) != 0) {
                    double value = statistics != null ? statistics.getPromotionPrice() : 0.0;
                    promotionPriceText = String.format(mboundView9.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x28001cL) != 0) {
                    double value = statistics != null ? statistics.getPayByAlipay() : 0.0;
                    payByAlipayText = String.format(mboundView15.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x20081cL) != 0) {
                    double value = statistics != null ? statistics.getMoney() : 0.0;
                    moneyText = String.format(averageOrderText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x30001cL) != 0) {
                    double value = statistics != null ? statistics.getPayByMember() : 0.0;
                    payByMemberText = String.format(mboundView16.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x20801cL) != 0) {
                    double value = statistics != null ? statistics.getAvgPrice() : 0.0;
                    avgPriceText = String.format(cartCountText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x21001cL) != 0) {
                    double value = statistics != null ? statistics.getRefundMoney() : 0.0;
                    refundMoneyText = String.format(refundText.getResources().getString(R.string.price), Double.valueOf(value));
                }
                if ((dirtyFlags & 0x24001cL) != 0) {
                    double value = statistics != null ? statistics.getPayByWechat() : 0.0;
                    payByWechatText = String.format(mboundView14.getResources().getString(R.string.price), Double.valueOf(value));
                }
            }
        }
        // Views are written only after every text is built, so both beans are read before any view
        // changes.
        if ((dirtyFlags & 0x21001cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundText, refundMoneyText);
        }
        if ((dirtyFlags & 0x22001cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, payByCashText);
        }
        if ((dirtyFlags & 0x24001cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, payByWechatText);
        }
        if ((dirtyFlags & 0x28001cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, payByAlipayText);
        }
        if ((dirtyFlags & 0x30001cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, payByMemberText);
        }
        // mboundView6 shows the other bean's refund money, while refundText above shows the
        // statistics bean's; bits 0x400 and 0x10000 keep their updates apart.
        if ((dirtyFlags & 0x200413L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, otherRefundMoneyText);
        }
        if ((dirtyFlags & 0x20201cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, promotionPriceText);
        }
        // These five writes, plus mboundView6, take texts from the other-statistics bean; the four
        // writes after refundCountText take texts from the statistics bean.
        if ((dirtyFlags & 0x200033L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesterdaySalesText, otherMoneyText);
        }
        if ((dirtyFlags & 0x200053L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekSalesText, otherTotalRetailPriceText);
        }
        if ((dirtyFlags & 0x200093L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthSalesText, otherPromotionPriceText);
        }
        if ((dirtyFlags & 0x200113L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSalesText, otherOrderNumText);
        }
        if ((dirtyFlags & 0x200213L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundCountText, otherAvgPriceText);
        }
        if ((dirtyFlags & 0x20081cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageOrderText, moneyText);
        }
        if ((dirtyFlags & 0x20101cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPriceText, totalRetailPriceText);
        }
        if ((dirtyFlags & 0x20401cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteCountText, orderNumText);
        }
        if ((dirtyFlags & 0x20801cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cartCountText, avgPriceText);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
