/*
 * Groups one GoodsBean with its GoodCategory and separate lists of free specs and products. It is
 * a plain holder: fields start null, getters return them unchanged, and setters store them as
 * given.
 */
package com.pelvano.wfwh.bean;

import java.util.List;

public class GoodsDetailsBean {

    /**
     * These lists are distinct from the ones inside good; nothing here copies one into the other.
     */
    private List<GoodsSpecs> freeSpecs;
    private GoodsBean good;
    private GoodCategory goodsCategory;
    private List<GoodsProduct> products;

    public List<GoodsSpecs> getFreeSpecs() {
        return freeSpecs;
    }

    public GoodsBean getGood() {
        return good;
    }

    public GoodCategory getGoodsCategory() {
        return goodsCategory;
    }

    public List<GoodsProduct> getProducts() {
        return products;
    }

    public void setFreeSpecs(List<GoodsSpecs> freeSpecs) {
        this.freeSpecs = freeSpecs;
    }

    public void setGood(GoodsBean good) {
        this.good = good;
    }

    public void setGoodsCategory(GoodCategory goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public void setProducts(List<GoodsProduct> products) {
        this.products = products;
    }
}
