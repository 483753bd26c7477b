/*
 * Carries one order as plain properties. These cover ids, status codes, money amounts, buyer
 * details, time strings, delivery and packaging charges, and the list of ordered lines as
 * OrderProductBean items. The class has no logic of its own and does not compute any totals. Each
 * getter returns its stored value and each setter replaces it. Most strings start as "" and the
 * product list starts empty, so a newly created order can be read without null checks. The
 * exceptions are orderNumber and any value a setter later sets to null.
 */
package com.pelvano.wfwh.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderBean {
    private String tradeNo = "";
    private String productSubject = "";
    /**
     * Numeric ids default to 0 until they are set.
     */
    private long mallOrderId;
    private int score;
    /**
     * The paid amount, retail total and promotion total are stored independently. No method here
     * checks that they agree.
     */
    private double payMoney;
    private double totalRetailPrice;
    /**
     * Status, entry type, category and payment-party type are raw int codes. This class never
     * interprets them.
     */
    private int orderStatus;
    private long shoppingTableId;//餐桌id
    private long operatingWorkUserId;//营业员id
    private int payInterfacePartyType;
    /**
     * Unlike the other strings, this one has no initialiser, so it is null until setOrderNumber is
     * called.
     */
    private String orderNumber;

    /**
     * Time values are kept as strings exactly as supplied and are not parsed here.
     */
    private String addEatTime = "";
    private String deliveryTime = "";
    private String createTime = "";
    private String expressNo = "";//快递单号
    private String buyerAddress = "";
    private String buyerMark = "";
    private String buyerName = "";
    private String buyerPhone = "";
    private String memberCode = "";
    private String orderCode = "";
    private String mealsNum = "";// 排队号

    private int orderNum = 0;
    private int entryType;
    private long shopMemberId;
    private int orderCategory;
    /**
     * The getter is isFold() and the setter is setFold(), so bean tools see a boolean property
     * named "fold", not "isFold". Renaming either method changes that property name.
     */
    private boolean isFold;
    /**
     * This string is stored opaque; its format is never parsed in this class.
     */
    private String shopPromotionData = "";
    private double shopPromotionTotalPrice;

    /**
     * Delivery charge and food-box charge are separate amounts. They are not added into payMoney
     * or totalRetailPrice here.
     */
    private double distributionPrice;
    private double foodBoxPrice;

    private int groupsNum;

    /**
     * Distance is a float, while the money fields are double.
     */
    private float distance;

    private double gainMoney;

    /**
     * Starts as an empty list, so getProducts() is non-null until setProducts replaces it.
     */
    private List<OrderProductBean> products = new ArrayList<>();

    public String getAddEatTime() {
        return addEatTime;
    }


    public String getBuyerAddress() {
        return buyerAddress;
    }


    public String getBuyerMark() {
        return buyerMark;
    }


    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }


    public String getCreateTime() {
        return createTime;
    }


    public String getDeliveryTime() {
        return deliveryTime;
    }


    public float getDistance() {
        return distance;
    }

    public double getDistributionPrice() {
        return distributionPrice;
    }

    public int getEntryType() {
        return entryType;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public double getFoodBoxPrice() {
        return foodBoxPrice;
    }

    public double getGainMoney() {
        return gainMoney;
    }

    public int getGroupsNum() {
        return groupsNum;
    }


    public long getMallOrderId() {
        return mallOrderId;
    }

    public String getMealsNum() {
        return mealsNum;
    }

    public String getMemberCode() {
        return memberCode;
    }


    public long getOperatingWorkUserId() {
        return operatingWorkUserId;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public String getOrderCode() {
        return orderCode;
    }


    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayInterfacePartyType() {
        return payInterfacePartyType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getProductSubject() {
        return productSubject;
    }

    /**
     * This returns the stored list itself, so sorting or editing it changes this order's products.
     * Sorting uses OrderProductBean.compareTo, which orders by groupId.
     */
    public List<OrderProductBean> getProducts() {
        return products;
    }

    public int getScore() {
        return score;
    }

    public long getShopMemberId() {
        return shopMemberId;
    }

    public String getShopPromotionData() {
        return shopPromotionData;
    }

    public double getShopPromotionTotalPrice() {
        return shopPromotionTotalPrice;
    }

    public long getShoppingTableId() {
        return shoppingTableId;
    }

    public double getTotalRetailPrice() {
        return totalRetailPrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setAddEatTime(String addEatTime) {
        this.addEatTime = addEatTime;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerMark(String buyerMark) {
        this.buyerMark = buyerMark;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistributionPrice(double distributionPrice) {
        this.distributionPrice = distributionPrice;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public void setFoodBoxPrice(double foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
    }

    public void setGainMoney(double gainMoney) {
        this.gainMoney = gainMoney;
    }

    public void setGroupsNum(int groupsNum) {
        this.groupsNum = groupsNum;
    }

    public void setMallOrderId(long mallOrderId) {
        this.mallOrderId = mallOrderId;
    }

    public void setMealsNum(String mealsNum) {
        this.mealsNum = mealsNum;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setOperatingWorkUserId(long operatingWorkUserId) {
        this.operatingWorkUserId = operatingWorkUserId;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayInterfacePartyType(int payInterfacePartyType) {
        this.payInterfacePartyType = payInterfacePartyType;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    /**
     * Stores the caller's list reference as given. Passing null makes later getProducts() calls
     * return null.
     */
    public void setProducts(List<OrderProductBean> products) {
        this.products = products;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShopMemberId(long shopMemberId) {
        this.shopMemberId = shopMemberId;
    }

    public void setShopPromotionData(String shopPromotionData) {
        this.shopPromotionData = shopPromotionData;
    }

    public void setShopPromotionTotalPrice(double shopPromotionTotalPrice) {
        this.shopPromotionTotalPrice = shopPromotionTotalPrice;
    }

    public void setShoppingTableId(long shoppingTableId) {
        this.shoppingTableId = shoppingTableId;
    }


    public void setTotalRetailPrice(double totalRetailPrice) {
        this.totalRetailPrice = totalRetailPrice;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
