/*
 * Observable record of one product of a goods item, holding numeric prices and stock beside string
 * copies used for editing. setEditStr fills the strings from the numbers, setValue parses them
 * back through the notifying setters, and setNeedCheck marks a product whose edit fields hold
 * input. Strings and numbers are not kept in step automatically, so setEditStr has to run before
 * the strings are shown and setValue after they are edited. isSelect and needCheck are plain state
 * without notification.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.Locale;

public class GoodsProduct extends BaseObservable {
    private String barCode = "";
    private double costPrice;
    private double foodBoxPrice;
    private String foodBoxPriceStr = "";
    private boolean isSelect;
    private long goodsId;
    private double memberPrice;
    private String memberPriceStr = "";
    /**
     * Set either directly or by the no-argument setNeedCheck; neither path notifies bound views.
     */
    private boolean needCheck;
    private long productId;
    private double retailPrice;
    private String retailPriceStr = "";
    private int stockCount;
    private String stockCountStr = "";
    private String valueContent = "";


    @Bindable
    public String getBarCode() {
        return barCode;
    }

    @Bindable
    public double getCostPrice() {
        return costPrice;
    }

    @Bindable
    public double getFoodBoxPrice() {
        return foodBoxPrice;
    }

    @Bindable
    public String getFoodBoxPriceStr() {
        return foodBoxPriceStr;
    }

    @Bindable
    public long getGoodsId() {
        return goodsId;
    }

    @Bindable
    public double getMemberPrice() {
        return memberPrice;
    }

    @Bindable
    public String getMemberPriceStr() {
        return memberPriceStr;
    }

    @Bindable
    public long getProductId() {
        return productId;
    }

    @Bindable
    public double getRetailPrice() {
        return retailPrice;
    }

    @Bindable
    public String getRetailPriceStr() {
        return retailPriceStr;
    }

    @Bindable
    public int getStockCount() {
        return stockCount;
    }

    @Bindable
    public String getStockCountStr() {
        return stockCountStr;
    }

    @Bindable
    public String getValueContent() {
        return valueContent;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
        notifyPropertyChanged(BR.barCode);
    }

    /**
     * costPrice and barCode have no string copy, and setEditStr and setValue leave them untouched.
     */
    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
        notifyPropertyChanged(BR.costPrice);
    }

    // Copies the numeric values into their editable text fields
    public void setEditStr() {
        // Locale.US fixes the decimal point, so 12.5 becomes "12.50", which Double.valueOf in
        // setValue reads back. Under a locale that uses a comma it would become "12,50", which
        // Double.valueOf rejects.
        setRetailPriceStr(String.format(Locale.US, "%.2f", retailPrice));
        setFoodBoxPriceStr(String.format(Locale.US, "%.2f", foodBoxPrice));
        // Stock is written without formatting, so 7 becomes "7" and parses back with
        // Integer.valueOf.
        setStockCountStr("" + stockCount);
        setMemberPriceStr(String.format(Locale.US, "%.2f", memberPrice));
    }

    public void setFoodBoxPrice(double foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
        notifyPropertyChanged(BR.foodBoxPrice);
    }

    public void setFoodBoxPriceStr(String foodBoxPriceStr) {
        this.foodBoxPriceStr = foodBoxPriceStr;
        notifyPropertyChanged(BR.foodBoxPriceStr);
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(BR.goodsId);
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
        notifyPropertyChanged(BR.memberPrice);
    }

    public void setMemberPriceStr(String memberPriceStr) {
        this.memberPriceStr = memberPriceStr;
        notifyPropertyChanged(BR.memberPriceStr);
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setProductId(long productId) {
        this.productId = productId;
        notifyPropertyChanged(BR.productId);
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
        notifyPropertyChanged(BR.retailPrice);
    }

    public void setRetailPriceStr(String retailPriceStr) {
        this.retailPriceStr = retailPriceStr;
        notifyPropertyChanged(BR.retailPriceStr);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
        notifyPropertyChanged(BR.stockCount);
    }

    public void setStockCountStr(String stockCountStr) {
        this.stockCountStr = stockCountStr;
        notifyPropertyChanged(BR.stockCountStr);
    }

    // Parses the edited text fields back into the numeric values, empty counts as 0
    public void setValue() {
        // Non-numeric text such as "abc" throws NumberFormatException, and a field set to null
        // throws NullPointerException at isEmpty.
        setRetailPrice(Double.valueOf(retailPriceStr.isEmpty() ? "0" : retailPriceStr));
        setFoodBoxPrice(Double.valueOf(foodBoxPriceStr.isEmpty() ? "0" : foodBoxPriceStr));
        // Integer.valueOf takes whole numbers only, so "3.5" throws here while "3" gives 3.
        setStockCount(Integer.valueOf(stockCountStr.isEmpty() ? "0" : stockCountStr));
        setMemberPrice(Double.valueOf(memberPriceStr.isEmpty() ? "0" : memberPriceStr));
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
        notifyPropertyChanged(BR.valueContent);
    }

    // Needs checking as soon as any of the edit fields has content
    public void setNeedCheck() {
        // With all four strings empty, needCheck stays false; typing "5" into retailPriceStr alone
        // makes it true. Only these four strings are tested, and the numeric fields are ignored.
        if (valueContent.isEmpty() && retailPriceStr.isEmpty() && foodBoxPriceStr.isEmpty() && stockCountStr.isEmpty()) {
            needCheck = false;
        } else {
            needCheck = true;
        }
    }
}
