/*
 * Holds one member card's settings and statistics as observable data-binding properties. Each
 * setter stores its value and calls notifyPropertyChanged with the matching BR id. getExpireTime
 * is the one derived property. It has no field or setter, and each read rebuilds its text from
 * expireType, expireDayNum, startTime and endTime. Switches and flags are plain ints rather than
 * booleans. The separate selected boolean lets the same object carry a selection state alongside
 * the card data.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MemberCardBean extends BaseObservable {

    /**
     * Most text fields start as "" so bindings show empty text before data arrives. The slogan and
     * the four fields further down are the exceptions.
     */
    private String cardName = "";
    private String cardBackGroup = "";// 卡片背景颜色
    /**
     * Unlike the other text fields, the slogan starts with a fixed default text, so a card whose
     * slogan is never set still shows one.
     */
    private String cardSlogan = "欢迎使用本店会员卡";//卡片标语
    private String code = "";
    private String integralDesc = "";
    private String startTime = "";
    private String endTime = "";
    private String servicePhone = "";
    private String useNotice = "";
    private String createTime = "";
    /**
     * shopLogo, startValue, textColor and endValue have no initializer, so their getters return
     * null until set.
     */
    private String shopLogo;//商户logo
    private String startValue;
    private String textColor; // 字体颜色
    private String endValue;


    /**
     * discount is a float, while the consume amounts below are doubles. Code that mixes them
     * should expect float precision for the discount.
     */
    private float discount;//折扣

    private double fullConsume;//满多少
    private double cumulateConsumeMoney;
    private int cumulateConsumeCount;

    /**
     * Counts and 0/1 switches are ints that start at 0. The setters store any value without range
     * checks.
     */
    private int initialIntegral;//首次开卡赠送
    private int integral;
    private int integralSwitch;//积分开关
    private int highSwitch;//大额开关
    private int cardLevel;//等级
    private int cumulateScore;
    /**
     * Read only by getExpireTime, and only when expireType is 1.
     */
    private int expireDayNum;//有效天数
    private int expireType; //有效期类型 0:长期有效 1:有效天数 2:固定周期
    private int isAliCard; //是否支持支付宝会员卡 1:启用 0:不启用
    private int isWxCard; //微信会员卡 1：启用 0：停用
    private int isDefault; //是否默认开卡 1：启用 0：停用
    private int isEnable; //卡状态是否启用 1：启用 0：未启用
    /**
     * isExpire is stored independently of expireType and the times. Nothing in this class derives
     * one from the other.
     */
    private int isExpire;
    private int openReceiveAfterPay; //支付后启用会员开卡
    private int openReceiveInQrc;//扫码后启用会员开卡
    private int openReceiveInYSC;//预点后启用会员开卡
    private int isFreeDelivery;

    private long shopId;//商户id
    private long shopMemberCardColorId;
    private long shopMemberCardId;//会员卡ID

    /**
     * Starts false. setSelected notifies BR.selected so a bound checked state follows it.
     */
    private boolean selected = false;

    @Bindable
    public String getCardBackGroup() {
        return cardBackGroup;
    }

    public void setCardBackGroup(String cardBackGroup) {
        this.cardBackGroup = cardBackGroup;
        notifyPropertyChanged(BR.cardBackGroup);
    }

    @Bindable
    public int getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel) {
        this.cardLevel = cardLevel;
        notifyPropertyChanged(BR.cardLevel);
    }

    @Bindable
    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
        notifyPropertyChanged(BR.cardName);
    }

    @Bindable
    public String getCardSlogan() {
        return cardSlogan;
    }

    public void setCardSlogan(String cardSlogan) {
        this.cardSlogan = cardSlogan;
        notifyPropertyChanged(BR.cardSlogan);
    }

    @Bindable
    public int getCumulateScore() {
        return cumulateScore;
    }

    public void setCumulateScore(int cumulateScore) {
        this.cumulateScore = cumulateScore;
        notifyPropertyChanged(BR.cumulateScore);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public int getCumulateConsumeCount() {
        return cumulateConsumeCount;
    }

    public void setCumulateConsumeCount(int cumulateConsumeCount) {
        this.cumulateConsumeCount = cumulateConsumeCount;
        notifyPropertyChanged(BR.cumulateConsumeCount);
    }

    @Bindable
    public double getCumulateConsumeMoney() {
        return cumulateConsumeMoney;
    }

    public void setCumulateConsumeMoney(double cumulateConsumeMoney) {
        this.cumulateConsumeMoney = cumulateConsumeMoney;
        notifyPropertyChanged(BR.cumulateConsumeMoney);
    }

    @Bindable
    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
        notifyPropertyChanged(BR.discount);
    }

    @Bindable
    public int getExpireType() {
        return expireType;
    }

    public void setExpireType(int expireType) {
        // Notifies only BR.expireType. Views bound to the derived expireTime are not told that its
        // text may have changed.
        this.expireType = expireType;
        notifyPropertyChanged(BR.expireType);
    }

    @Bindable
    public int getInitialIntegral() {
        return initialIntegral;
    }

    public void setInitialIntegral(int initialIntegral) {
        this.initialIntegral = initialIntegral;
        notifyPropertyChanged(BR.initialIntegral);
    }

    @Bindable
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
        notifyPropertyChanged(BR.integral);
    }

    @Bindable
    public String getIntegralDesc() {
        return integralDesc;
    }

    public void setIntegralDesc(String integralDesc) {
        this.integralDesc = integralDesc;
        notifyPropertyChanged(BR.integralDesc);
    }

    @Bindable
    public int getIntegralSwitch() {
        return integralSwitch;
    }

    public void setIntegralSwitch(int integralSwitch) {
        this.integralSwitch = integralSwitch;
        notifyPropertyChanged(BR.integralSwitch);
    }

    @Bindable
    public int getIsAliCard() {
        return isAliCard;
    }

    public void setIsAliCard(int isAliCard) {
        this.isAliCard = isAliCard;
        notifyPropertyChanged(BR.isAliCard);
    }

    @Bindable
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
        notifyPropertyChanged(BR.isDefault);
    }

    @Bindable
    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
        notifyPropertyChanged(BR.isEnable);
    }

    @Bindable
    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
        notifyPropertyChanged(BR.isExpire);
    }

    @Bindable
    public int getIsFreeDelivery() {
        return isFreeDelivery;
    }

    public void setIsFreeDelivery(int isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
        notifyPropertyChanged(BR.isFreeDelivery);
    }

    @Bindable
    public double getFullConsume() {
        return fullConsume;
    }

    public void setFullConsume(double fullConsume) {
        this.fullConsume = fullConsume;
        notifyPropertyChanged(BR.fullConsume);
    }

    @Bindable
    public int getIsWxCard() {
        return isWxCard;
    }

    public void setIsWxCard(int isWxCard) {
        this.isWxCard = isWxCard;
        notifyPropertyChanged(BR.isWxCard);
    }

    @Bindable
    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
        notifyPropertyChanged(BR.shopId);

    }

    @Bindable
    public long getShopMemberCardColorId() {
        return shopMemberCardColorId;
    }

    public void setShopMemberCardColorId(long shopMemberCardColorId) {
        this.shopMemberCardColorId = shopMemberCardColorId;
        notifyPropertyChanged(BR.shopMemberCardColorId);
    }

    @Bindable
    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(BR.textColor);
    }

    @Bindable
    public long getShopMemberCardId() {
        return shopMemberCardId;
    }

    public void setShopMemberCardId(long shopMemberCardId) {
        this.shopMemberCardId = shopMemberCardId;
        notifyPropertyChanged(BR.shopMemberCardId);
    }

    @Bindable
    public int getOpenReceiveAfterPay() {
        return openReceiveAfterPay;
    }

    public void setOpenReceiveAfterPay(int openReceiveAfterPay) {
        this.openReceiveAfterPay = openReceiveAfterPay;
        notifyPropertyChanged(BR.openReceiveAfterPay);
    }

    @Bindable
    public int getOpenReceiveInQrc() {
        return openReceiveInQrc;
    }

    public void setOpenReceiveInQrc(int openReceiveInQrc) {
        this.openReceiveInQrc = openReceiveInQrc;
        notifyPropertyChanged(BR.openReceiveInQrc);
    }

    @Bindable
    public int getOpenReceiveInYSC() {
        return openReceiveInYSC;
    }

    public void setOpenReceiveInYSC(int openReceiveInYSC) {
        this.openReceiveInYSC = openReceiveInYSC;
        notifyPropertyChanged(BR.openReceiveInYSC);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public String getUseNotice() {
        return useNotice;
    }

    public void setUseNotice(String useNotice) {
        this.useNotice = useNotice;
        notifyPropertyChanged(BR.useNotice);
    }

    @Bindable
    public int getHighSwitch() {
        return highSwitch;
    }

    public void setHighSwitch(int highSwitch) {
        this.highSwitch = highSwitch;
        notifyPropertyChanged(BR.highSwitch);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(BR.endTime);
    }

    @Bindable
    public int getExpireDayNum() {
        return expireDayNum;
    }

    public void setExpireDayNum(int expireDayNum) {
        // As with expireType, startTime and endTime, this notifies only its own id and not the
        // derived expireTime.
        this.expireDayNum = expireDayNum;
        notifyPropertyChanged(BR.expireDayNum);
    }


    /**
     * Read-only derived property: the text is recomputed on every read and never cached, so it
     * always reflects the current field values.
     */
    @Bindable
    public String getExpireTime() {
        String expireTime;
        switch (expireType) {
            // Type 0 gives the fixed "永久" text and ignores the day count and both times.
            case 0:
                expireTime = "永久";
                break;
            // Example: expireDayNum 30 gives "30天". The count is not checked, so 0 gives "0天" and
            // a negative count is printed as-is.
            case 1:
                expireTime = expireDayNum + "天";
                break;
            // Both times are joined with " ~ " without checks. If neither was set the result is "
            // ~ ", and a time set to null prints as "null".
            case 2:
                expireTime = (startTime + " ~ " + endTime);
                break;
            // Any expireType other than 0, 1 or 2 yields an empty string.
            default:
                expireTime = "";
                break;
        }
        return expireTime;
    }


    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(BR.startTime);
    }

    @Bindable
    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
        notifyPropertyChanged(BR.servicePhone);
    }

    @Bindable
    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        notifyPropertyChanged(BR.shopLogo);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }

    @Bindable
    public String getStartValue() {
        return startValue;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
        notifyPropertyChanged(BR.startValue);
    }

    @Bindable
    public String getEndValue() {
        return endValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
        notifyPropertyChanged(BR.endValue);
    }
}
