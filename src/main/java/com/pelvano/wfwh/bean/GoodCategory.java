/*
 * Observable record of one goods category with image, name, id, type, order index and an extra
 * number string. Each @Bindable getter pairs with a setter that stores the value and then calls
 * notifyPropertyChanged, so data-bound views refresh. The select flag sits outside this scheme.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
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
    /**
     * Stored as given; nothing here limits goodsTypes or indexNo to a range.
     */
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

    /**
     * The data binding processor names the BR field after this getter, giving BR.goodsCategoryId,
     * which is the id setGoodsCategoryId passes.
     */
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
        // 72 in setIndexNo).
        notifyPropertyChanged(BR.categoryImage);
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        notifyPropertyChanged(BR.categoryName);
    }

    public void setGoodsCategoryId(long goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
        notifyPropertyChanged(BR.goodsCategoryId);
    }

    public void setGoodsTypes(int goodsTypes) {
        this.goodsTypes = goodsTypes;
        notifyPropertyChanged(BR.goodsTypes);
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
        notifyPropertyChanged(BR.indexNo);
    }

    public void setOtherNumber(String otherNumber) {
        this.otherNumber = otherNumber;
        notifyPropertyChanged(BR.otherNumber);
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
