/*
 * Holds one member activity as a set of observable data-binding properties. Each setter stores its
 * value and then calls notifyPropertyChanged with the BR id of the matching @Bindable getter, so
 * bound views re-read that one property. No property is derived from another, and setters can be
 * called in any order. Text fields start as empty strings and number fields start at 0.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * 会员活动
 */
public class MemberActiveBean extends BaseObservable {

    /**
     * Every String field starts as "" so a bound view reads empty text rather than null. No setter
     * checks for null, so passing null replaces that default.
     */
    private String activityName = "";
    /**
     * Stored exactly as given. RECHARGE_PRESENT is the only activity type value named in this
     * class, and nothing here compares activityType against it.
     */
    private int activityType;
    private String itemContent = "";
    private String startTime = "";//活动开始 时间
    private String endTime = "";
    private int expireType;
    // isEnable  1启用 0未启用/已过期
    private int isEnable;
    /**
     * The store and card id lists are kept as single opaque strings. This bean never splits or
     * checks them.
     */
    private String shopStoreIds = "";
    //会员卡
    private String shopMemberCardIds = "";
    private String cardStr = "";

    /**
     * Both ids are long and stay 0 until their setters run.
     */
    private long shopMemberActivityId;
    private long shopId;

    /**
     * Public constant whose value is 1, available to callers that compare getActivityType()
     * against it.
     */
    public static final int RECHARGE_PRESENT = 1;


    @Bindable
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
        // The id passed must be the one generated for this getter's @Bindable name. With a
        // different id, views bound to activityName would keep showing the old value.
        notifyPropertyChanged(BR.activityName);
    }

    @Bindable
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
        notifyPropertyChanged(BR.activityType);
    }

    @Bindable
    public String getCardStr() {
        return cardStr;
    }

    public void setCardStr(String cardStr) {
        this.cardStr = cardStr;
        notifyPropertyChanged(BR.cardStr);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public int getExpireType() {
        return expireType;
    }

    public void setExpireType(int expireType) {
        this.expireType = expireType;
        notifyPropertyChanged(BR.expireType);
    }

    @Bindable
    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        // No range check is made, so values other than the documented 1 and 0 are stored and
        // notified unchanged.
        this.isEnable = isEnable;
        notifyPropertyChanged(BR.isEnable);
    }

    @Bindable
    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
        notifyPropertyChanged(BR.itemContent);
    }

    @Bindable
    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(BR.shopId);
    }

    @Bindable
    public long getShopMemberActivityId() {
        return shopMemberActivityId;
    }

    public void setShopMemberActivityId(long shopMemberActivityId) {
        this.shopMemberActivityId = shopMemberActivityId;
        notifyPropertyChanged(BR.shopMemberActivityId);
    }

    @Bindable
    public String getShopMemberCardIds() {
        return shopMemberCardIds;
    }

    public void setShopMemberCardIds(String shopMemberCardIds) {
        this.shopMemberCardIds = shopMemberCardIds;
        notifyPropertyChanged(BR.shopMemberCardIds);
    }

    @Bindable
    public String getShopStoreIds() {
        return shopStoreIds;
    }

    public void setShopStoreIds(String shopStoreIds) {
        this.shopStoreIds = shopStoreIds;
        notifyPropertyChanged(BR.shopStoreIds);
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }
}
