/*
 * Holds one shop's profile, settings and counters as an observable data-binding model. Every
 * getter is marked @Bindable, and every setter stores the new value and then calls
 * notifyPropertyChanged for that same property, so bindings that depend on it update. No method
 * reads another field, so the bean has no derived values and needs no call order beyond creating
 * it and then setting fields. String fields start as empty strings and numeric fields start at
 * zero, except isAutoTake, which starts at 1.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

/**
 * 店铺信息实体类，全部以EDC表头
 */
public class ShopInfoBean extends BaseObservable {

    /**
     * Identifiers are primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long shopId;//门店表 主键ID
     private long shopCategoryId;//门店分类ID
     /**
      * Kept as a single string. Nothing in the bean splits or validates it, so an empty string
      * stands for no tags and splitting is left to callers.
      */
     private String shopCategoryIdTags="";//商铺所属行业标签，多值逗号,分隔
     private long shoperUserId;//门店用户表 主键ID，关联用户表派单。门店老板(店主)也是一个身份角色

    private String shopName="";//门店名称
    /**
     * Image fields hold address strings only; nothing here loads or checks them.
     */
    private String shopLogo="";//门店logo地址
     private String shopImages="";//门店头像地址(暂作门店照片使用，一张图片)
    private String businessHours="";//营业时间
    private String businessLicenceImage="";//营业执照图片地址
    private String edcfuncTags="";//商户功能标签
    private String industryLicenseImage="";//行业执照图片
     /**
      * Starts at 1, so a bean that never receives this field reads as auto-accept on.
      */
     private int isAutoTake=1;//是否开启自动接单1是接单，2是不自动接单
     /**
      * Stays 0 unless set, which by the rule in the field comment means no distance limit.
      */
     private int sendScope;//送达范围=附近定位(0为不超出范围接单,若>0超出此范围拒绝接单)
     /**
      * Coordinates are strings, not numbers. Any distance calculation must parse them first and
      * must handle the empty default.
      */
     private String latitude="";//纬度
     private String longitude="";//经度
     private String shopAddress="";//门店地址
     private String shopFaceImage="";//SHPO门店环境照（门店门头照）
     private String shopTel="";//门店电话号码
    /**
     * Several carousel images share this one string; this class does not fix a separator for them.
     */
    private String bannerImage="";//商户图片，9张 轮播图
    private String indexBackgroundImage="";//门店首页logo背景图片
    private String specTags="";//品牌标签，多值逗号,分隔
     /**
      * Defaults to 0, the not-verified code.
      */
     private int isVerified;//是否认证0未认证1门店，2员工，3用户
     private int monthlySales;//月销
     private int completeNum;//总成交量
    private String shopNotice="";//门店公告
     /**
      * The codes for business state are not defined in this class; the default is 0.
      */
     private int isBusiness;//营业状态
 
     private int isAutoClearTable;//开网桌 是否清桌 0否1是
     /**
      * The default of 0 selects the first payment option in the field comment, so an unset bean
      * behaves as that option.
      */
     private int payMethod;//支付方式:不传和0微信支付,1当面付
     /**
      * Money amounts are double; rounding and formatting for display are left to whatever binds
      * them.
      */
     private double distributionPrice;//配送费
     private double toSendPrice;//起送费
     private int needChoosePeopleNum;//需要选择人数，0或空:不需要人数，1需要
    /**
     * Float, unlike the double price fields.
     */
    private float shopScore;//门店评分
    private String edcShopQRcode="";//门店桌码二维码value

     /**
      * Defaults to 0; the template codes are not defined in this class.
      */
     private int printTempType;//打印模板类型

    @Bindable
    public String getBannerImage() {
        return bannerImage;
    }

    @Bindable
    public String getBusinessHours() {
        return businessHours;
    }

    @Bindable
    public String getBusinessLicenceImage() {
        return businessLicenceImage;
    }

    @Bindable
    public int getCompleteNum() {
        return completeNum;
    }

    @Bindable
    public double getDistributionPrice() {
        return distributionPrice;
    }

    @Bindable
    public String getEdcShopQRcode() {
        return edcShopQRcode;
    }

    @Bindable
    public String getEdcfuncTags() {
        return edcfuncTags;
    }

    @Bindable
    public String getIndexBackgroundImage() {
        return indexBackgroundImage;
    }

    @Bindable
    public String getIndustryLicenseImage() {
        return industryLicenseImage;
    }

    @Bindable
    public int getIsAutoClearTable() {
        return isAutoClearTable;
    }

    /**
     * Returns the stored code as is; the bean does not reject values other than 1 and 2.
     */
    @Bindable
    public int getIsAutoTake() {
        return isAutoTake;
    }

    @Bindable
    public int getIsBusiness() {
        return isBusiness;
    }

    @Bindable
    public int getIsVerified() {
        return isVerified;
    }

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    @Bindable
    public int getMonthlySales() {
        return monthlySales;
    }

    @Bindable
    public int getNeedChoosePeopleNum() {
        return needChoosePeopleNum;
    }

    @Bindable
    public int getPayMethod() {
        return payMethod;
    }

    @Bindable
    public int getPrintTempType() {
        return printTempType;
    }

    /**
     * The units of the range are not fixed here; the value is handed back exactly as it was set.
     */
    @Bindable
    public int getSendScope() {
        return sendScope;
    }

    @Bindable
    public String getShopAddress() {
        return shopAddress;
    }

    @Bindable
    public long getShopCategoryId() {
        return shopCategoryId;
    }

    @Bindable
    public String getShopCategoryIdTags() {
        return shopCategoryIdTags;
    }

    @Bindable
    public String getShopFaceImage() {
        return shopFaceImage;
    }

    @Bindable
    public long getShopId() {
        return shopId;
    }

    @Bindable
    public String getShopImages() {
        return shopImages;
    }

    @Bindable
    public String getShopLogo() {
        return shopLogo;
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    @Bindable
    public String getShopNotice() {
        return shopNotice;
    }

    @Bindable
    public float getShopScore() {
        return shopScore;
    }

    @Bindable
    public String getShopTel() {
        return shopTel;
    }

    @Bindable
    public long getShoperUserId() {
        return shoperUserId;
    }

    @Bindable
    public String getSpecTags() {
        return specTags;
    }

    @Bindable
    public double getToSendPrice() {
        return toSendPrice;
    }

    /**
     * Setters store first and then notify, because observers re-read the getter when notified;
     * with the two lines reversed they would read the old value. No setter compares old and new
     * values, so every call notifies even when the value is unchanged.
     */
    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
        notifyPropertyChanged(BR.bannerImage);
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
        notifyPropertyChanged(BR.businessHours);
    }

    public void setBusinessLicenceImage(String businessLicenceImage) {
        this.businessLicenceImage = businessLicenceImage;
        notifyPropertyChanged(BR.businessLicenceImage);
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
        notifyPropertyChanged(BR.completeNum);
    }

    public void setDistributionPrice(double distributionPrice) {
        this.distributionPrice = distributionPrice;
        notifyPropertyChanged(BR.distributionPrice);
    }

    public void setEdcShopQRcode(String edcShopQRcode) {
        this.edcShopQRcode = edcShopQRcode;
        notifyPropertyChanged(BR.edcShopQRcode);
    }

    public void setEdcfuncTags(String edcfuncTags) {
        this.edcfuncTags = edcfuncTags;
        notifyPropertyChanged(BR.edcfuncTags);
    }

    public void setIndexBackgroundImage(String indexBackgroundImage) {
        this.indexBackgroundImage = indexBackgroundImage;
        notifyPropertyChanged(BR.indexBackgroundImage);
    }

    public void setIndustryLicenseImage(String industryLicenseImage) {
        this.industryLicenseImage = industryLicenseImage;
        notifyPropertyChanged(BR.industryLicenseImage);
    }

    public void setIsAutoClearTable(int isAutoClearTable) {
        this.isAutoClearTable = isAutoClearTable;
        notifyPropertyChanged(BR.isAutoClearTable);
    }

    /**
     * Accepts any int: 2 turns auto-accept off, 1 turns it on, and any other value is stored
     * without a check.
     */
    public void setIsAutoTake(int isAutoTake) {
        this.isAutoTake = isAutoTake;
        notifyPropertyChanged(BR.isAutoTake);
    }

    public void setIsBusiness(int isBusiness) {
        this.isBusiness = isBusiness;
        notifyPropertyChanged(BR.isBusiness);
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
        notifyPropertyChanged(BR.isVerified);
    }

    /**
     * Any string is accepted, including null, which replaces the empty default.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    public void setMonthlySales(int monthlySales) {
        this.monthlySales = monthlySales;
        notifyPropertyChanged(BR.monthlySales);
    }

    public void setNeedChoosePeopleNum(int needChoosePeopleNum) {
        this.needChoosePeopleNum = needChoosePeopleNum;
        notifyPropertyChanged(BR.needChoosePeopleNum);
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
        notifyPropertyChanged(BR.payMethod);
    }

    public void setPrintTempType(int printTempType) {
        this.printTempType = printTempType;
        notifyPropertyChanged(BR.printTempType);
    }

    /**
     * Negative values are stored as given.
     */
    public void setSendScope(int sendScope) {
        this.sendScope = sendScope;
        notifyPropertyChanged(BR.sendScope);
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
        notifyPropertyChanged(BR.shopAddress);
    }

    public void setShopCategoryId(long shopCategoryId) {
        this.shopCategoryId = shopCategoryId;
        notifyPropertyChanged(BR.shopCategoryId);
    }

    public void setShopCategoryIdTags(String shopCategoryIdTags) {
        this.shopCategoryIdTags = shopCategoryIdTags;
        notifyPropertyChanged(BR.shopCategoryIdTags);
    }

    public void setShopFaceImage(String shopFaceImage) {
        this.shopFaceImage = shopFaceImage;
        notifyPropertyChanged(BR.shopFaceImage);
    }

    /**
     * Changing the id does not reset any other field. To show a different shop, every field must
     * be set again or a new bean used.
     */
    public void setShopId(long shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(BR.shopId);
    }

    public void setShopImages(String shopImages) {
        this.shopImages = shopImages;
        notifyPropertyChanged(BR.shopImages);
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        notifyPropertyChanged(BR.shopLogo);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyPropertyChanged(BR.shopName);
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
        notifyPropertyChanged(BR.shopNotice);
    }

    public void setShopScore(float shopScore) {
        this.shopScore = shopScore;
        notifyPropertyChanged(BR.shopScore);
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
        notifyPropertyChanged(BR.shopTel);
    }

    public void setShoperUserId(long shoperUserId) {
        this.shoperUserId = shoperUserId;
        notifyPropertyChanged(BR.shoperUserId);
    }

    public void setSpecTags(String specTags) {
        this.specTags = specTags;
        notifyPropertyChanged(BR.specTags);
    }

    public void setToSendPrice(double toSendPrice) {
        this.toSendPrice = toSendPrice;
        notifyPropertyChanged(BR.toSendPrice);
    }
}
