/*
 * Base class for observable coupon beans such as CashCouponBean, holding the batch id, creation
 * time, expiry and two prices. Each getter is @Bindable and each setter assigns before calling
 * notifyPropertyChanged, so subclasses inherit notifications for these fields. The class
 * implements Serializable, so a subclass's own non-transient fields also become part of the
 * serialised form.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class CouponBaseBean extends BaseObservable implements Serializable {

    private long cashCouponBatchOrderId;
    private String createTime = "";
    private String expireDay = "";
    /**
     * The minimum spend and the face value are stored as given, and nothing here compares price
     * with minUsePrice.
     */
    private double minUsePrice;
    private double price;

    @Bindable
    public long getCashCouponBatchOrderId() {
        return this.cashCouponBatchOrderId;
    }

    @Bindable
    public String getCreateTime() {
        return this.createTime;
    }

    @Bindable
    public String getExpireDay() {
        return this.expireDay;
    }

    @Bindable
    public double getMinUsePrice() {
        return this.minUsePrice;
    }

    @Bindable
    public double getPrice() {
        return this.price;
    }

    public void setCashCouponBatchOrderId(long CashCouponBatchOrderId) {
        this.cashCouponBatchOrderId = CashCouponBatchOrderId;

        notifyPropertyChanged(BR.cashCouponBatchOrderId);
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
        notifyPropertyChanged(BR.createTime);
    }

    public void setExpireDay(String ExpireDay) {
        this.expireDay = ExpireDay;
        notifyPropertyChanged(BR.expireDay);
    }

    public void setMinUsePrice(double MinUsePrice) {
        this.minUsePrice = MinUsePrice;
        notifyPropertyChanged(BR.minUsePrice);
    }

    public void setPrice(double Price) {
        this.price = Price;
        notifyPropertyChanged(BR.price);
    }

}
