/*
 * Holds one user's record in a group-buy activity as plain mutable fields with paired getters and
 * setters, and it has no logic or change notification. Counts, prices and times are kept exactly
 * as given. The time fields are raw strings that nothing here parses or orders. Values change only
 * through the setters, so readers see whatever the last caller wrote.
 */
package com.pelvano.wfwh.bean;

public class ActivityDetailBean {

    /**
     * No field has an initializer, so ids, counts and status read 0, prices read 0.0 and the time
     * strings read null until their setters run.
     */
    private long userActivityId;
    private long activityId;
    private long userId;
    private long orderId;
    private long leaderId;
    /**
     * Status is a bare int with no checks or constants here, and setStatus keeps any value passed
     * to it.
     */
    private int status;

    //拼团人数；
    private int targetCount;
    //已成功拼团人数；
    private int openCount;
    //参团人数；
    private int joinCount;
    /**
     * Nothing here derives the current price from the original price below, and neither value is
     * rounded.
     */
    private double priceNow;

    //原价;
    private double price;

    //开团时间；
    private String openTime;
    //成团时间；
    private String finishTime;
    //失败时间；
    private String closeTime;

    public long getActivityId() {
        return activityId;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public long getLeaderId() {
        return leaderId;
    }

    public int getOpenCount() {
        return openCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceNow() {
        return priceNow;
    }

    public int getStatus() {
        return status;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public long getUserActivityId() {
        return userActivityId;
    }

    public long getUserId() {
        return userId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setLeaderId(long leaderId) {
        this.leaderId = leaderId;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceNow(double priceNow) {
        this.priceNow = priceNow;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public void setUserActivityId(long userActivityId) {
        this.userActivityId = userActivityId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
