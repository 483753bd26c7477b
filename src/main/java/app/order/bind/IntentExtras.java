package app.order.bind;

/**
 * 页面跳转与回调数据交换键值库。
 * Extra keys for activity navigation and callback data transfers.
 */
public class IntentExtras {
    // --- 基础业务 / Core Business ---

    /** 订单状态传参键 / Order status extra */
    public static final String orderStatusExtra = "extra_order_status";

    /** 订单分类键 / Order category extra */
    public static final String orderCategoryExtra = "extra_order_category";

    /** 快递编辑更新键 / Express edit update key */
    public static final String expressEditUpdateExtra = "extra_express_edit_update";

    /** 商品分类更新键 / Goods category update key */
    public static final String goodsCategoryUpdateExtra = "extra_goods_category_update";

    /** 分类管理更新键 / Category manager update key */
    public static final String categoryManagerUpdateExtra = "extra_category_manager_update";

    /** 商品列表刷新键 / Goods list refresh key */
    public static final String goodListRefreshExtra = "extra_good_list_refresh";

    /** 会员卡相关键 / Member card related keys */
    public static final String cardColorExtra = "extra_card_color";
    /**
     * Each literal is the key both sides must share, and the value type put under it must match
     * the type the receiving side reads back.
     */
    public static final String vipScoreMoneyExtra = "extra_vip_score_money";
    public static final String vipScoreIntegralExtra = "extra_vip_score_integral";
    public static final String vipMemberCardEditExtra = "extra_vip_member_card_edit";
    public static final String vipValidExtra = "extra_vip_valid";
    public static final String cardChoseExtra = "extra_card_chose";
    public static final String cardChoseSingleExtra = "extra_card_chose_single";
    public static final String vipMemberNewExtra = "extra_vip_member_new";
    /**
     * The literal spells "updata" while the field name says Update. Only the literal travels in
     * the Intent, so senders and receivers must both use this constant.
     */
    public static final String memberRechargeUpdateExtra = "extra_member_recharge_updata";

    /** 营销相关键 / Marketing keys */
    public static final String couponUpdateExtra = "extra_coupon_update";
    /**
     * Keys must stay unique across this class, since one Intent or Bundle holds a single value per
     * key.
     */
    public static final String groupSelectGoodsExtra = "extra_group_select_goods";
    public static final String subscribeVerificationExtra = "extra_subscribe_verification";
    public static final String groupEditExtra = "extra_group_edit";
    public static final String bargainEditExtra = "extra_bargain_edit";
    public static final String integralEditExtra = "extra_integral_edit";
}
