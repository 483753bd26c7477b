/*
 * Configures order list and detail views from one OrderBean. Each bind method reads the order's
 * category and status codes, or its money and time fields, then sets a passed-in view's
 * visibility, text, colors or image, and returns this so calls can be chained. The binder keeps no
 * state beyond its two public fields, which the constructor stores unchecked. Nearly every bind
 * method dereferences order, and the two button methods also use context for resources. Call order
 * does not matter, except that bindEatTime may write the create time into the order's addEatTime,
 * which later reads of that field will see.
 */
package app.order.bind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.pelvano.wfwh.R;
import com.pelvano.wfwh.bean.OrderBean;
import com.zt.commonlib.utils.PhoneUtil;

import androidx.annotation.Nullable;

/**
 * 订单视图绑定辅助类。
 * 负责根据 {@link OrderBean} 动态配置订单列表/详情页的 UI 元素。
 * <p>
 * Order view binding helper.
 * Handles dynamic UI configuration for order lists and details based on status and category.
 */
public class OrderViewBinder {

    /**
     * Used only by bindStatusButton and bindPrimaryButton to load drawables and colors, so the
     * other bind methods run even when it is null.
     */
    public Context context;
    /**
     * Source of every value shown. Every bind method except bindAlterPrice, hideView and
     * bindZeroPrice calls it, so it must be set before those calls or they throw
     * NullPointerException.
     */
    public OrderBean order;

    // --- 业务分类常量 / Business Categories ---
    /** 堂食场景 / In-store dining */
    public static int dineInCategory = 5;
    /** 外送场景 / Food delivery */
    public static int deliveryCategory = 3;
    /** 电子凭证场景 / Voucher-based ordering */
    public static int voucherCategory = 6;
    /**
     * expressCategory and pickupCategory are matched only in bindStatusButton. Like the other
     * category fields they are static and not final, so reassigning one changes how every binder
     * classifies orders.
     */
    public static int expressCategory = 15;
    public static int pickupCategory = 16;
    /** 积分场景 / Points */
    public static int scoreCategory = 17;

    // --- 订单状态定义 / Order Status Mapping ---
    /** 未付款 / Not Paid */
    public static final int statusUnpaid = 10;
    /**
     * Status 19 only drives bindPrimaryButton's cancel-order button; bindStatusButton has no case
     * for it in any category and hides the button.
     */
    public static final int statusCancelled = 19;
    /** 未发货 / Not shipped */
    public static final int statusUnshipped = 20;
    /** 等待确认收货 / Awaiting receipt confirmation */
    public static final int statusReceiving = 30;
    /** 待结账 / Settlement Pending */
    public static final int statusPendingSettle = 31;
    /** 未评论 / Review Pending */
    public static final int statusUnreviewed = 35;
    /** 已完成 / Completed */
    public static final int statusCompleted = 40;
    public static final int statusSeventy = 70;
    /** 已关闭 / Closed */
    public static final int statusClosed = -10;
    public static final int statusMinusTwenty = -20;
    /** 申请退款 / Refund Requested */
    public static final int statusRefundRequested = -21;
    public static final int statusMinusTwentyTwo = -22;
    /** 正在退款 / Refund Processing */
    public static final int statusRefunding = -25;
    /** 已退款 / Refund Completed */
    public static final int statusRefunded = -50;
    public static final int statusMinusHundred = -100;

    /**
     * Stores both references as given with no null check, so any failure surfaces later in the
     * bind methods that read them.
     */
    public OrderViewBinder(@Nullable Context context, @Nullable OrderBean order) {
        this.context = context;
        this.order = order;
    }

    /**
     * Picks the status button's look by category first, then by status. Two styles are used: a
     * filled shape_bg_e83f3c_r30 with white text for actions, and a shape_border_99_r30 outline
     * with color_black_9 text for passive states. For example, category 15 with status 30 and an
     * express number shows a filled 查看物流, while the same order with no express number hides the
     * button.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public OrderViewBinder bindStatusButton(TextView view) {
        // Made visible up front so a view hidden by an earlier bind reappears; each branch below
        // then only needs to hide it.
        view.setVisibility(View.VISIBLE);
        // Category 14 has no named constant. It is the only category whose status 40 offers a
        // refund button, and the only one whose status 21 refund button is filled rather than
        // outlined.
        if (order.getOrderCategory() == 14) {
            switch (order.getOrderStatus()) {
                case statusUnpaid://未付款
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("未付款");
                    break;
                case statusUnshipped://待发货
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("发货");
                    break;
                case statusReceiving://待收货
                case statusUnreviewed://未评论
                    // TextUtils.isEmpty is true for both null and an empty string, so an order
                    // without an express number gets no logistics button.
                    if (TextUtils.isEmpty(order.getExpressNo())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                        view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        view.setText("查看物流");
                    }
                    break;
                case statusCompleted:
                case statusRefundRequested:
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("退款");
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else if (order.getOrderCategory() == voucherCategory) {//电子券
            switch (order.getOrderStatus()) {
                case statusUnshipped://待核销
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("核销");
                    break;
                case statusRefundRequested:
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("退款");
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else if (order.getOrderCategory() == expressCategory) {
            switch (order.getOrderStatus()) {
                case statusUnpaid://未付款
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("未付款");
                    break;
                case statusUnshipped://待发货
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("发货");
                    break;
                case statusReceiving://待收货
                case statusUnreviewed://未评论
                    if (TextUtils.isEmpty(order.getExpressNo())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                        view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        view.setText("查看物流");
                    }
                    break;
                case statusRefundRequested:
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("退款");
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else if (order.getOrderCategory() == pickupCategory) {
            switch (order.getOrderStatus()) {
                case statusUnshipped://待发货
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("发货");
                    break;
                case statusReceiving://待收货
                case statusUnreviewed://未评论
                    if (TextUtils.isEmpty(order.getExpressNo())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                        view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        view.setText("查看物流");
                    }
                    break;
                case statusRefundRequested:
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("退款");
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else if (order.getOrderCategory() == scoreCategory) {//积分
            switch (order.getOrderStatus()) {
                case statusUnshipped://待发货
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                    view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    view.setText("发货");
                    break;
                case statusReceiving://待收货
                case statusUnreviewed://未评论
                    if (TextUtils.isEmpty(order.getExpressNo())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_e83f3c_r30));
                        view.setTextColor(context.getResources().getColor(R.color.colorWhite));
                        view.setText("查看物流");
                    }
                    break;
                case statusRefundRequested:
                    view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                    view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                    view.setText("退款");
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Any other category, including dine-in 5 and delivery 3, never shows this button.
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Shows one action per status regardless of category, except that a dine-in order at status 21
     * hides the button. Status 19 gives a grey outlined 取消订单, 31 a red outlined 待结账 using
     * shape_border_red_e83f3c_r30, 21 an outlined 同意退款, and every other status hides the view.
     */
    public OrderViewBinder bindPrimaryButton(TextView view) {
        if (order.getOrderStatus() == statusCancelled) {
            view.setVisibility(View.VISIBLE);
            view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
            view.setTextColor(context.getResources().getColor(R.color.color_black_9));
            view.setText("取消订单");
        } else if (order.getOrderStatus() == statusPendingSettle){//待结账
            view.setVisibility(View.VISIBLE);
            view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_red_e83f3c_r30));
            view.setTextColor(context.getResources().getColor(R.color.color_e83f3c));
            view.setText("待结账");
        } else if (order.getOrderStatus() == statusRefundRequested) {
            if (order.getOrderCategory() == dineInCategory) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setBackground(context.getResources().getDrawable(R.drawable.shape_border_99_r30));
                view.setTextColor(context.getResources().getColor(R.color.color_black_9));
                view.setText("同意退款");
            }
        } else {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Score orders hide this line and all others show it; bindScoreHidden and bindScoreVisibility
     * apply the same rule.
     */
    public OrderViewBinder bindCategoryVisibility(View line_categroy) {
        if (order.getOrderCategory() == scoreCategory) {
            line_categroy.setVisibility(View.GONE);
        } else {
            line_categroy.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Dine-in and voucher orders hide the receiver block without touching its text views, so those
     * views keep whatever text they held. Other categories show the buyer name after a 收货人 prefix,
     * where a null name is concatenated as the text null.
     */
    public OrderViewBinder bindReceiver(ConstraintLayout ll_receiver, TextView tv_buyer_name, TextView tv_buyer_address) {
        if (order.getOrderCategory() == dineInCategory) {
            ll_receiver.setVisibility(View.GONE);
        } else if (order.getOrderCategory() == voucherCategory) {
            ll_receiver.setVisibility(View.GONE);
        } else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_buyer_name.setText("收货人 " + order.getBuyerName());
            tv_buyer_address.setText(order.getBuyerAddress());
        }
        return this;
    }

    /**
     * The order carries no altered-price record, so the altered-price mark stays hidden.
     */
    public OrderViewBinder bindAlterPrice(View ll_alter_price) {
        ll_alter_price.setVisibility(View.GONE);
        return this;
    }

    /**
     * Hides the given view unconditionally, whatever the order holds.
     */
    public OrderViewBinder hideView(View line_score) {
        line_score.setVisibility(View.GONE);
        return this;
    }

    /**
     * Dine-in hides the buyer row. Voucher orders show the name, a space and the phone passed
     * through PhoneUtil.hidePhoneNum, and other categories show only that processed phone.
     */
    public OrderViewBinder bindBuyerPhone(View tv_buyer, TextView buyerPhone){
        if (order.getOrderCategory() == dineInCategory) {
            (tv_buyer).setVisibility(View.GONE);
        } else if (order.getOrderCategory() == voucherCategory) {
            (tv_buyer).setVisibility(View.VISIBLE);
            (buyerPhone).setText(order.getBuyerName() + " "
                    + PhoneUtil.hidePhoneNum(order.getBuyerPhone()));
        } else {
            (tv_buyer).setVisibility(View.VISIBLE);
            (buyerPhone).setText(PhoneUtil.hidePhoneNum(order
                    .getBuyerPhone()));
        }
        return this;
    }

    /**
     * An empty create time returns early and leaves the view's old text, while a null one throws
     * on isEmpty. Otherwise TimeUtils.string2Millis parses the string, and it is reprinted at
     * minute precision.
     */
    public OrderViewBinder bindCreateTime(TextView tv_create_time) {
        if (order.getCreateTime().isEmpty()) {
            return this;
        }
        (tv_create_time).setText(TimeUtils.millis2String(
                TimeUtils.string2Millis(order.getCreateTime()),
                "yyyy-MM-dd HH:mm"));
        return this;
    }

    /**
     * Prefixes a minus and a yuan sign and rounds to two decimals, so 3.5 becomes -¥3.50.
     * String.format uses the default locale, which decides the decimal separator.
     */
    public OrderViewBinder bindShopDiscount(TextView tv_shop_discount) {
        (tv_shop_discount).setText(String.format("-¥%.2f", order.getShopPromotionTotalPrice()));
        return this;
    }
    public OrderViewBinder bindScoreHidden(View layout_score){
        if (order.getOrderCategory() == scoreCategory) {
            (layout_score).setVisibility(View.GONE);
        } else {
            (layout_score).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Shown only for delivery orders whose fee is not exactly 0.00. For example, a fee of 5 shows
     * ¥5.00, while a dine-in order with the same fee hides the row.
     */
    public OrderViewBinder bindDistributionFee(View layout_distribution, TextView tv_distribution_fee) {
        if (order.getOrderCategory() == deliveryCategory) {
            if (order.getDistributionPrice() == 0.00) {
                (layout_distribution).setVisibility(View.GONE);
            } else {
                (layout_distribution).setVisibility(View.VISIBLE);
                (tv_distribution_fee).setText(String.format("¥%.2f", order.getDistributionPrice()));
            }
        } else {
            (layout_distribution).setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Here isFold true means expanded: the details are shown with 收起 and an up arrow. False
     * collapses them, with 展开完整订单 and a down arrow. bindScoreOrPrice hides its price under the
     * same true state.
     */
    public OrderViewBinder bindFoldToggle(View ll_order_info, TextView tv_eat_order_all, ImageView iv_arrow) {
        if (order.isFold()) {
            (ll_order_info).setVisibility(View.VISIBLE);
            (tv_eat_order_all).setText("收起");
            (iv_arrow).setImageResource(R.drawable.ic_order_up);
        } else {
            (ll_order_info).setVisibility(View.GONE);
            (tv_eat_order_all).setText("展开完整订单");
            (iv_arrow).setImageResource(R.drawable.ic_order_down);
        }
        return this;
    }
    /**
     * Hidden when the box fee is exactly 0.00; otherwise shown in yuan with two decimals.
     */
    public OrderViewBinder bindFoodBoxFee(View layout_food_box_charge,TextView tv_food_box_fee){
        if (order.getFoodBoxPrice() == 0.00) {
            layout_food_box_charge.setVisibility(View.GONE);
        } else {
            layout_food_box_charge.setVisibility(View.VISIBLE);
            tv_food_box_fee.setText(String.format("¥%.2f", order.getFoodBoxPrice()));
        }
        return this;
    }

    /**
     * Adds the box fee, retail total and distribution fee for every category. So 2 + 30 + 5 shows
     * ¥37.00, even where bindDistributionFee hides the fee row.
     */
    public OrderViewBinder bindTotalPrice(TextView tv_total_price) {
        tv_total_price.setText(String.format("¥%.2f", order.getFoodBoxPrice() + order.getTotalRetailPrice() + order.getDistributionPrice()));
        return this;
    }

    public OrderViewBinder bindMealsNum(TextView tv_meals_num) {
        if (order.getOrderCategory() == dineInCategory) {
            tv_meals_num.setVisibility(View.VISIBLE);
            tv_meals_num.setText(order.getMealsNum() + "人就餐");
        } else {
            tv_meals_num.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * String concatenation turns any order-number type into text, and a null reference into the
     * text null.
     */
    public OrderViewBinder bindOrderNum(TextView tv_order_num) {
        tv_order_num.setText(""+order.getOrderNum());
        return this;
    }

    /**
     * Two decimals with no currency sign, unlike the other money binds.
     */
    public OrderViewBinder bindPayMoney(TextView tv_total_price) {
        tv_total_price.setText(String.format("%.2f", order.getPayMoney()));
        return this;
    }

    /**
     * A subject containing 件商品 is cut after its last 等, so 苹果等3件商品 shows 3件商品. If no 等 is present,
     * lastIndexOf gives -1 and substring(0) keeps the whole subject. Any other subject is shown as
     * 1件商品.
     */
    public OrderViewBinder bindProductSubject(TextView tv_product_subject) {
        if (order.getProductSubject().contains("件商品") ){
            int index = order.getProductSubject().lastIndexOf("等");
            String goodsNum = order.getProductSubject().substring(index + 1);
            tv_product_subject.setText(goodsNum);
        } else {
            tv_product_subject.setText("1件商品");
        }
        return this;
    }

    /**
     * Hidden while the order is expanded. Otherwise score orders show the score through %d, which
     * needs an integral value, and other orders show the retail total after ¥ with two decimals.
     */
    public OrderViewBinder bindScoreOrPrice(TextView tv_meal_price) {
        if (order.isFold()) {
            tv_meal_price.setVisibility(View.GONE);
        } else {
            tv_meal_price.setVisibility(View.VISIBLE);
            if (order.getOrderCategory() == scoreCategory) {
                tv_meal_price.setText(String.format("%d", order.getScore()));
            } else {
                tv_meal_price.setText(String.format("¥ %.2f", order.getTotalRetailPrice()));
            }
        }
        return this;
    }

    /**
     * An empty mark shows 无, and a null mark throws on isEmpty.
     */
    public OrderViewBinder bindBuyerMark(TextView iv_buyer_mark) {
        if (order.getBuyerMark().isEmpty()) {
            (iv_buyer_mark).setText("无");
        } else {
            (iv_buyer_mark).setText(order.getBuyerMark());
        }
        return this;
    }

    /**
     * Writes a fixed ¥0.00 regardless of the order.
     */
    public OrderViewBinder bindZeroPrice(TextView tv_meal_price) {
        tv_meal_price.setText("¥0.00");
        return this;
    }

    /**
     * Maps the status to label text. Status 20 is the only case that also looks at the category:
     * it gives 待核销 for vouchers and 订单未发货 otherwise.
     */
    public OrderViewBinder bindStatusLabel(TextView tv_order_status) {
        // -60 has no constant, and statuses without a case, such as 19 and 31, clear the label.
        switch (order.getOrderStatus()) {
            case -60://未成团
                tv_order_status.setText("未成团");
                break;
            case statusRefunded://已退款
                tv_order_status.setText("已退款");
                break;
            case statusRefunding://退款中
                tv_order_status.setText("正在退款中");
                break;

            case statusRefundRequested://退款申请
                tv_order_status.setText("订单申请退款");
                break;
            case statusClosed://已关闭
                tv_order_status.setText("订单已关闭");
                break;
            case statusUnpaid://未付款
                tv_order_status.setText("订单未付款");
                break;
            case statusUnshipped://未发货
                if (order.getOrderCategory() == voucherCategory) {
                   tv_order_status.setText("待核销");
                } else {
                    tv_order_status.setText("订单未发货");
                }
                break;
            case statusReceiving://等待确认收货
                tv_order_status.setText("等待确认收货");
                break;
            case statusUnreviewed:
                tv_order_status.setText("订单未评论");
                break;
            case statusCompleted:
                tv_order_status.setText("订单已完成");
                break;
            default:
                tv_order_status.setText("");
                break;
        }
        return this;
    }

    /**
     * Same score-only hiding as bindCategoryVisibility and bindScoreHidden.
     */
    public OrderViewBinder bindScoreVisibility(View v) {
        if (order.getOrderCategory() == scoreCategory) {
            v.setVisibility(View.GONE);
        } else {
            (v).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Dine-in orders reuse the buyer address field as the table number, and every other category
     * is labeled as a takeout order.
     */
    public OrderViewBinder bindSeatOrTakeout(TextView tv_order_type) {
        if (order.getOrderCategory() == dineInCategory) {
            tv_order_type.setText("桌位号 " + order.getBuyerAddress());
        } else {
            tv_order_type.setText("外卖订单");
        }
        return this;
    }

    /**
     * Falls back to the create time when no eat time is set, and returns without change if both
     * are empty. The parsed time is reprinted as yyyy-MM-dd HH:mm, which is 16 characters.
     * substring(11) keeps HH:mm for today's orders, and substring(5) keeps MM-dd HH:mm otherwise.
     * Voucher orders skip that text and show the raw delivery time after 预约时间:.
     */
    public OrderViewBinder bindEatTime(TextView tv_deliver_or_eat_time) {

        if (order.getAddEatTime().isEmpty()) {
            if (order.getCreateTime().isEmpty()) {
                return this;
            }
            // Writes the fallback into the order itself, so later calls and other readers of
            // addEatTime see the create time.
            order.setAddEatTime(order.getCreateTime());
        }
        String eatTime = TimeUtils.millis2String(TimeUtils.string2Millis(order.getAddEatTime()),
                "yyyy-MM-dd HH:mm");
        if (order.getOrderCategory() == voucherCategory) {
            tv_deliver_or_eat_time.setText("预约时间:"
                    + order.getDeliveryTime());
        } else if (TimeUtils.isToday(order.getAddEatTime())) {
            tv_deliver_or_eat_time.setText("今天 " + eatTime.substring(11));
        } else {
            tv_deliver_or_eat_time.setText(eatTime.substring(5));
        }
        return this;
    }

    /**
     * Appends ｜复制 to the trade number; a null number becomes the text null.
     */
    public OrderViewBinder bindTradeNoCopy(TextView tv_trade_no) {
        tv_trade_no.setText(order.getTradeNo() + "｜复制");
        return this;
    }

    /**
     * Shown only for dine-in orders whose entry type is 1; every other case hides it.
     */
    public OrderViewBinder bindEntryTypeVisible(TextView tv_table_placed) {
        if (order.getOrderCategory() == dineInCategory) {
            if (order.getEntryType() == 1) {
                tv_table_placed.setVisibility(View.VISIBLE);
            } else {
                tv_table_placed.setVisibility(View.GONE);
            }
        } else {
            tv_table_placed.setVisibility(View.GONE);
        }
        return this;
    }
}
