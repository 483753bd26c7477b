/*
 * Plain mutable record of one shop delivery setting: name, order index, int codes for consume
 * method, delivery method and valuation type, int flags, ids, and creation and modification times.
 * Getters return fields unchanged, and setters store arguments with no checks and no change
 * notification.
 */
package com.pelvano.wfwh.bean;

public class GoodsDeliveryBean {

    /**
     * Method and type codes are kept as raw ints; nothing in this class maps them to meanings or
     * restricts their range.
     */
    private int consumeMethod;
    /**
     * Times are held as strings and never parsed here, so their format is whatever the setter
     * received; both start empty.
     */
    private String createTime = "";
    private int deliveryMethod;
    private long id;
    private int indexNo;
    /**
     * Flags start at 0 and are plain ints, so any value can be stored, not just 0 or 1.
     */
    private int isDelete;
    private int isEnable;
    private int isFreeDelivery;
    private String modifyTime = "";
    private String settingName = "";
    /**
     * Ids are longs and stay 0 until set.
     */
    private long shopId;
    private long shopperUserId;
    private int valuationType;

    public int getConsumeMethod() {
        return consumeMethod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeliveryMethod() {
        return deliveryMethod;
    }

    public long getId() {
        return id;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getIsFreeDelivery() {
        return isFreeDelivery;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getSettingName() {
        return settingName;
    }

    public long getShopId() {
        return shopId;
    }

    public long getShopperUserId() {
        return shopperUserId;
    }

    public int getValuationType() {
        return valuationType;
    }

    public void setConsumeMethod(int consumeMethod) {
        this.consumeMethod = consumeMethod;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsFreeDelivery(int isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopperUserId(long shopperUserId) {
        this.shopperUserId = shopperUserId;
    }

    public void setValuationType(int valuationType) {
        this.valuationType = valuationType;
    }
}
