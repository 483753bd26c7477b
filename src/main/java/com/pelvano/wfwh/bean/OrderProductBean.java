/*
 * Describes one ordered product line: quantity, several per-unit and total prices, stock, sale
 * status, goods details, spec text and a group. Instances sort by groupId through compareTo. All
 * strings start as "" and the numbers start at 0.
 */
package com.pelvano.wfwh.bean;

public class OrderProductBean implements Comparable<OrderProductBean> {
    /**
     * Quantity bought. The totals below are stored values and are not derived from it here.
     */
    private int buyCount;//购买数量


    private int score;
    /**
     * This is the sort key used by compareTo. Lines with equal groupId compare as 0.
     */
    private int groupId;
    private long mallOrderProductId;
    private int orderCategory;
    private long productId;
    private double retailPrice;//零售价
    private int productSaleStatus;
    private double turnoverPrice;
    private int stockCount = 0;
    /**
     * The total turnover and total retail prices are kept alongside the unit prices. No method
     * recomputes them from unit price times buyCount.
     */
    private double totalTurnoverPrice;
    private double totalRetailPrice;
    private double costPrice;
    private String createTime = "";
    private long goodsCategoryId;
    private long goodsId;
    private String goodsName = "";
    private String goodsImage = "";
    private String specDesc = "";
    /**
     * A text label stored next to the numeric groupId. compareTo ignores it.
     */
    private String groupStr = "";
    private double foodBoxPrice = 0;

    private String valueContent = "";

    public int getBuyCount() {
        return buyCount;
    }


    public double getCostPrice() {
        return costPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getFoodBoxPrice() {
        return foodBoxPrice;
    }

    public long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupStr() {
        return groupStr;
    }

    public long getMallOrderProductId() {
        return mallOrderProductId;
    }

    public int getOrderCategory() {
        return orderCategory;
    }

    public long getProductId() {
        return productId;
    }

    public int getProductSaleStatus() {
        return productSaleStatus;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public int getScore() {
        return score;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public int getStockCount() {
        return stockCount;
    }

    public double getTotalRetailPrice() {
        return totalRetailPrice;
    }

    public double getTotalTurnoverPrice() {
        return totalTurnoverPrice;
    }

    public double getTurnoverPrice() {
        return turnoverPrice;
    }

    public String getValueContent() {
        return valueContent;
    }


    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }


    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFoodBoxPrice(double foodBoxPrice) {
        this.foodBoxPrice = foodBoxPrice;
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupStr(String groupStr) {
        this.groupStr = groupStr;
    }

    public void setMallOrderProductId(long mallOrderProductId) {
        this.mallOrderProductId = mallOrderProductId;
    }

    public void setOrderCategory(int orderCategory) {
        this.orderCategory = orderCategory;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }


    /**
     * The parameter name differs from the field, but the setter still writes productSaleStatus.
     */
    public void setProductSaleStatus(int saleStatus) {
        this.productSaleStatus = saleStatus;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public void setTotalRetailPrice(double totalRetailPrice) {
        this.totalRetailPrice = totalRetailPrice;
    }

    public void setTotalTurnoverPrice(double totalTurnoverPrice) {
        this.totalTurnoverPrice = totalTurnoverPrice;
    }

    public void setTurnoverPrice(double turnoverPrice) {
        this.turnoverPrice = turnoverPrice;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
    }


    /**
     * Sorts ascending by groupId. For example, a line with groupId 2 compared to one with 5
     * returns -3, so the first line sorts earlier. An equal groupId returns 0, and a stable sort
     * such as Collections.sort then keeps those lines in their existing order.
     */
    @Override
    public int compareTo(OrderProductBean orderProductBean) {
        return groupId - orderProductBean.getGroupId();
    }
}
