/*
 * Carries a trading activity's details as an observable bean for Android data binding. Every
 * getter is marked @Bindable, and every setter stores its value and then calls
 * notifyPropertyChanged with that property's id, so bound views re-read the getter after each
 * change. The order matters because notifying before the assignment would make bound views read
 * the old value. Nothing here validates or cross-checks fields, so counts, prices and times are
 * kept exactly as set.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

/**
 * 交易活动详情；
 */
public class ActivityInfoBean extends BaseObservable {

    /**
     * The id fields start at 0L. An id that still reads 0 may never have been set, because nothing
     * else marks an unset id.
     */
    private long activityId = 0L;
    private String activityName;
    private String describe;

    private long goodsId = 0L;
    private long productId = 0L;

    /**
     * Start and end times are raw strings. Nothing here parses them or compares them with the
     * remaining-time count or the time status, so keeping those in step is up to the caller.
     */
    private String endTime;
    //剩余时间；
    private long count = 0L;
    //目前多少个已完成

    private int finishCount;

    //目前多少组
    private int groupNow;
    //助力类型
    private int helpType;
    //助力小时
    private int hours;
    //商品主图
    private String imageUrl;
    //是否自动推荐
    private int isRecommend;
    // 拼团-限购数量；
    private int limitCount;
    // 用户最大参团数量；
    private int limitGroup;
    // 商品价格
    private double marketPrice;
    // 拼团模式
    private int pattern = 1;
    //拼团价格
    private double price;
    private int promotionType;
    private int score;
    private long shopId = 0L;
    //开始时间
    private String startTime;

    /**
     * The target group size is kept apart from finishCount and groupNow, and no method here
     * compares or updates them together.
     */
    private int targetCount;
    //活动时间状态(0未到时间，1进行中，2已结束);
    private int timeStatus;
    //虚拟购买数
    private long virtualPurchaseNum = 0L;


    @Bindable
    public long getActivityId() {
        return activityId;
    }

    @Bindable
    public String getActivityName() {
        return activityName;
    }

    @Bindable
    public long getCount() {
        return count;
    }

    @Bindable
    public String getDescribe() {
        return describe;
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    @Bindable
    public int getFinishCount() {
        return finishCount;
    }

    @Bindable
    public long getGoodsId() {
        return goodsId;
    }

    @Bindable
    public int getGroupNow() {
        return groupNow;
    }

    @Bindable
    public int getHelpType() {
        return helpType;
    }

    @Bindable
    public int getHours() {
        return hours;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public int getIsRecommend() {
        return isRecommend;
    }

    @Bindable
    public int getLimitCount() {
        return limitCount;
    }

    @Bindable
    public int getLimitGroup() {
        return limitGroup;
    }

    @Bindable
    public double getMarketPrice() {
        return marketPrice;
    }

    /**
     * Pattern starts at 1 rather than 0, so a bean that never had setPattern called still reports
     * mode 1.
     */
    @Bindable
    public int getPattern() {
        return pattern;
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    @Bindable
    public long getProductId() {
        return productId;
    }

    @Bindable
    public int getPromotionType() {
        return promotionType;
    }

    @Bindable
    public int getScore() {
        return score;
    }

    @Bindable
    public long getShopId() {
        return shopId;
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    @Bindable
    public int getTargetCount() {
        return targetCount;
    }

    @Bindable
    public int getTimeStatus() {
        return timeStatus;
    }

    @Bindable
    public long getVirtualPurchaseNum() {
        return virtualPurchaseNum;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;

        // The notification follows the assignment so that a listener calling getActivityId sees
        // the new id. Every setter below repeats this order.
        notifyPropertyChanged(BR.activityId);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;

        notifyPropertyChanged(BR.activityName);
    }

    /**
     * Nothing here decrements the remaining time, so a countdown has to call setCount for each
     * tick. Each call fires one change notification, so ticking once per second makes bound views
     * re-read the value once per second.
     */
    public void setCount(long count) {
        this.count = count;

        notifyPropertyChanged(BR.count);
    }

    public void setDescribe(String describe) {
        this.describe = describe;

        notifyPropertyChanged(BR.describe);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;

        notifyPropertyChanged(BR.endTime);
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;

        notifyPropertyChanged(BR.finishCount);
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;

        notifyPropertyChanged(BR.goodsId);
    }

    public void setGroupNow(int groupNow) {
        this.groupNow = groupNow;

        notifyPropertyChanged(BR.groupNow);
    }

    public void setHelpType(int helpType) {
        this.helpType = helpType;

        notifyPropertyChanged(BR.helpType);
    }

    public void setHours(int hours) {
        this.hours = hours;

        notifyPropertyChanged(BR.hours);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;

        notifyPropertyChanged(BR.imageUrl);
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;

        notifyPropertyChanged(BR.isRecommend);
    }

    /**
     * limitCount and limitGroup are separate caps held side by side. Setting one neither notifies
     * nor changes the other, and neither setter rejects 0 or negative values.
     */
    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
        notifyPropertyChanged(BR.limitCount);
    }

    public void setLimitGroup(int limitGroup) {
        this.limitGroup = limitGroup;
        notifyPropertyChanged(BR.limitGroup);
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;

        notifyPropertyChanged(BR.marketPrice);
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;

        notifyPropertyChanged(BR.pattern);
    }

    public void setPrice(double price) {
        this.price = price;

        notifyPropertyChanged(BR.price);
    }

    public void setProductId(long productId) {
        this.productId = productId;

        notifyPropertyChanged(BR.productId);
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;

        notifyPropertyChanged(BR.promotionType);
    }

    public void setScore(int score) {
        this.score = score;

        notifyPropertyChanged(BR.score);
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;

        notifyPropertyChanged(BR.shopId);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;

        notifyPropertyChanged(BR.startTime);
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;

        notifyPropertyChanged(BR.targetCount);
    }

    /**
     * Only the three values in the field comment are described. setTimeStatus does not reject
     * other ints, so a bound view receives whatever value is set.
     */
    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;

        notifyPropertyChanged(BR.timeStatus);
    }

    /**
     * The virtual purchase number starts at 0L and is never added to finishCount or any other
     * count here.
     */
    public void setVirtualPurchaseNum(long virtualPurchaseNum) {
        this.virtualPurchaseNum = virtualPurchaseNum;

        notifyPropertyChanged(BR.virtualPurchaseNum);
    }

}
