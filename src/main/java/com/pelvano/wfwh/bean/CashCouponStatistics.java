/*
 * Holds observable coupon statistics: a tag, a used count, a total amount and a deduction amount.
 * Each setter assigns the value and then notifies bound views of that property. All four fields
 * start at zero or an empty string. The two amounts are independent, and nothing here computes one
 * from the other.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

public class CashCouponStatistics extends BaseObservable {

    private double deductionAmount = 0.0D;
    private String tag = "";
    private double totalAmount = 0.0D;
    private int usedCount = 0;

    @Bindable
    public double getDeductionAmount() {
        return this.deductionAmount;
    }

    @Bindable
    public String getTag() {
        return this.tag;
    }

    @Bindable
    public double getTotalAmount() {
        return this.totalAmount;
    }

    @Bindable
    public int getUsedCount() {
        return this.usedCount;
    }

    public void setDeductionAmount(double deductionAmount) {
        this.deductionAmount = deductionAmount;

        notifyPropertyChanged(BR.deductionAmount);
    }

    public void setTag(String tag) {
        this.tag = tag;

        notifyPropertyChanged(BR.tag);
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;

        notifyPropertyChanged(BR.totalAmount);
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;

        notifyPropertyChanged(BR.usedCount);
    }

}
