/*
 * Describes a cash coupon as an observable bean, adding a code, text, switches, a status and
 * counts to the shared fields of CouponBaseBean. Each bindable setter assigns first and then calls
 * notifyPropertyChanged, so bound views redraw with the new value. Most switches are ints, while
 * isEnable and isNotExpire are booleans that start false. The counts are kept independently with
 * no check between them.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;

public class CashCouponBean extends CouponBaseBean {

    private String cashCouponCode = "";
    private String introduce = "";
    private boolean isEnable = false;
    private boolean isNotExpire = false;
    private int openDoubleDiscounts;
    private int openReceiveAfterPay;
    /**
     * This is the only int switch with a non-zero default: openReceiveInYSC starts at 1 and the
     * others start at 0.
     */
    private int openReceiveInYSC = 1;
    private int openShareFission;
    private int orderStatus;
    private int overCount;
    private int receiveMaxCount;
    private String title = "";
    private int totalCount;
    private int useCount;

    @Bindable
    public String getCashCouponCode() {
        return this.cashCouponCode;
    }

    @Bindable
    public String getIntroduce() {
        return this.introduce;
    }

    public int getOpenDoubleDiscounts() {
        return this.openDoubleDiscounts;
    }

    @Bindable
    public int getOpenReceiveAfterPay() {
        return this.openReceiveAfterPay;
    }

    @Bindable
    public int getOpenReceiveInYSC() {
        return this.openReceiveInYSC;
    }

    @Bindable
    public int getOpenShareFission() {
        return this.openShareFission;
    }

    @Bindable
    public int getOrderStatus() {
        return this.orderStatus;
    }

    @Bindable
    public int getOverCount() {
        return this.overCount;
    }

    @Bindable
    public int getReceiveMaxCount() {
        return this.receiveMaxCount;
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    @Bindable
    public int getTotalCount() {
        return this.totalCount;
    }

    @Bindable
    public int getUseCount() {
        return this.useCount;
    }

    /**
     * For boolean getters named isX, data binding names the property x. That is why the setters
     * below notify enable and notExpire.
     */
    @Bindable
    public boolean isEnable() {
        return this.isEnable;
    }

    @Bindable
    public boolean isNotExpire() {
        return this.isNotExpire;
    }

    public void setCashCouponCode(String CashCouponCode) {
        this.cashCouponCode = CashCouponCode;

        notifyPropertyChanged(BR.cashCouponCode);
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;

        notifyPropertyChanged(BR.enable);
    }

    public void setIntroduce(String Introduce) {
        this.introduce = Introduce;

        notifyPropertyChanged(BR.introduce);
    }

    public void setNotExpire(boolean isNotExpire) {
        this.isNotExpire = isNotExpire;

        notifyPropertyChanged(BR.notExpire);
    }

    public void setOpenDoubleDiscounts(int OpenDoubleDiscounts) {
        this.openDoubleDiscounts = OpenDoubleDiscounts;
    }

    public void setOpenReceiveAfterPay(int OpenReceiveAfterPay) {
        this.openReceiveAfterPay = OpenReceiveAfterPay;

        notifyPropertyChanged(BR.openReceiveAfterPay);
    }

    public void setOpenReceiveInYSC(int OpenReceiveInYSC) {
        this.openReceiveInYSC = OpenReceiveInYSC;

        notifyPropertyChanged(BR.openReceiveInYSC);
    }

    public void setOpenShareFission(int OpenShareFission) {
        this.openShareFission = OpenShareFission;

        notifyPropertyChanged(BR.openShareFission);
    }

    public void setOrderStatus(int OrderStatus) {
        this.orderStatus = OrderStatus;

        notifyPropertyChanged(BR.orderStatus);
    }

    public void setOverCount(int OverCount) {

        this.overCount = OverCount;
        notifyPropertyChanged(BR.overCount);
    }

    /**
     * Any int is kept, including 0. Nothing compares the maximum with totalCount or overCount.
     */
    public void setReceiveMaxCount(int receiveMaxCount) {
        this.receiveMaxCount = receiveMaxCount;

        notifyPropertyChanged(BR.receiveMaxCount);
    }

    /**
     * The title lives only in this class, because CouponBaseBean has no title field to keep in
     * step.
     */
    public void setTitle(String Title) {
        this.title = Title;

        notifyPropertyChanged(BR.title);
    }

    public void setTotalCount(int TotalCount) {
        this.totalCount = TotalCount;

        notifyPropertyChanged(BR.totalCount);
    }

    public void setUseCount(int UseCount) {
        this.useCount = UseCount;

        notifyPropertyChanged(BR.useCount);
    }
}
