/*
 * Holds a member statistics snapshot, both all-time totals and today's figures, for display
 * through Android data binding. Fastjson's @JSONField maps each snake_case JSON key onto a field.
 * Amounts are doubles and member counts are ints. Each getter is @Bindable and each setter stores
 * its value and then fires that property's BR id, so any layout bound to the bean redraws the
 * changed value.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @description 会员统计信息
 * */
public class MemberTotalStatisticsBean extends BaseObservable{

    /**
     * The name attribute ties this field to the JSON key. If the key is missing, the field keeps
     * its Java default of 0 or 0.0. Renaming the Java field does not change the key that is read.
     */
    @JSONField(name = "total_member_balance")
    private double totalMemberBalance;

    @JSONField(name = "total_member_num")
    private int totalMemberNum;

    @JSONField(name = "total_cash_back")
    private double totalCashBack;

    @JSONField(name = "total_cash_recharge")
    private double totalCashRecharge;

    @JSONField(name = "total_online_recharge")
    private double totalOnlineRecharge;

    @JSONField(name = "total_recharge")
    private double totalRecharge;

    @JSONField(name = "total_consume")
    private double totalConsume;


    /**
     * The fields below hold the figures for today, apart from the all-time totals above. Each has
     * its own binding id, so a screen can refresh one figure without rebinding the whole bean.
     */
    @JSONField(name = "today_activation_num")
    private int todayActivationNum;

    @JSONField(name = "today_cash_back")
    private double todayCashBack;

    @JSONField(name = "today_cash_recharge")
    private double todayCashRecharge;

    @JSONField(name = "today_online_recharge")
    private double todayOnlineRecharge;

    @JSONField(name = "today_total_consume")
    private double todayTotalConsume;

    @JSONField(name = "today_total_recharge")
    private double todayTotalRecharge;


    @Bindable
    public double getTodayCashBack() {
        return todayCashBack;
    }


    public void setTodayCashBack(double todayCashBack) {
        this.todayCashBack = todayCashBack;
        // The notify call comes after the assignment, so observers that re-read the getter see the
        // new value. It fires even when the value has not changed.
        notifyPropertyChanged(BR.todayCashBack);
    }

    @Bindable
    public double getTodayCashRecharge() {
        return todayCashRecharge;
    }


    public void setTodayCashRecharge(double todayCashRecharge) {
        this.todayCashRecharge = todayCashRecharge;
        notifyPropertyChanged(BR.todayCashRecharge);
    }

    @Bindable
    public double getTodayOnlineRecharge() {
        return todayOnlineRecharge;
    }


    public void setTodayOnlineRecharge(double todayOnlineRecharge) {
        this.todayOnlineRecharge = todayOnlineRecharge;
        notifyPropertyChanged(BR.todayOnlineRecharge);
    }

    @Bindable
    public double getTodayTotalConsume() {
        return todayTotalConsume;
    }


    public void setTodayTotalConsume(double todayTotalConsume) {
        this.todayTotalConsume = todayTotalConsume;
        notifyPropertyChanged(BR.todayTotalConsume);
    }

    @Bindable
    public double getTodayTotalRecharge() {
        return todayTotalRecharge;
    }


    public void setTodayTotalRecharge(double todayTotalRecharge) {
        this.todayTotalRecharge = todayTotalRecharge;
        notifyPropertyChanged(BR.todayTotalRecharge);
    }

    /**
     * This is an int property, unlike the double amounts, but it uses the same bindable getter and
     * notifying setter pattern.
     */
    @Bindable
    public int getTodayActivationNum() {
        return todayActivationNum;
    }

    public void setTodayActivationNum(int todayActivationNum) {
        this.todayActivationNum = todayActivationNum;
        // The id passed here must be the one generated for this getter. Passing a different BR id
        // would refresh the wrong view and leave this one stale.
        notifyPropertyChanged(BR.todayActivationNum);
    }


    @Bindable
    public double getTotalCashBack() {
        return totalCashBack;
    }

    public void setTotalCashBack(double totalCashBack) {
        this.totalCashBack = totalCashBack;
        notifyPropertyChanged(BR.totalCashBack);
    }

    @Bindable
    public double getTotalCashRecharge() {
        return totalCashRecharge;
    }

    public void setTotalCashRecharge(double totalCashRecharge) {
        this.totalCashRecharge = totalCashRecharge;
        notifyPropertyChanged(BR.totalCashRecharge);
    }

    @Bindable
    public double getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(double totalConsume) {
        this.totalConsume = totalConsume;
        notifyPropertyChanged(BR.totalConsume);
    }

    /**
     * This is the combined balance across members, read from the total_member_balance key.
     */
    @Bindable
    public double getTotalMemberBalance() {
        return totalMemberBalance;
    }

    public void setTotalMemberBalance(double totalMemberBalance) {
        this.totalMemberBalance = totalMemberBalance;
        notifyPropertyChanged(BR.totalMemberBalance);
    }

    @Bindable
    public int getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(int totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
        // Every setter in this class follows the same rule: assign the field, then notify with the
        // id that matches its own getter.
        notifyPropertyChanged(BR.totalMemberNum);
    }

    @Bindable
    public double getTotalOnlineRecharge() {
        return totalOnlineRecharge;
    }

    public void setTotalOnlineRecharge(double totalOnlineRecharge) {
        this.totalOnlineRecharge = totalOnlineRecharge;
        notifyPropertyChanged(BR.totalOnlineRecharge);
    }

    @Bindable
    public double getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(double totalRecharge) {
        this.totalRecharge = totalRecharge;
        notifyPropertyChanged(BR.totalRecharge);
    }
}
