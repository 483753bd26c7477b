/*
 * Holds integer ids for bindable property names, numbered 0 to 204 with no gaps: _all comes first
 * and the rest follow in name order. Each distinct name gets its own id, so every value must stay
 * unique within the class. In Android data binding these ids name the property that changed or the
 * variable being set. They are static final int constants, which Java copies into each class
 * compiled against them, so renumbering them requires recompiling those classes.
 */
package com.zt.commonlib;

/**
 * A binding is tied to a property by the field name, not by the value. The mapper in this package
 * resolves only id 0 back to a string, so convertBrIdToString yields null for every other id here.
 */
public class BR {
  /**
   * _all is the data binding wildcard id: passing 0 to notifyPropertyChanged marks every bindable
   * property of the observable as changed, rather than a single one.
   */
  public static final int _all = 0;

  /**
   * From here to 204 the ids follow name order, each one higher than the one before. For example,
   * activityId is 1, activityName 2 and activityType 3.
   */
  public static final int activityId = 1;

  public static final int activityName = 2;

  public static final int activityType = 3;

  public static final int allOrder = 4;

  public static final int allTurnover = 5;

  public static final int aveOrder = 6;

  public static final int aveTurnover = 7;

  public static final int averageConsumeMoney = 8;

  public static final int avgPrice = 9;

  public static final int bannerImage = 10;

  public static final int barCode = 11;

  public static final int becomeMemberTime = 12;

  public static final int birthday = 13;

  public static final int businessHours = 14;

  public static final int businessLicenceImage = 15;

  public static final int cardBackGroup = 16;

  public static final int cardLevel = 17;

  public static final int cardName = 18;

  /**
   * foodBoxPrice (50) and foodBoxPriceStr (51) are separate ids. A change notification for 50 does
   * not refresh expressions bound only to 51, and the same holds for memberPrice/memberPriceStr
   * and retailPrice/retailPriceStr.
   */
  public static final int cardSlogan = 19;

  public static final int cardStr = 20;

  public static final int cashCouponBatchOrderId = 21;

  public static final int cashCouponCode = 22;

  public static final int categoryImage = 23;

  public static final int categoryName = 24;

  public static final int cityId = 25;

  public static final int code = 26;

  public static final int completeNum = 27;

  public static final int costPrice = 28;

  public static final int count = 29;

  public static final int createTime = 30;

  public static final int cumulateConsumeCount = 31;

  public static final int cumulateConsumeMoney = 32;

  public static final int cumulateScore = 33;

  public static final int customerUserId = 34;

  public static final int deductionAmount = 35;

  public static final int describe = 36;

  public static final int discount = 37;

  public static final int distributionPrice = 38;

  public static final int districtId = 39;

  public static final int edcShopQRcode = 40;

  public static final int edcfuncTags = 41;

  public static final int enable = 42;

  public static final int endTime = 43;

  public static final int endValue = 44;

  /**
   * expireDay (45), expireDayNum (46), expireTime (47) and expireType (48) are four distinct ids;
   * a name that differs by any suffix gets its own number.
   */
  public static final int expireDay = 45;

  public static final int expireDayNum = 46;

  public static final int expireTime = 47;

  public static final int expireType = 48;

  public static final int finishCount = 49;

  public static final int foodBoxPrice = 50;

  public static final int foodBoxPriceStr = 51;

  public static final int fullConsume = 52;

  public static final int fullName = 53;

  public static final int goodsCategoryId = 54;

  public static final int goodsCategoryName = 55;

  public static final int goodsDescription = 56;

  public static final int goodsId = 57;

  public static final int goodsImage = 58;

  public static final int goodsName = 59;

  public static final int goodsRemark = 60;

  public static final int goodsTypes = 61;

  public static final int groupNow = 62;

  public static final int headLogo = 63;

  public static final int helpType = 64;

  public static final int highSwitch = 65;

  public static final int hours = 66;

  /**
   * The property literally named id takes 67. It is a bindable name like any other and has nothing
   * to do with the view ids in R.id.
   */
  public static final int id = 67;

  public static final int imageCaptchaToken = 68;

  public static final int imageCaptchaUrl = 69;

  public static final int imageUrl = 70;

  public static final int indexBackgroundImage = 71;

  public static final int indexNo = 72;

  public static final int industryLicenseImage = 73;

  public static final int initialIntegral = 74;

  public static final int integral = 75;

  public static final int integralDesc = 76;

  public static final int integralSwitch = 77;

  public static final int introduce = 78;

  /**
   * The is-prefixed names (79 to 92) keep the prefix as part of the property name. So isEnable is
   * 85, while enable is a separate id, 42.
   */
  public static final int isAliCard = 79;

  public static final int isAutoClearTable = 80;

  public static final int isAutoTake = 81;

  public static final int isBindWx = 82;

  public static final int isBusiness = 83;

  public static final int isDefault = 84;

  public static final int isEnable = 85;

  public static final int isExpire = 86;

  public static final int isFreeDelivery = 87;

  public static final int isPromote = 88;

  public static final int isRecommend = 89;

  public static final int isRequired = 90;

  public static final int isVerified = 91;

  public static final int isWxCard = 92;

  public static final int itemContent = 93;

  public static final int lastConsumeMoney = 94;

  public static final int latitude = 95;

  public static final int limitCount = 96;

  public static final int limitGroup = 97;

  public static final int longitude = 98;

  public static final int marketPrice = 99;

  public static final int maxOrder = 100;

  public static final int maxTurnover = 101;

  public static final int memberPrice = 102;

  public static final int memberPriceStr = 103;

  public static final int minUsePrice = 104;

  public static final int money = 105;

  public static final int monthlySales = 106;

  /**
   * name (107) is distinct from cardName (18), fullName (53), goodsName (59) and shopName (159);
   * each one is its own bindable property.
   */
  public static final int name = 107;

  public static final int needChoosePeopleNum = 108;

  public static final int newOrderNum = 109;

  public static final int notExpire = 110;

  public static final int openReceiveAfterPay = 111;

  public static final int openReceiveInQrc = 112;

  public static final int openReceiveInYSC = 113;

  public static final int openShareFission = 114;

  public static final int orderDate = 115;

  public static final int orderNum = 116;

  public static final int orderStatus = 117;

  public static final int otherNumber = 118;

  public static final int overCount = 119;

  public static final int pattern = 120;

  public static final int payByAlipay = 121;

  public static final int payByCash = 122;

  public static final int payByMember = 123;

  public static final int payByWechat = 124;

  public static final int payMethod = 125;

  public static final int phoneNum = 126;

  /**
   * price (127) sits between phoneNum (126) and printTempType (128) only because of name order.
   * Related fields such as memberPrice (102) and retailPrice (138) are spread apart for the same
   * reason.
   */
  public static final int price = 127;

  public static final int printTempType = 128;

  public static final int productId = 129;

  public static final int promotionPrice = 130;

  public static final int promotionType = 131;

  public static final int provinceId = 132;

  public static final int receiveMaxCount = 133;

  public static final int refundMoney = 134;

  public static final int refundNum = 135;

  public static final int regionToString = 136;

  public static final int remark = 137;

  public static final int retailPrice = 138;

  public static final int retailPriceStr = 139;

  public static final int saleNum = 140;

  public static final int saleStatus = 141;

  public static final int score = 142;

  public static final int selected = 143;

  public static final int sendScope = 144;

  public static final int servicePhone = 145;

  public static final int sex = 146;

  public static final int shopAddress = 147;

  public static final int shopCategoryId = 148;

  public static final int shopCategoryIdTags = 149;

  public static final int shopFaceImage = 150;

  public static final int shopId = 151;

  public static final int shopImages = 152;

  public static final int shopLogo = 153;

  public static final int shopMemberActivityId = 154;

  public static final int shopMemberCardColorId = 155;

  /**
   * shopMemberCardId (156) and shopMemberCardIds (157) differ only by a trailing s but are
   * separate ids.
   */
  public static final int shopMemberCardId = 156;

  public static final int shopMemberCardIds = 157;

  public static final int shopMemberId = 158;

  public static final int shopName = 159;

  public static final int shopNotice = 160;

  public static final int shopScore = 161;

  public static final int shopStoreIds = 162;

  public static final int shopTel = 163;

  public static final int shoperUserId = 164;

  public static final int specTags = 165;

  public static final int startTime = 166;

  public static final int startValue = 167;

  public static final int stockCount = 168;

  public static final int stockCountStr = 169;

  public static final int tag = 170;

  public static final int targetCount = 171;

  public static final int textColor = 172;

  public static final int timeStatus = 173;

  public static final int title = 174;

  public static final int toSendPrice = 175;

  public static final int todayActivationNum = 176;

  public static final int todayCashBack = 177;

  public static final int todayCashRecharge = 178;

  public static final int todayOnlineRecharge = 179;

  public static final int todayTotalConsume = 180;

  public static final int todayTotalRecharge = 181;

  public static final int totalAmount = 182;

  public static final int totalCashBack = 183;

  public static final int totalCashRecharge = 184;

  public static final int totalConsume = 185;

  public static final int totalConsumeCount = 186;

  public static final int totalConsumeMoney = 187;

  public static final int totalCount = 188;

  public static final int totalMemberBalance = 189;

  public static final int totalMemberNum = 190;

  public static final int totalOnlineRecharge = 191;

  public static final int totalRecharge = 192;

  public static final int totalRetailPrice = 193;

  public static final int totalScore = 194;

  public static final int totalStockCount = 195;

  public static final int unit = 196;

  public static final int useCount = 197;

  public static final int useNotice = 198;

  public static final int usedCount = 199;

  public static final int valueContent = 200;

  /**
   * These names differ only by case yet get distinct ids: viewModel is 201 and viewmodel is 202. A
   * variable set through one id is not set through the other.
   */
  public static final int viewModel = 201;

  public static final int viewmodel = 202;

  public static final int virtualPurchaseNum = 203;

  /**
   * wallet is the highest id, 204, so with _all at 0 the class defines 205 ids in all.
   */
  public static final int wallet = 204;
}
