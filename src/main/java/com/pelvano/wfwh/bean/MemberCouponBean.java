/*
 * Plain data holder for a member coupon, adding coupon code, id, title, introduction, shop image
 * and shop id to CouponBaseBean. Its own setters only assign fields and fire no change
 * notification themselves.
 */
package com.pelvano.wfwh.bean;

public class MemberCouponBean extends CouponBaseBean {
    /**
     * Text fields default to "" and the two ids to 0.
     */
    private String cashCouponCode = "";
    private String title = "";
    private String introduce = "";
    private String shopImage = "";
    private long shopId;//商户id
    private long cashCouponId;

    public String getCashCouponCode() {
        return cashCouponCode;
    }

    public void setCashCouponCode(String cashCouponCode) {
        // No null or format check, so any string, including null, replaces the "" default.
        this.cashCouponCode = cashCouponCode;
    }



    public long getCashCouponId() {
        return cashCouponId;
    }

    public void setCashCouponId(long cashCouponId) {
        this.cashCouponId = cashCouponId;
    }




    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }



    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
