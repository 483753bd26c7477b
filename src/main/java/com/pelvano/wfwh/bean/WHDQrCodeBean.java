/*
 * Plain holder for a QR code's number, type and link address.
 */
package com.pelvano.wfwh.bean;

/**
 * 文件会点鸟二维码
 */

public class WHDQrCodeBean {

    /**
     * qrCodeNo starts empty and the type starts at 100, while url stays null until set.
     */
    private String qrCodeNo = "";//二维码编号

    private int miniAppBindQrCodeType = 100;//二维码类型（文件会点鸟100，下单待支付101）

    private String url;//二维码连接

    public int getMiniAppBindQrCodeType() {
        return miniAppBindQrCodeType;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public String getUrl() {
        return url;
    }

    public void setMiniAppBindQrCodeType(int miniAppBindQrCodeType) {
        this.miniAppBindQrCodeType = miniAppBindQrCodeType;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
