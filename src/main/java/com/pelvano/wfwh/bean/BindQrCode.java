/*
 * Pairs a QR code string with a shop member id as a plain bean, and the code starts as an empty
 * string rather than null.
 */
package com.pelvano.wfwh.bean;

public class BindQrCode {

    private String qrCode = "";
    private long shopMemberId;

    public String getQrCode() {
        return this.qrCode;
    }

    public long getShopMemberId() {
        return this.shopMemberId;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setShopMemberId(long shopMemberId) {
        this.shopMemberId = shopMemberId;
    }
}
