/*
 * Holds one member's profile, card link, consumption statistics and balance as observable
 * data-binding properties. Each setter stores its value and calls notifyPropertyChanged with the
 * matching BR id. getRegionToString is a derived property: it turns the province, city and
 * district ids into names through CityUtils each time it is read. It is not notified when those
 * ids change.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zt.commonlib.db.CityUtils;

public class MemberInfoBean extends BaseObservable {

    /**
     * Text fields start as "" so bound views show empty text until data is set. Setters accept
     * null without checks.
     */
    private String fullName = "";
    private String phoneNum = "";
    private String headLogo = "";
    private String birthday = "";
    private String remark = "";
    private String becomeMemberTime = "";
    private String cardName = "";
    private String code = "";
    /**
     * sex is the only number field with a non-zero default, so a new bean reads 1 here until
     * setSex is called.
     */
    private int sex = 1;

    /**
     * Money amounts and the wallet are doubles, discount is a float, and counts and scores are
     * ints. All start at 0 and are stored without range checks.
     */
    private double averageConsumeMoney;
    private double lastConsumeMoney;
    /**
     * score and totalScore are separate fields. Neither setter updates the other.
     */
    private int score;
    private int totalScore;
    private double totalConsumeMoney;
    private int totalConsumeCount;
    private float discount;
    private double wallet;
    /**
     * Ids are longs that default to 0. For the three region ids, getRegionToString treats 0 as
     * "not set".
     */
    private long customerUserId;
    private int isBindWx;
    private long shopId;
    private long shopMemberCardId;
    private long provinceId;
    private long cityId;
    private long districtId;

    private long shopMemberId;


    @Bindable
    public double getAverageConsumeMoney() {
        return averageConsumeMoney;
    }

    public void setAverageConsumeMoney(double averageConsumeMoney) {
        this.averageConsumeMoney = averageConsumeMoney;
        notifyPropertyChanged(BR.averageConsumeMoney);
    }

    @Bindable
    public String getBecomeMemberTime() {
        return becomeMemberTime;
    }

    public void setBecomeMemberTime(String becomeMemberTime) {
        this.becomeMemberTime = becomeMemberTime;
        notifyPropertyChanged(BR.becomeMemberTime);
    }

    @Bindable
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(BR.birthday);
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
    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
        // Notifies only BR.cityId. Views bound to the derived region text are not told to refresh.
        notifyPropertyChanged(BR.cityId);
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
    public long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(long customerUserId) {
        this.customerUserId = customerUserId;
        notifyPropertyChanged(BR.customerUserId);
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
    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
        notifyPropertyChanged(BR.districtId);
    }

    @Bindable
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
        notifyPropertyChanged(BR.fullName);
    }

    @Bindable
    public String getHeadLogo() {
        return headLogo;
    }

    public void setHeadLogo(String headLogo) {
        this.headLogo = headLogo;
        notifyPropertyChanged(BR.headLogo);
    }

    @Bindable
    public int getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(int isBindWx) {
        this.isBindWx = isBindWx;
        notifyPropertyChanged(BR.isBindWx);
    }

    @Bindable
    public double getLastConsumeMoney() {
        return lastConsumeMoney;
    }

    public void setLastConsumeMoney(double lastConsumeMoney) {
        this.lastConsumeMoney = lastConsumeMoney;
        notifyPropertyChanged(BR.lastConsumeMoney);
    }

    @Bindable
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        notifyPropertyChanged(BR.phoneNum);
    }

    @Bindable
    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
        notifyPropertyChanged(BR.provinceId);
    }

    /**
     * Builds the region text by looking up each set id's name and appending the names in province,
     * city, district order.
     */
    @Bindable
    public String getRegionToString() {
        // The names are appended with no separator between them.
        StringBuilder stringBuilder = new StringBuilder();
        // Ids of 0 or less are skipped, so a partly filled address still produces text for the
        // parts that are present.
        if (getProvinceId() > 0) {
            stringBuilder.append(CityUtils.getProvinceName(getProvinceId()));
        }
        if (getCityId() > 0) {
            stringBuilder.append(CityUtils.getCityName(getCityId()));
        }
        if (getDistrictId() > 0) {
            stringBuilder.append(CityUtils.getDistrictName(getDistrictId()));
        }
        // Example: provinceId 0, cityId 5 and districtId 7 give the city name for 5 directly
        // followed by the district name for 7. All three ids at 0 give "".
        return stringBuilder.toString();
    }


    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    @Bindable
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        // Setting score leaves totalScore unchanged. Callers must update both when both change.
        this.score = score;
        notifyPropertyChanged(BR.score);
    }

    @Bindable
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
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
    public long getShopMemberCardId() {
        return shopMemberCardId;
    }

    public void setShopMemberCardId(long shopMemberCardId) {
        this.shopMemberCardId = shopMemberCardId;
        notifyPropertyChanged(BR.shopMemberCardId);
    }

    @Bindable
    public long getShopMemberId() {
        return shopMemberId;
    }

    public void setShopMemberId(long shopMemberId) {
        this.shopMemberId = shopMemberId;
        notifyPropertyChanged(BR.shopMemberId);
    }

    @Bindable
    public int getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public void setTotalConsumeCount(int totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
        notifyPropertyChanged(BR.totalConsumeCount);
    }

    @Bindable
    public double getTotalConsumeMoney() {
        return totalConsumeMoney;
    }

    public void setTotalConsumeMoney(double totalConsumeMoney) {
        this.totalConsumeMoney = totalConsumeMoney;
        notifyPropertyChanged(BR.totalConsumeMoney);
    }

    @Bindable
    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
        notifyPropertyChanged(BR.totalScore);
    }

    @Bindable
    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
        notifyPropertyChanged(BR.wallet);
    }
}
