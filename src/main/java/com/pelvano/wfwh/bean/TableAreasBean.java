/*
 * Plain holder for a table area: its name, its own id and the id of the shop it belongs to, with
 * no binding or logic.
 */
package com.pelvano.wfwh.bean;

/**
 * 桌台区域
 */
public class TableAreasBean {

    private String areaName;//区域名
    /**
     * The ids are boxed Long, so they are null until set, and unboxing an unset one throws
     * NullPointerException.
     */
    private Long shopAreaId;//区域ID
    private Long shopId;//门店ID

    public String getAreaName() {
        return areaName;
    }

    public Long getShopAreaId() {
        return shopAreaId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setShopAreaId(Long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
