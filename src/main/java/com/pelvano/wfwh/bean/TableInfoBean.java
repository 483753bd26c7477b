/*
 * Plain holder for one dining table's state. It combines the table's setup (name, capacity, area,
 * config) with the live order on it (status, people, amounts, minutes seated) and a local
 * selection flag. Nothing is computed or checked; values are kept as set.
 */
package com.pelvano.wfwh.bean;

/**
 * 桌台信息
 */
public class TableInfoBean {

    /**
     * Most fields are boxed, so they stay null until set, and unboxing an unset one, as in int n =
     * getCapacity(), throws NullPointerException.
     */
    private Integer capacity;//容量,最大
    private String edcShopQRcodeValue;//value二维码
    private Double orderMoney;//订单金额
    private Integer orderStatus;//订单状态（1等待买家付款，2暂存，3已提交,4已完成）

    private Integer peopleNum;//人数
    private Long shopAreaId;//所属区域区分是堂食外卖
    private Long shoppingTableConfigId;//区域
    private Long shoppingTableId;//ID
    /**
     * Primitive and false by default, so a table starts unselected.
     */
    private boolean isCheck=false;//是否选中
    /**
     * Status codes are not validated; any Integer, including null, is stored.
     */
    private Integer status;//状态 0启用1不启用

    private Integer stayMinute;//停留时间-分钟
    private String tableName;//桌台名
    /**
     * orderMoney and totalRetailPrice are separate Doubles, and nothing in the class relates one
     * to the other.
     */
    private Double totalRetailPrice;//商品总金额


    public Integer getCapacity() {
        return capacity;
    }

    public String getEdcShopQRcodeValue() {
        return edcShopQRcodeValue;
    }

    public Double getOrderMoney() {
        return orderMoney;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getPeopleNum() {
        return peopleNum;
    }

    public Long getShopAreaId() {
        return shopAreaId;
    }

    public Long getShoppingTableConfigId() {
        return shoppingTableConfigId;
    }

    public Long getShoppingTableId() {
        return shoppingTableId;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStayMinute() {
        return stayMinute;
    }

    public String getTableName() {
        return tableName;
    }

    public Double getTotalRetailPrice() {
        return totalRetailPrice;
    }

    /**
     * Under JavaBeans naming, isCheck() together with setCheck() exposes this flag as a property
     * called check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEdcShopQRcodeValue(String edcShopQRcodeValue) {
        this.edcShopQRcodeValue = edcShopQRcodeValue;
    }

    public void setOrderMoney(Double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPeopleNum(Integer peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setShopAreaId(Long shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public void setShoppingTableConfigId(Long shoppingTableConfigId) {
        this.shoppingTableConfigId = shoppingTableConfigId;
    }

    public void setShoppingTableId(Long shoppingTableId) {
        this.shoppingTableId = shoppingTableId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStayMinute(Integer stayMinute) {
        this.stayMinute = stayMinute;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTotalRetailPrice(Double totalRetailPrice) {
        this.totalRetailPrice = totalRetailPrice;
    }
}
