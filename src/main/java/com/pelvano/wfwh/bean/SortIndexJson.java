/*
 * Carries one sort position for either a goods item or a goods category, filling only the id field
 * that matches the kind.
 */
package com.pelvano.wfwh.bean;

public class SortIndexJson {
    private long goodsId;
    private int indexNo;
    private long goodsCategoryId;

    public SortIndexJson(long id, int indexNo, int type) {
        //id: goodsID或分类id
        //indexNo排序
        //type   1商品，其他为分类
        this.indexNo=indexNo;
        // A type of 1 stores id as goodsId; any other value, such as 2 or 0, stores it as
        // goodsCategoryId, and the other id stays 0. For example, (42, 3, 1) gives goodsId 42 and
        // goodsCategoryId 0.
        if(type==1) this.goodsId=id;
        else this.goodsCategoryId=id;
    }

    public long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }
}
