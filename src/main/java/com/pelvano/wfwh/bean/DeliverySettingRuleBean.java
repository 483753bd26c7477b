/*
 * Holds one delivery-setting rule as a plain mutable record: province id and name, a start price
 * and start standard, an add price and add standard, and the ids of the rule and its setting.
 * Every getter returns its field unchanged, and every setter stores its argument with no checks
 * and no change notification.
 */
package com.pelvano.wfwh.bean;

public class DeliverySettingRuleBean {

    private double addPrice;
    private int addStandard;
    /**
     * String fields start as empty strings, so an unfilled bean gives non-null values. Passing
     * null to a setter replaces that default, and the getter then returns null.
     */
    private String addressProvinceId = "";
    private String addressProvinceName = "";
    private long deliverySettingId;
    private long deliverySettingRuleId;
    /**
     * Starts at 0; the class never reads this flag and does not limit it to 0 or 1.
     */
    private int isDelete = 0;
    private String settingName = "";
    /**
     * Prices are doubles and standards are ints; nothing here checks that they are positive.
     */
    private double startPrice;
    private int startStandard;


    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public int getAddStandard() {
        return addStandard;
    }

    public void setAddStandard(int addStandard) {
        this.addStandard = addStandard;
    }

    public String getAddressProvinceId() {
        return addressProvinceId;
    }

    public void setAddressProvinceId(String addressProvinceId) {
        this.addressProvinceId = addressProvinceId;
    }

    public String getAddressProvinceName() {
        return addressProvinceName;
    }

    public void setAddressProvinceName(String addressProvinceName) {
        this.addressProvinceName = addressProvinceName;
    }

    public long getDeliverySettingId() {
        return deliverySettingId;
    }

    public void setDeliverySettingId(long deliverySettingId) {
        this.deliverySettingId = deliverySettingId;
    }

    public long getDeliverySettingRuleId() {
        return deliverySettingRuleId;
    }

    public void setDeliverySettingRuleId(long deliverySettingRuleId) {
        this.deliverySettingRuleId = deliverySettingRuleId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public int getStartStandard() {
        return startStandard;
    }

    public void setStartStandard(int startStandard) {
        this.startStandard = startStandard;
    }
}
