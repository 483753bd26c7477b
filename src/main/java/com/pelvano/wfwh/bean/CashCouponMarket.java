/*
 * Holds one cash coupon usage record together with a statistics header object. It extends
 * BaseSection with MarketStatisticsTag as the header type. getHeadSection returns the record's own
 * header object, and isEquals decides whether two records share a header by comparing the headers'
 * tag strings. The header is set separately through setMarketStatisticsTag and stays null until
 * then, and while it is null isEquals reports no match. The other fields are plain record data
 * with no change notification.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.widget.section.BaseSection;

import java.io.Serializable;

public class CashCouponMarket extends BaseSection<CashCouponMarket.MarketStatisticsTag> {

    /**
     * Until this header is set, the record never matches another record in isEquals.
     */
    private MarketStatisticsTag marketStatisticsTag;

    //券批次id
    private long cashCouponBatchOrderId;
    //券id
    private long cashCouponId;
    private String createTime = "";
    private String expireDay = "";
    private double minUsePrice;
    private long operateUserId;
    private String operateUserName = "";
    /**
     * The face value, usedBeforePrice and usedDiscountPrice are all stored as given. No discount
     * is computed from them, and nothing checks that the discounted price is lower.
     */
    private double price;
    //使用之前价格
    private double usedBeforePrice;
    //优惠后的价格
    private double usedDiscountPrice;
    private String usedIntro = "";
    private String usedSceneType = "";
    private int usedStatus;
    private String usedTime = "";
    private long userId;
    private String userName = "";

    /**
     * A header value made of a tag string, a total amount and a count. It is Serializable, its tag
     * starts empty rather than null, and its two numbers start at zero.
     */
    public static class MarketStatisticsTag implements Serializable {
        private int count;
        private String tag = "";
        private double totalMoney;

        public MarketStatisticsTag() {
        }

        public int getCount() {
            return this.count;
        }

        public String getTag() {
            return this.tag;
        }

        public double getTotalMoney() {
            return this.totalMoney;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Fills all three fields at once, whereas the no-argument constructor above leaves the
         * count and total at zero and the tag empty.
         */
        public MarketStatisticsTag(String tag, double totalMoney, int count) {
            this.tag = tag;
            this.totalMoney = totalMoney;
            this.count = count;
        }

    }

    public long getCashCouponBatchOrderId() {
        return this.cashCouponBatchOrderId;
    }

    public long getCashCouponId() {
        return this.cashCouponId;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getExpireDay() {
        return this.expireDay;
    }

    public MarketStatisticsTag getMarketStatisticsTag() {
        return this.marketStatisticsTag;
    }

    public double getMinUsePrice() {
        return this.minUsePrice;
    }

    public long getOperateUserId() {
        return this.operateUserId;
    }

    public String getOperateUserName() {
        return this.operateUserName;
    }

    public double getPrice() {
        return this.price;
    }

    public double getUsedBeforePrice() {
        return this.usedBeforePrice;
    }

    public double getUsedDiscountPrice() {
        return this.usedDiscountPrice;
    }

    public String getUsedIntro() {
        return this.usedIntro;
    }

    public String getUsedSceneType() {
        return this.usedSceneType;
    }

    public int getUsedStatus() {
        return this.usedStatus;
    }

    public String getUsedTime() {
        return this.usedTime;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCashCouponBatchOrderId(long CashCouponBatchOrderId) {
        this.cashCouponBatchOrderId = CashCouponBatchOrderId;
    }

    public void setCashCouponId(long CashCouponId) {
        this.cashCouponId = CashCouponId;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public void setExpireDay(String ExpireDay) {
        this.expireDay = ExpireDay;
    }

    public void setMarketStatisticsTag(MarketStatisticsTag marketStatisticsTag) {
        this.marketStatisticsTag = marketStatisticsTag;
    }

    public void setMinUsePrice(double MinUsePrice) {
        this.minUsePrice = MinUsePrice;
    }

    public void setOperateUserId(long OperateUserId) {
        this.operateUserId = OperateUserId;
    }

    public void setOperateUserName(String OperateUserName) {
        this.operateUserName = OperateUserName;
    }

    public void setPrice(double Price) {
        this.price = Price;
    }

    public void setUsedBeforePrice(double UsedBeforePrice) {
        this.usedBeforePrice = UsedBeforePrice;
    }

    public void setUsedDiscountPrice(double UsedDiscountPrice) {
        this.usedDiscountPrice = UsedDiscountPrice;
    }

    public void setUsedIntro(String usedIntro) {
        this.usedIntro = usedIntro;
    }

    public void setUsedSceneType(String UsedSceneType) {
        this.usedSceneType = UsedSceneType;
    }

    public void setUsedStatus(int UsedStatus) {
        this.usedStatus = UsedStatus;
    }

    public void setUsedTime(String UsedTime) {
        this.usedTime = UsedTime;
    }

    public void setUserId(long UserId) {
        this.userId = UserId;
    }

    public void setUserName(String UserName) {
        this.userName = UserName;
    }

    @Override
    public boolean isEquals(BaseSection<MarketStatisticsTag> baseSection) {

        // A missing piece yields false instead of a NullPointerException, whether it is the other
        // record, its header, that header's tag or this record's header.
        if (baseSection == null || baseSection.getHeadSection() == null || baseSection.getHeadSection().getTag() == null ||
                marketStatisticsTag == null) return false;

        // Only the tag strings are compared, so headers with different totals or counts still
        // match. Tags "Used" and "Used" give true, and if this header's tag is null, equals(null)
        // gives false.
        return baseSection.getHeadSection().getTag().equals(marketStatisticsTag.getTag());
    }

    @Override
    public MarketStatisticsTag getHeadSection() {
        // Returns the stored object itself rather than a copy, so a change to its count or total
        // is seen through every reference to it.
        return marketStatisticsTag;
    }
}
