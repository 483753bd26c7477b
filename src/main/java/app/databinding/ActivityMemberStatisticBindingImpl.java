/*
 * Shows member statistics from a MemberStatisticViewModel in ten text views: eight values
 * formatted as prices and two plain counts. Listening happens at two levels. Slot 0 watches the
 * observable that holds the bean, and slot 1 watches the bean itself. So both replacing the bean
 * and changing one of its properties reach onFieldChange, which raises a bit in the shared
 * dirtyFlags field. executeBindings then takes and clears the flags under the lock, re-reads the
 * chain of model, observable and bean, and formats and writes only the texts whose masks are hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.MemberTotalStatisticsBean;
import com.pelvano.wfwh.ui.member.viewmodel.MemberStatisticViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the statistics bean from MemberStatisticViewModel to ten text views. The bits are 0x1 the
 * statistics field, 0x2 the bean as a whole, 0x4 the view model, 0x8 to 0x1000 single bean
 * properties and 0x2000 full invalidation. Each text mask is 0x2007 plus its property bit; for
 * example, 0x2027 = 0x2000 | 0x20 | 0x7 serves growthText.
 */
public class ActivityMemberStatisticBindingImpl extends MemberStatisticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the bindings index of each plain view with an id. Together with the bound views in
     * slots 0 to 10, the constructor reads indices 0 to 24, which fits the 25 slots requested
     * during mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.textView7, 14);
        sViewsWithIds.put(R.id.textView8, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.layout_total_recharge, 18);
        sViewsWithIds.put(R.id.tv_total_recharge_desc, 19);
        sViewsWithIds.put(R.id.btn_recharge_bill, 20);
        sViewsWithIds.put(R.id.constraintLayout2, 21);
        sViewsWithIds.put(R.id.layout_member_total_use, 22);
        sViewsWithIds.put(R.id.layout_total_member_num, 23);
        sViewsWithIds.put(R.id.btn_history, 24);
    }

    /**
     * Starts fully set, but the constructor's invalidateAll narrows it to 0x2000, which every text
     * mask contains.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityMemberStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, sViewsWithIds));
    }

    public ActivityMemberStatisticBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // The count of 2 reserves the two listener slots that executeBindings fills: 0 for the
        // statistics observable and 1 for the bean.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[24]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repeatRateText.setTag(null);
        this.activeMemberText.setTag(null);
        this.yearNewText.setTag(null);
        this.yearActiveText.setTag(null);
        this.growthText.setTag(null);
        this.averageText.setTag(null);
        this.totalMemberText.setTag(null);
        this.conversionText.setTag(null);
        this.remarkText.setTag(null);
        this.retentionText.setTag(null);
        // The root is tagged only after the view tags are cleared. invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 alone refreshes all ten texts, because each text mask includes it.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 202 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (202 == variableId) {
            setViewModel((MemberStatisticViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemberStatisticViewModel ViewModel) {
        // With a null model the bean is null too. Every price then formats 0.0 and every count
        // shows "0", rather than the texts being cleared.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The two slots deliver different objects: slot 0 passes the ObservableField and slot 1
        // passes the bean itself. Each cast must match what executeBindings registered in that
        // slot.
        switch (localFieldId) {
            case 0:
                return onStatisticsChanged((ObservableField<MemberTotalStatisticsBean>) object, fieldId);
            case 1:
                return onBeanChanged((MemberTotalStatisticsBean) object, fieldId);
        }
        return false;
    }

    public final boolean onStatisticsChanged(ObservableField<MemberTotalStatisticsBean> ViewModelStatistics, int fieldId) {
        // Only fieldId 0, the change of the field's whole value, marks 0x1. Because every text
        // mask holds 0x1, swapping the bean refreshes all ten texts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Each bean property id marks the dirty flag of the text that shows it.
    public final boolean onBeanChanged(MemberTotalStatisticsBean MemberTotalStatisticsBeanStatistics, int fieldId) {
        // fieldId 0 means the bean reported a change to all its properties. 0x2 is in every text
        // mask, so all ten texts refresh. A property id not listed below returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // For example, id 181 sets 0x8. Only averageText's mask 0x200f = 0x2000 | 0x8 | 0x7
            // contains that bit, so only averageText is rebuilt.
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under one lock keeps any change made during this pass as a
            // fresh bit for the next pass.
            this.dirtyFlags = 0L;
        }
        MemberStatisticViewModel viewModel = this.viewModel;
        String totalConsumeValue = null;
        String todayCashBackValue;
        String todayCashRechargeValue;
        String todayTotalConsumeValue;
        String todayOnlineRechargeValue;
        String todayActivationNumValue;
        String totalMemberNumValue;
        String todayTotalRechargeValue;
        String totalMemberBalanceValue;
        String totalRechargeValue;

        // 0x3fff covers bits 0x1 through 0x2000. The chain of model, observable and bean is read
        // whenever any of them is set, so every formatter below works from the same bean.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            ObservableField<MemberTotalStatisticsBean> viewModelStatistics = null;
            if (viewModel != null) {
                viewModelStatistics = viewModel.getStatistics();
            }
            // Registering both slots on every pass moves the listeners to a swapped observable or
            // bean. Each slot is cleared when its object is null.
            updateRegistration(0, viewModelStatistics);
            MemberTotalStatisticsBean bean = null;
            if (viewModelStatistics != null) {
                bean = viewModelStatistics.get();
            }
            updateRegistration(1, bean);
            if ((dirtyFlags & 0x2027L) != 0L) {
                double todayCashBack = bean != null ? bean.getTodayCashBack() : 0.0;
                // The price pattern is read from the resources of the view that will show the
                // value, and String.format fills it with the boxed double. A null bean formats
                // 0.0.
                todayCashBackValue = String.format(growthText.getResources().getString(R.string.price), Double.valueOf(todayCashBack));
            } else {
                todayCashBackValue = null;
            }
            if ((dirtyFlags & 0x2047L) != 0L) {
                double todayCashRecharge = bean != null ? bean.getTodayCashRecharge() : 0.0;
                todayCashRechargeValue = String.format(yearNewText.getResources().getString(R.string.price), Double.valueOf(todayCashRecharge));
            } else {
                todayCashRechargeValue = null;
            }
            if ((dirtyFlags & 0x2087L) != 0L) {
                double todayTotalConsume = bean != null ? bean.getTodayTotalConsume() : 0.0;
                todayTotalConsumeValue = String.format(repeatRateText.getResources().getString(R.string.price), Double.valueOf(todayTotalConsume));
            } else {
                todayTotalConsumeValue = null;
            }
            if ((dirtyFlags & 0x2017L) != 0L) {
                double todayOnlineRecharge = bean != null ? bean.getTodayOnlineRecharge() : 0.0;
                todayOnlineRechargeValue = String.format(yearActiveText.getResources().getString(R.string.price), Double.valueOf(todayOnlineRecharge));
            } else {
                todayOnlineRechargeValue = null;
            }
            // The counts skip the price pattern and go through String.valueOf, so a null bean
            // yields "0".
            todayActivationNumValue = (dirtyFlags & 0x2107L) != 0L
                    ? String.valueOf(bean != null ? bean.getTodayActivationNum() : 0) : null;
            if ((dirtyFlags & 0x2207L) != 0L) {
                double totalRecharge = bean != null ? bean.getTotalRecharge() : 0.0;
                totalRechargeValue = String.format(remarkText.getResources().getString(R.string.price), Double.valueOf(totalRecharge));
            } else {
                totalRechargeValue = null;
            }
            // 0x3007 = 0x2000 | 0x1000 | 0x7. Property id 190 sets 0x1000, so only totalMemberText
            // reacts to it.
            totalMemberNumValue = (dirtyFlags & 0x3007L) != 0L
                    ? String.valueOf(bean != null ? bean.getTotalMemberNum() : 0) : null;
            if ((dirtyFlags & 0x200fL) != 0L) {
                double todayTotalRecharge = bean != null ? bean.getTodayTotalRecharge() : 0.0;
                todayTotalRechargeValue = String.format(averageText.getResources().getString(R.string.price), Double.valueOf(todayTotalRecharge));
            } else {
                todayTotalRechargeValue = null;
            }
            if ((dirtyFlags & 0x2407L) != 0L) {
                double totalMemberBalance = bean != null ? bean.getTotalMemberBalance() : 0.0;
                totalMemberBalanceValue = String.format(retentionText.getResources().getString(R.string.price), Double.valueOf(totalMemberBalance));
            } else {
                totalMemberBalanceValue = null;
            }
            // When this mask misses, totalConsumeValue keeps its null initializer.
            if ((dirtyFlags & 0x2807L) != 0L) {
                double totalConsume = bean != null ? bean.getTotalConsume() : 0.0;
                totalConsumeValue = String.format(conversionText.getResources().getString(R.string.price), Double.valueOf(totalConsume));
            }
        } else {
            // All values are null here, but none is written: every setter mask below lies inside
            // 0x3fff, the check that led to this branch.
            totalConsumeValue = null;
            totalRechargeValue = null;
            totalMemberNumValue = null;
            todayTotalRechargeValue = null;
            totalMemberBalanceValue = null;
            todayCashBackValue = null;
            todayCashRechargeValue = null;
            todayOnlineRechargeValue = null;
            todayActivationNumValue = null;
            todayTotalConsumeValue = null;
        }
        // The texts take these values: repeatRateText todayTotalConsume, activeMemberText the
        // activation count, yearNewText todayCashRecharge and yearActiveText todayOnlineRecharge.
        // growthText takes todayCashBack, averageText todayTotalRecharge, totalMemberText the
        // member count, conversionText totalConsume, remarkText totalRecharge and retentionText
        // totalMemberBalance. Each text is written only under the mask that computed its value.
        if ((dirtyFlags & 0x2087L) != 0L) {
            TextViewBindingAdapter.setText(this.repeatRateText, todayTotalConsumeValue);
        }
        if ((dirtyFlags & 0x2107L) != 0L) {
            TextViewBindingAdapter.setText(this.activeMemberText, todayActivationNumValue);
        }
        if ((dirtyFlags & 0x2047L) != 0L) {
            TextViewBindingAdapter.setText(this.yearNewText, todayCashRechargeValue);
        }
        if ((dirtyFlags & 0x2017L) != 0L) {
            TextViewBindingAdapter.setText(this.yearActiveText, todayOnlineRechargeValue);
        }
        if ((dirtyFlags & 0x2027L) != 0L) {
            TextViewBindingAdapter.setText(this.growthText, todayCashBackValue);
        }
        if ((dirtyFlags & 0x200fL) != 0L) {
            TextViewBindingAdapter.setText(this.averageText, todayTotalRechargeValue);
        }
        if ((dirtyFlags & 0x3007L) != 0L) {
            TextViewBindingAdapter.setText(this.totalMemberText, totalMemberNumValue);
        }
        if ((dirtyFlags & 0x2807L) != 0L) {
            TextViewBindingAdapter.setText(this.conversionText, totalConsumeValue);
        }
        if ((dirtyFlags & 0x2207L) != 0L) {
            TextViewBindingAdapter.setText(this.remarkText, totalRechargeValue);
        }
        if ((dirtyFlags & 0x2407L) != 0L) {
            TextViewBindingAdapter.setText(this.retentionText, totalMemberBalanceValue);
        }
    }
}
