package com.pelvano.wfwh.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean extends BaseObservable {

    /**
     * Prices are doubles; retailPriceStr is the only text form kept here.
     */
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
    /**
     * isPromote, isRequired and saleStatus are int flags stored as given with no range check; each
     * is 0 when unset.
     */
    private int isPromote;
    private int isRequired;
    private double memberPrice;
    private int monthlySales;
    private double retailPrice;
    /**
     * Text form of retailPrice. Nothing in this class keeps the two in step, so whoever sets one
     * must set the other.
     */
    private String retailPriceStr = "";
    private int saleNum;
    private int saleStatus;
    private long shopId;
    private int totalStockCount;
    private String unit = "";

    /**
     * Starts as an empty list so callers can add to it without a null check; setFreeSpecs and
     * setProducts can still store null.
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
     * Returns the held list itself, so changes made through it show in this bean.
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
        // Ids are shared with GoodsProduct for same-named properties (28 costPrice, 50
        // foodBoxPrice, 138 retailPrice). Each must match the binding id of its property, or bound
        // views won't refresh.
        notifyPropertyChanged(28);
    }

    public void setDeliverySettingId(long deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public void setFoodBoxPrice(double foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
        notifyPropertyChanged(50);
    }

    public void setFreeSpecs(List<GoodsSpecs> freeSpecs) {
        this.freeSpecs = freeSpecs;
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
        notifyPropertyChanged(54);
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
        notifyPropertyChanged(55);
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
        notifyPropertyChanged(56);
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        notifyPropertyChanged(57);
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
        notifyPropertyChanged(58);
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        notifyPropertyChanged(59);
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
        notifyPropertyChanged(60);
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
        notifyPropertyChanged(72);
    }

    public void setIsPromote(int isPromote) {
        this.isPromote = isPromote;
        notifyPropertyChanged(88);
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
        notifyPropertyChanged(90);
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
        notifyPropertyChanged(102);
    }

    public void setMonthlySales(int monthlySales) {
        this.monthlySales = monthlySales;
        notifyPropertyChanged(106);
    }

    public void setProducts(List<GoodsProduct> products) {
        this.products = products;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
        notifyPropertyChanged(138);
    }

    public void setRetailPriceStr(String retailPriceStr) {
        this.retailPriceStr = retailPriceStr;
        notifyPropertyChanged(139);
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
        notifyPropertyChanged(140);
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
        notifyPropertyChanged(141);
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(151);
    }

    public void setTotalStockCount(int totalStockCount) {
        this.totalStockCount = totalStockCount;
        notifyPropertyChanged(195);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyPropertyChanged(196);
    }
}
