/*
 * Observable record of one goods item: prices, category, description, image, sales and stock
 * counts, status flags and the owning shop, plus lists of free specs and products. Nearly every
 * property has a @Bindable getter and a setter that stores the value and then calls
 * notifyPropertyChanged with the matching BR id, so bound views update. deliverySettingId,
 * freeSpecs and products are plain fields with no notification. Setters store values as given,
 * with no checks and no link between related fields.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean extends BaseObservable {

    private double costPrice;
    private long deliverySettingId;
    private double foodBoxPrice;
    private long goodsCategoryId;
    private String goodsCategoryName = "";
    private String goodsDescription = "";
    private long goodsId;
    private String goodsImage = "";
    private String goodsName = "";
    private String goodsRemark = "";
    private int indexNo;
    private int isPromote;
    private int isRequired;
    private double memberPrice;
    private int monthlySales;
    private double retailPrice;
    /**
     * Separate from retailPrice, and neither setter updates the other. To keep them in step, set
     * both, for example retailPrice 9.9 together with "9.90".
     */
    private String retailPriceStr = "";
    private int saleNum;
    private int saleStatus;
    private long shopId;
    private int totalStockCount;
    private String unit = "";

    /**
     * Both lists start empty, so the getters return non-null lists until a setter stores null.
     */
    private List<GoodsSpecs> freeSpecs = new ArrayList<>();
    private List<GoodsProduct> products = new ArrayList<>();


    @Bindable
    public double getCostPrice() {
        return costPrice;
    }

    public long getDeliverySettingId() {
        return deliverySettingId;
    }


    @Bindable
    public double getFoodBoxPrice() {
        return foodBoxPrice;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean
     * directly and sends no notification.
     */
    public List<GoodsSpecs> getFreeSpecs() {
        return freeSpecs;
    }

    @Bindable
    public long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    @Bindable
    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    @Bindable
    public String getGoodsDescription() {
        return goodsDescription;
    }

    @Bindable
    public long getGoodsId() {
        return goodsId;
    }

    @Bindable
    public String getGoodsImage() {
        return goodsImage;
    }

    @Bindable
    public String getGoodsName() {
        return goodsName;
    }

    @Bindable
    public String getGoodsRemark() {
        return goodsRemark;
    }

    @Bindable
    public int getIndexNo() {
        return indexNo;
    }

    /**
     * For int flags with an is prefix, the property name keeps the prefix, giving BR.isPromote and
     * BR.isRequired.
     */
    @Bindable
    public int getIsPromote() {
        return isPromote;
    }

    @Bindable
    public int getIsRequired() {
        return isRequired;
    }

    @Bindable
    public double getMemberPrice() {
        return memberPrice;
    }

    @Bindable
    public int getMonthlySales() {
        return monthlySales;
    }

    public List<GoodsProduct> getProducts() {
        return products;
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
    public int getSaleNum() {
        return saleNum;
    }

    @Bindable
    public int getSaleStatus() {
        return saleStatus;
    }

    @Bindable
    public long getShopId() {
        return shopId;
    }

    @Bindable
    public int getTotalStockCount() {
        return totalStockCount;
    }

    @Bindable
    public String getUnit() {
        return unit;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
        notifyPropertyChanged(BR.costPrice);
    }

    public void setDeliverySettingId(long deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public void setFoodBoxPrice(double foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
        notifyPropertyChanged(BR.foodBoxPrice);
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up here. Passing null makes getFreeSpecs return null.
     */
    public void setFreeSpecs(List<GoodsSpecs> freeSpecs) {
        this.freeSpecs = freeSpecs;
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
        notifyPropertyChanged(BR.goodsCategoryId);
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
        notifyPropertyChanged(BR.goodsCategoryName);
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
        notifyPropertyChanged(BR.goodsDescription);
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(BR.goodsId);
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
        notifyPropertyChanged(BR.goodsImage);
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        notifyPropertyChanged(BR.goodsName);
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
        notifyPropertyChanged(BR.goodsRemark);
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
        notifyPropertyChanged(BR.indexNo);
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
        notifyPropertyChanged(BR.isPromote);
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
        notifyPropertyChanged(BR.isRequired);
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
        notifyPropertyChanged(BR.memberPrice);
    }

    public void setMonthlySales(int monthlySales) {
        this.monthlySales = monthlySales;
        notifyPropertyChanged(BR.monthlySales);
    }

    /**
     * Like setFreeSpecs, this stores the given list by reference and sends no notification.
     */
    public void setProducts(List<GoodsProduct> products) {
        this.products = products;
    }

    /**
     * Does not touch retailPriceStr; set that too if the text should match the new value.
     */
    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
        notifyPropertyChanged(BR.retailPrice);
    }

    public void setRetailPriceStr(String retailPriceStr) {
        this.retailPriceStr = retailPriceStr;
        notifyPropertyChanged(BR.retailPriceStr);
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
        notifyPropertyChanged(BR.saleNum);
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
        notifyPropertyChanged(BR.saleStatus);
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(BR.shopId);
    }

    /**
     * Holds the count as set; nothing here sums the stockCount of the entries in products.
     */
    public void setTotalStockCount(int totalStockCount) {
        this.totalStockCount = totalStockCount;
        notifyPropertyChanged(BR.totalStockCount);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyPropertyChanged(BR.unit);
    }
}
