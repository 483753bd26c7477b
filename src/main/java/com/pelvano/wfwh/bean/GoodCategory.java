package com.pelvano.wfwh.bean;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

/**
 * 类描述：商品分类bean
 */
public class GoodCategory extends BaseObservable {
    private String categoryImage = "";
    private String categoryName = "";
    // 商品种类id
    private long goodsCategoryId;
    private int goodsTypes;
    private int indexNo;
    private String otherNumber = "";
    private boolean select = false;

    @Bindable
    public String getCategoryImage() {
        return categoryImage;
    }

    @Bindable
    public String getCategoryName() {
        return categoryName;
    }

    @Bindable
    public long getGoodsCategoryId() {
        return goodsCategoryId;
    }

    @Bindable
    public int getGoodsTypes() {
        return goodsTypes;
    }

    @Bindable
    public int getIndexNo() {
        return indexNo;
    }

    @Bindable
    public String getOtherNumber() {
        return otherNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
        // Same-named properties pass the same id here and in GoodsBean (54 in setGoodsCategoryId,
        // 72 in setIndexNo). Changing one literal means changing it in every bean that shares the
        // property.
        notifyPropertyChanged(23);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(24);
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
        notifyPropertyChanged(54);
    }

    public void setGoodsTypes(int goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyPropertyChanged(61);
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
        notifyPropertyChanged(72);
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
        notifyPropertyChanged(118);
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
