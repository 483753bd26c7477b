/*
 * Records one score history entry. It holds a creation time, the customer's user id and full name,
 * the shop member id, an int use type, the score amount, and a second user's id and full name held
 * as workUserId and workFullName. It is a plain holder with no logic.
 */
package com.pelvano.wfwh.bean;

public class ScoreHistoryBean {
    /**
     * Strings start as "" so an entry with missing names or time displays as empty rather than
     * null.
     */
    private String createTime ="";
    /**
     * customerUserId and fullName describe one user, while workUserId and workFullName describe
     * another. Keep each pair in step when setting them.
     */
    private long customerUserId;
    private String fullName = "";
    private long shopMemberId;
    /**
     * The use type is a raw int code and is not interpreted in this class.
     */
    private int useType;
    /**
     * The score value is an int; no sign or range is enforced here.
     */
    private int userScore;
    private String workFullName = "";
    private long workUserId;


    public String getCreateTime() {
        return createTime;
    }

    public long getCustomerUserId() {
        return customerUserId;
    }


    public String getFullName() {
        return fullName;
    }


    public long getShopMemberId() {
        return shopMemberId;
    }

    public int getUseType() {
        return useType;
    }

    public int getUserScore() {
        return userScore;
    }

    public String getWorkFullName() {
        return workFullName;
    }

    public long getWorkUserId() {
        return workUserId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerUserId(long customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setShopMemberId(long shopMemberId) {
        this.shopMemberId = shopMemberId;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public void setWorkFullName(String workFullName) {
        this.workFullName = workFullName;
    }

    public void setWorkUserId(long workUserId) {
        this.workUserId = workUserId;
    }
}
