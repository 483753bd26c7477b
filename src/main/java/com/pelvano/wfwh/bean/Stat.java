/*
 * Observable summary of six order and turnover figures. Each getter is @Bindable, and each setter
 * stores the value and then calls notifyPropertyChanged for that property so bound views refresh.
 * Nothing here computes the averages or maxima; the values arrive already calculated and are kept
 * as set.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

public class Stat extends BaseObservable {

    /**
     * allOrder and maxOrder are int, while aveOrder and the turnover figures are double, so an
     * average can hold a fraction but an order total or maximum cannot.
     */
    private int allOrder;//总流水

    private double allTurnover;//总利润

    private double aveOrder;//平均流水

    private double aveTurnover;//日均利润

    private int maxOrder;//最高流水

    private double maxTurnover;//日最高利润

    @Bindable
    public int getAllOrder() {
        return allOrder;
    }

    @Bindable
    public double getAllTurnover() {
        return allTurnover;
    }

    @Bindable
    public double getAveOrder() {
        return aveOrder;
    }

    @Bindable
    public double getAveTurnover() {
        return aveTurnover;
    }

    @Bindable
    public int getMaxOrder() {
        return maxOrder;
    }

    @Bindable
    public double getMaxTurnover() {
        return maxTurnover;
    }

    /**
     * Setting one figure never updates the others; for example, raising allOrder leaves aveOrder
     * unchanged.
     */
    public void setAllOrder(int allOrder) {
        this.allOrder = allOrder;
        notifyPropertyChanged(BR.allOrder);
    }

    public void setAllTurnover(double allTurnover) {
        this.allTurnover = allTurnover;
        notifyPropertyChanged(BR.allTurnover);
    }

    public void setAveOrder(double aveOrder) {
        this.aveOrder = aveOrder;
        notifyPropertyChanged(BR.aveOrder);
    }

    public void setAveTurnover(double aveTurnover) {
        this.aveTurnover = aveTurnover;
        notifyPropertyChanged(BR.aveTurnover);
    }

    public void setMaxOrder(int maxOrder) {
        this.maxOrder = maxOrder;
        notifyPropertyChanged(BR.maxOrder);
    }

    public void setMaxTurnover(double maxTurnover) {
        this.maxTurnover = maxTurnover;
        notifyPropertyChanged(BR.maxTurnover);
    }
}
