/*
 * Describes one member order row (pay amount, nickname, activity info, finish time and order type)
 * that also acts as a BaseSection keyed by a per-date statistics header. getHeadSection exposes
 * the MemberDateStatistics held in the row, and isEquals reports two sections as belonging
 * together when both headers carry equal date strings. Plain setters fill the row, and none of
 * them fire change notifications.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.widget.section.BaseSection;

public class MemberOrderBean extends BaseSection<MemberOrderBean.MemberDateStatistics> {
    /**
     * Header for this row. It stays null until setMemberDateStatistics is called. While it is
     * null, getHeadSection returns null and isEquals returns false.
     */
    private MemberDateStatistics memberDateStatistics;

    /**
     * A boxed Double with no initializer, so getPayMoney returns null until set. Unboxing it into
     * a double before it is set throws a NullPointerException.
     */
    private Double payMoney;
    private String nickName = "";
    private String shopMemberActivityInfo = "";
    private String finishTime = "";
    //现金充值1 在线充值2 会员消费3
    private int secondShopMemberOrderType;

    public static final int TYPE_CASH_RECHARGE = 1;
    public static final int TYPE_ON_LINE_RECHARGE = 2;
    public static final int TYPE_MEMBER_CONSUME = 3;

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public MemberDateStatistics getMemberDateStatistics() {
        return memberDateStatistics;
    }

    public void setMemberDateStatistics(MemberDateStatistics memberDateStatistics) {
        this.memberDateStatistics = memberDateStatistics;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public int getSecondShopMemberOrderType() {
        return secondShopMemberOrderType;
    }

    public void setSecondShopMemberOrderType(int secondShopMemberOrderType) {
        this.secondShopMemberOrderType = secondShopMemberOrderType;
    }

    public String getShopMemberActivityInfo() {
        return shopMemberActivityInfo;
    }

    public void setShopMemberActivityInfo(String shopMemberActivityInfo) {
        this.shopMemberActivityInfo = shopMemberActivityInfo;
    }

    /**
     * Grouping test. Two sections match only by their header date strings, and the totals and tag
     * are not compared.
     */
    @Override
    public boolean isEquals(BaseSection<MemberDateStatistics> baseSection) {
        // A missing other section, a missing other header or a null date returns false before any
        // comparison is made.
        if (baseSection == null
                || baseSection.getHeadSection() == null
                || baseSection.getHeadSection().getDate() == null)
            return false;

        // The same null guard is applied to this row's own header and date, so a row with no
        // header never matches anything.
        if (this.memberDateStatistics == null
                || this.memberDateStatistics.getDate() == null)
            return false;

        // Dates are compared as exact strings. Two headers left at their "" default count as
        // equal, since "" is not null.
        return baseSection.getHeadSection().getDate().equals(this.memberDateStatistics.getDate());
    }

    /**
     * Per-date header carrying recharge and consume totals, a date string and a tag. Fields use
     * snake_case names, unlike the rest of the bean.
     */
    public static class MemberDateStatistics {
        private double total_recharge;
        private double total_consume;
        /**
         * date and tag default to "". The field-setting constructor leaves tag at "", while
         * setDate can set date to null.
         */
        private String date = "";
        private String tag = "";

        public String getDate() {
            return date;
        }

        public String getTag() {
            return tag;
        }

        public double getTotal_consume() {
            return total_consume;
        }

        public double getTotal_recharge() {
            return total_recharge;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTotal_consume(double total_consume) {
            this.total_consume = total_consume;
        }

        public void setTotal_recharge(double total_recharge) {
            this.total_recharge = total_recharge;
        }

        public MemberDateStatistics() {
        }

        /**
         * Sets the two totals and the date. tag keeps its "" default.
         */
        public MemberDateStatistics(double total_recharge, double total_consume, String date) {
            this.total_recharge = total_recharge;
            this.total_consume = total_consume;
            this.date = date;
        }
    }

    /**
     * Returns the same header object held in the row, not a copy, so changes made through it are
     * seen by this row.
     */
    @Override
    public MemberDateStatistics getHeadSection() {
        return memberDateStatistics;
    }
}
