// Stand-in for the app's server (which can't be had here): the member and member-card endpoints,
// written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Members, member cards, points, recharges and their statistics. Lists page by pageNo (10 rows, or
 * "row"); saves change what later reads return; a recharge collected by pay code stays unpaid
 * until a test calls {@link #markPaid(long)}, and a member's WeChat is bound only by
 * {@link #bindWx(long)} (the customer's side).
 */
public class MemberRoutes {

    static final int PAGE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PAY_CODE = Pattern.compile("^(1[0-5]|2[5-9]|30)\\d{14,16}$");

    /** Members with MemberInfoBean's field names. */
    public final List<JSONObject> members = new CopyOnWriteArrayList<>();
    /** Member cards with MemberCardBean's field names. */
    public final List<JSONObject> cards = new CopyOnWriteArrayList<>();
    /** Member activities (recharge packages) with MemberActiveBean's field names. */
    public final List<JSONObject> activities = new CopyOnWriteArrayList<>();
    /** Recharge and consumption orders: MemberOrderBean's fields plus mallOrderId, shopMemberId, orderStatus (1 unpaid, 2 paid). */
    public final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    /** Points added or taken, newest last, with ScoreHistoryBean's field names. */
    public final List<JSONObject> scoreHistory = new CopyOnWriteArrayList<>();
    /**
     * Customers' cash coupons, with MemberCouponBean's field names plus customerUserId and the
     * claim's state (cashCouponBatchOrderId, userName, createTime, usedStatus 1 claimed / 2 used,
     * usedTime, operateUserId, operateUserName); {@link CouponRoutes} issues and lists them.
     */
    public final List<JSONObject> userCoupons = new CopyOnWriteArrayList<>();
    /** Pay codes scanned for unpaid orders: mallOrderId -> code. */
    public final Map<Long, String> scannedCodes = new ConcurrentHashMap<>();

    private final StandInServer server;
    private final AtomicLong ids = new AtomicLong(100);

    /** Each server's routes object (its data lives there, one per server). */
    private static final Map<StandInServer, MemberRoutes> BY_SERVER =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The member routes (and data) of this server. */
    public static MemberRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    MemberRoutes(StandInServer server) {
        this.server = server;
    }

    public static void register(StandInServer s) {
        MemberRoutes r = new MemberRoutes(s);
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/api/ShopMember_shopMemberList", r::memberList);
        s.needsLogin("/api/ShopMember_findShopMember", r::findMember);
        s.needsLogin("/api/ShopMember_modifyShopMember", req -> r.saveMember(req, false));
        s.needsLogin("/api/ShopMember_getBindWxQrValue", req -> r.saveMember(req, true));
        s.needsLogin("/api/ShopMember_oldShopMemberBindWxCode", r::oldBindCode);
        s.needsLogin("/api/ShopMemberScore_modifyScore", r::modifyScore);
        s.needsLogin("/api/ShopMemberScore_scoreHistoryList", req -> ok(page(reversed(r.scoreHistory), req)));
        s.needsLogin("/api/ShopMember_getShopMemberData", r::memberData);
        s.needsLogin("/api/ShopMember_getShopMemberOrders", r::memberOrders);
        s.needsLogin("/api/ShopMember_getShopMemberOrderDataByDate", req -> ok(r.dayStatistics(req.p("orderDate"))));
        s.needsLogin("/edcmanageapi/ShopMember_shopMemberRecharge", r::recharge);
        s.needsLogin("/edcmanageapi/Pay_userPayScan", r::payScan);
        s.needsLogin("/edcmanageapi/Order_payResult", r::payResult);
        s.needsLogin("/api/CashCoupon_findUserCashCoupons", r::userCoupons);
        s.needsLogin("/api/ShopMemberCard_shopMemberCardList", r::cardList);
        s.needsLogin("/api/ShopMemberCard_createShopMemberCard", req -> r.saveCard(req, true));
        s.needsLogin("/api/ShopMemberCard_modifyShopMemberCard", req -> r.saveCard(req, false));
        s.needsLogin("/api/ShopMemberCard_toggleSwitchShopMemberCard", r::toggleCard);
        s.needsLogin("/api/ShopMemberActivity_shopMemberActivityList", r::activityList);
        s.needsLogin("/api/ShopMemberActivity_pubActivity", r::pubActivity);
    }

    // ---------------------------------------------------------------- for tests (the other side)

    /** The customer pays the order collected by pay code: the wallet is credited. */
    public synchronized void markPaid(long mallOrderId) {
        JSONObject order = order(mallOrderId);
        if (order == null || order.getIntValue("orderStatus") == 2) return;
        order.put("orderStatus", 2);
        order.put("finishTime", now());
        credit(order);
    }

    /** The customer scans the bind code with WeChat. */
    public void bindWx(long shopMemberId) {
        JSONObject m = member(shopMemberId);
        if (m == null) return;
        m.put("isBindWx", 1);
        if (m.getLongValue("customerUserId") == 0) m.put("customerUserId", 20000 + shopMemberId);
    }

    public JSONObject member(long shopMemberId) {
        return first(members, m -> m.getLongValue("shopMemberId") == shopMemberId);
    }

    public JSONObject memberByPhone(String phone) {
        return first(members, m -> phone.equals(m.getString("phoneNum")));
    }

    public JSONObject card(long shopMemberCardId) {
        return first(cards, c -> c.getLongValue("shopMemberCardId") == shopMemberCardId);
    }

    public JSONObject order(long mallOrderId) {
        return first(orders, o -> o.getLongValue("mallOrderId") == mallOrderId);
    }

    // ---------------------------------------------------------------- members

    private JSONObject memberList(StandInServer.Req r) {
        String phone = r.p("phoneNum").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : reversed(members)) {
            if (phone.isEmpty() || m.getString("phoneNum").contains(phone)) found.add(m);
        }
        return ok(page(found, r));
    }

    private JSONObject findMember(StandInServer.Req r) {
        JSONObject m = null;
        if (!r.p("shopMemberId").isEmpty()) m = member(toLong(r.p("shopMemberId")));
        else if (!r.p("phoneNum").isEmpty()) m = memberByPhone(r.p("phoneNum"));
        else if (!r.p("code").isEmpty()) m = first(members, x -> r.p("code").equals(x.getString("code")));
        return m == null ? fail("会员不存在") : ok(m);
    }

    /** Adds or edits a member; [bindCode]: a new member, answered with the code to bind WeChat. */
    private synchronized JSONObject saveMember(StandInServer.Req r, boolean bindCode) {
        String name = r.p("fullName").trim();
        String phone = r.p("phoneNum").trim();
        if (name.isEmpty()) return fail("请输入会员姓名");
        if (!PHONE.matcher(phone).matches()) return fail("请输入正确的手机号");
        int sex = toInt(r.p("sex"), -1);
        if (sex != 0 && sex != 1) return fail("性别不正确");
        long cardId = toLong(r.p("shopMemberCardId"));
        JSONObject card = cardId == 0 ? null : card(cardId);
        if (cardId != 0 && (card == null || card.getIntValue("isEnable") != 1)) return fail("会员卡不可用");
        if (!r.p("birthday").isEmpty() && parseDay(r.p("birthday")) == null) return fail("生日格式不正确");
        long id = toLong(r.p("shopMemberId"));
        JSONObject m;
        if (id != 0) {
            m = member(id);
            if (m == null) return fail("会员不存在");
            JSONObject other = memberByPhone(phone);
            if (other != null && other != m) return fail("该手机号已是会员");
        } else {
            if (memberByPhone(phone) != null) return fail("该手机号已是会员");
            m = newMember();
        }
        m.put("fullName", name);
        m.put("phoneNum", phone);
        m.put("sex", sex);
        m.put("remark", r.p("remark"));
        m.put("birthday", r.p("birthday"));
        m.put("provinceId", toLong(r.p("provinceId")));
        m.put("cityId", toLong(r.p("cityId")));
        m.put("districtId", toLong(r.p("districtId")));
        m.put("shopMemberCardId", cardId);
        m.put("cardName", card == null ? "" : card.getString("cardName"));
        m.put("discount", card == null ? 0f : card.getFloatValue("discount"));
        if (id == 0) members.add(m);
        if (!bindCode) return ok("保存成功", "保存成功");
        return ok(bindCode(m));
    }

    private JSONObject oldBindCode(StandInServer.Req r) {
        JSONObject m = member(toLong(r.p("shopMemberId")));
        if (m == null) return fail("会员不存在");
        if (m.getIntValue("isBindWx") == 1) return fail("该会员已绑定微信");
        return ok(bindCode(m));
    }

    private JSONObject bindCode(JSONObject m) {
        JSONObject code = new JSONObject(true);
        code.put("qrCode", server.baseUrl() + "bindWx/" + m.getLongValue("shopMemberId"));
        code.put("shopMemberId", m.getLongValue("shopMemberId"));
        return code;
    }

    private JSONObject newMember() {
        JSONObject m = new JSONObject(true);
        m.put("shopMemberId", ids.incrementAndGet());
        m.put("headLogo", "");
        m.put("becomeMemberTime", now());
        m.put("code", "");
        m.put("score", 0);
        m.put("totalScore", 0);
        m.put("totalConsumeMoney", 0.0);
        m.put("totalConsumeCount", 0);
        m.put("wallet", 0.0);
        m.put("customerUserId", 0);
        m.put("isBindWx", 0);
        m.put("shopId", 1);
        return m;
    }

    // ---------------------------------------------------------------- points

    private synchronized JSONObject modifyScore(StandInServer.Req r) {
        JSONObject m = member(toLong(r.p("shopMemberId")));
        if (m == null) return fail("会员不存在");
        int score = toInt(r.p("userScore"), 0);
        int type = toInt(r.p("useType"), 0);
        if (score <= 0) return fail("请输入正确的积分");
        if (type != 1 && type != 2) return fail("操作类型不正确");
        int now = m.getIntValue("score");
        if (type == 2 && score > now) return fail("积分不足");
        m.put("score", type == 1 ? now + score : now - score);
        if (type == 1) m.put("totalScore", m.getIntValue("totalScore") + score);
        JSONObject h = new JSONObject(true);
        h.put("createTime", now());
        h.put("customerUserId", m.getLongValue("customerUserId"));
        h.put("fullName", m.getString("fullName"));
        h.put("shopMemberId", m.getLongValue("shopMemberId"));
        h.put("useType", type);
        h.put("userScore", score);
        JSONObject account = server.store.accountById(r.userId);
        h.put("workFullName", account == null ? "" : account.getString("userName"));
        h.put("workUserId", r.userId);
        scoreHistory.add(h);
        return ok("操作成功", "操作成功");
    }

    // ---------------------------------------------------------------- recharges and orders

    private synchronized JSONObject recharge(StandInServer.Req r) {
        JSONObject m = member(toLong(r.p("shopMemberId")));
        if (m == null) return fail("会员不存在");
        double money = toDouble(r.p("payMoney"));
        int type = toInt(r.p("receiptType"), 0);
        if (!(money > 0)) return fail("请输入正确的充值金额");
        if (type != 1 && type != 2) return fail("收款方式不正确");
        JSONObject order = new JSONObject(true);
        order.put("mallOrderId", ids.incrementAndGet());
        order.put("shopMemberId", m.getLongValue("shopMemberId"));
        order.put("nickName", m.getString("fullName"));
        order.put("payMoney", money);
        double handsel = handsel(m.getLongValue("shopMemberCardId"), money);
        order.put("handselMoney", handsel);
        order.put("shopMemberActivityInfo", handsel > 0 ? String.format("充%.2f送%.2f", money, handsel) : "");
        order.put("secondShopMemberOrderType", type);
        order.put("orderStatus", type == 1 ? 2 : 1);
        order.put("finishTime", type == 1 ? now() : "");
        orders.add(order);
        if (type == 1) credit(order);
        JSONObject reply = new JSONObject(true);
        reply.put("mallOrderId", order.getLongValue("mallOrderId"));
        reply.put("orderStatus", order.getIntValue("orderStatus"));
        return ok(reply);
    }

    /** The bonus of the best recharge package the card's enabled recharge activity gives for this amount. */
    private double handsel(long cardId, double money) {
        double best = 0;
        for (JSONObject a : activities) {
            if (a.getIntValue("activityType") != 1 || a.getIntValue("isEnable") != 1) continue;
            if (!(("," + a.getString("shopMemberCardIds") + ",").contains("," + cardId + ","))) continue;
            for (Object o : JSON.parseArray(a.getString("itemContent"))) {
                JSONObject item = (JSONObject) o;
                if (money >= item.getDoubleValue("rechargeMoney")) best = Math.max(best, item.getDoubleValue("handselMoney"));
            }
        }
        return best;
    }

    private void credit(JSONObject order) {
        JSONObject m = member(order.getLongValue("shopMemberId"));
        if (m == null) return;
        m.put("wallet", m.getDoubleValue("wallet") + order.getDoubleValue("payMoney") + order.getDoubleValue("handselMoney"));
    }

    private JSONObject payScan(StandInServer.Req r) {
        JSONObject order = order(toLong(r.p("mallOrderId")));
        if (order == null) return fail("订单不存在");
        if (order.getIntValue("orderStatus") == 2) return fail("订单已支付");
        if (!PAY_CODE.matcher(r.p("auth_code")).matches()) return fail("付款码无效");
        scannedCodes.put(order.getLongValue("mallOrderId"), r.p("auth_code"));
        return ok("支付中", "支付中");
    }

    private JSONObject payResult(StandInServer.Req r) {
        JSONObject order = order(toLong(r.p("mallOrderId")));
        if (order == null) return fail("订单不存在");
        if (order.getIntValue("orderStatus") != 2) return fail("订单未支付");
        JSONObject result = new JSONObject(true);
        result.put("tradeNo", String.valueOf(order.getLongValue("mallOrderId")));
        result.put("createTime", order.getString("finishTime"));
        result.put("payMoney", order.getDoubleValue("payMoney"));
        return ok(result);
    }

    private List<JSONObject> paidOrders() {
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject o : orders) if (o.getIntValue("orderStatus") == 2) paid.add(o);
        paid.sort(Comparator.comparing((JSONObject o) -> o.getString("finishTime")).reversed());
        return paid;
    }

    private JSONObject memberOrders(StandInServer.Req r) {
        return ok(page(paidOrders(), r));
    }

    private JSONObject dayStatistics(String date) {
        double recharge = 0;
        double consume = 0;
        for (JSONObject o : paidOrders()) {
            if (!o.getString("finishTime").startsWith(date)) continue;
            if (o.getIntValue("secondShopMemberOrderType") == 3) consume += o.getDoubleValue("payMoney");
            else recharge += o.getDoubleValue("payMoney");
        }
        JSONObject s = new JSONObject(true);
        s.put("total_recharge", recharge);
        s.put("total_consume", consume);
        s.put("date", date);
        return s;
    }

    /** The totals, under MemberTotalStatisticsBean's snake_case keys. */
    private JSONObject memberData(StandInServer.Req r) {
        String today = LocalDate.now().toString();
        double[] total = new double[4];
        double[] day = new double[5];
        for (JSONObject o : paidOrders()) {
            int type = o.getIntValue("secondShopMemberOrderType");
            double money = o.getDoubleValue("payMoney");
            boolean isToday = o.getString("finishTime").startsWith(today);
            if (type == 3) {
                total[3] += money;
                if (isToday) day[3] += money;
            } else {
                total[type] += money;
                if (isToday) day[type] += money;
                day[4] += isToday ? o.getDoubleValue("handselMoney") : 0;
            }
        }
        double balance = 0;
        int newToday = 0;
        for (JSONObject m : members) {
            balance += m.getDoubleValue("wallet");
            if (m.getString("becomeMemberTime").startsWith(today)) newToday++;
        }
        JSONObject s = new JSONObject(true);
        s.put("total_member_balance", balance);
        s.put("total_member_num", members.size());
        s.put("total_cash_back", 0.0);
        s.put("total_cash_recharge", total[1]);
        s.put("total_online_recharge", total[2]);
        s.put("total_recharge", total[1] + total[2]);
        s.put("total_consume", total[3]);
        s.put("today_activation_num", newToday);
        s.put("today_cash_back", day[4]);
        s.put("today_cash_recharge", day[1]);
        s.put("today_online_recharge", day[2]);
        s.put("today_total_consume", day[3]);
        s.put("today_total_recharge", day[1] + day[2]);
        return ok(s);
    }

    private JSONObject userCoupons(StandInServer.Req r) {
        long customer = toLong(r.p("customerUserId"));
        if (customer == 0) return fail("顾客不存在");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : userCoupons) if (c.getLongValue("customerUserId") == customer) found.add(c);
        return ok(page(found, r));
    }

    // ---------------------------------------------------------------- cards

    private JSONObject cardList(StandInServer.Req r) {
        boolean onlyUsable = "1".equals(r.p("isEnable"));
        boolean notExpired = "1".equals(r.p("isExpire"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : reversed(cards)) {
            c.put("isExpire", expired(c) ? 1 : 0);
            if (onlyUsable && c.getIntValue("isEnable") != 1) continue;
            if (notExpired && c.getIntValue("isExpire") == 1) continue;
            found.add(c);
        }
        return ok(page(found, r));
    }

    private static boolean expired(JSONObject c) {
        if (c.getIntValue("expireType") != 2) return false;
        LocalDate end = parseDay(c.getString("endTime"));
        return end != null && end.isBefore(LocalDate.now());
    }

    private synchronized JSONObject saveCard(StandInServer.Req r, boolean create) {
        JSONObject card;
        if (create) {
            card = new JSONObject(true);
        } else {
            card = card(toLong(r.p("shopMemberCardId")));
            if (card == null) return fail("会员卡不存在");
        }
        String name = r.p("cardName").trim();
        if (name.isEmpty()) return fail("请输入会员卡名称");
        double discount = toDouble(r.p("discount"));
        if (!(discount > 0 && discount <= 1)) return fail("折扣需在0.01~1.00之间");
        long colorId = toLong(r.p("shopMemberCardColorId"));
        JSONObject color = first(server.store.cardColors.toJavaList(JSONObject.class), c -> c.getLongValue("shopMemberCardColorId") == colorId);
        if (color == null) return fail("请选择卡面颜色");
        int expireType = toInt(r.p("expireType"), -1);
        int days = toInt(r.p("expireDayNum"), 0);
        if (expireType < 0 || expireType > 2) return fail("请选择有效期");
        if (expireType == 1 && days <= 0) return fail("请输入有效天数");
        if (expireType == 2) {
            LocalDate start = parseDay(r.p("startTime"));
            LocalDate end = parseDay(r.p("endTime"));
            if (start == null || end == null) return fail("请选择有效日期");
            if (start.isAfter(end)) return fail("开始日期不能晚于结束日期");
        }
        boolean points = "1".equals(r.p("integralSwitch"));
        double fullConsume = points ? toDouble(r.p("fullConsume")) : 0;
        int integral = points ? toInt(r.p("integral"), 0) : 0;
        if (points && (!(fullConsume > 0) || integral <= 0)) return fail("积分规则不正确");
        if (create) {
            card.put("shopMemberCardId", ids.incrementAndGet());
            card.put("isEnable", 1);
            card.put("createTime", now());
        }
        card.put("shopMemberCardColorId", colorId);
        card.put("startValue", color.getString("startValue"));
        card.put("endValue", color.getString("endValue"));
        card.put("textColor", color.getString("textColor"));
        card.put("cardName", name);
        card.put("cardSlogan", r.p("cardSlogan"));
        card.put("discount", discount);
        card.put("integralSwitch", points ? 1 : 0);
        card.put("fullConsume", fullConsume);
        card.put("integral", integral);
        card.put("expireType", expireType);
        card.put("expireDayNum", expireType == 1 ? days : 0);
        card.put("startTime", expireType == 2 ? r.p("startTime") : "");
        card.put("endTime", expireType == 2 ? r.p("endTime") : "");
        card.put("servicePhone", r.p("servicePhone"));
        card.put("useNotice", r.p("useNotice"));
        for (String flag : new String[]{"openReceiveAfterPay", "openReceiveInYSC", "openReceiveInQrc", "isDefault"}) {
            card.put(flag, "1".equals(r.p(flag)) ? 1 : 0);
        }
        if (create) cards.add(card);
        for (JSONObject m : members) {
            if (m.getLongValue("shopMemberCardId") == card.getLongValue("shopMemberCardId")) {
                m.put("cardName", name);
                m.put("discount", discount);
            }
        }
        return ok("保存成功", "保存成功");
    }

    private JSONObject toggleCard(StandInServer.Req r) {
        JSONObject card = card(toLong(r.p("shopMemberCardId")));
        if (card == null) return fail("会员卡不存在");
        int enable = toInt(r.p("isEnable"), -1);
        if (enable != 0 && enable != 1) return fail("参数错误");
        card.put("isEnable", enable);
        return ok(enable == 1 ? "会员卡已启用" : "会员卡已停用", "操作成功");
    }

    private JSONObject activityList(StandInServer.Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : activities) {
            if (!r.p("shopMemberCardId").isEmpty()
                    && !("," + a.getString("shopMemberCardIds") + ",").contains("," + r.p("shopMemberCardId") + ",")) continue;
            if (!r.p("activityType").isEmpty() && !r.p("activityType").equals(a.getString("activityType"))) continue;
            if (!r.p("isEnable").isEmpty() && !r.p("isEnable").equals(a.getString("isEnable"))) continue;
            found.add(a);
        }
        return ok(page(found, r));
    }

    /** Saves the shop's activity of this type (one per type): its name, packages, time and cards. */
    private synchronized JSONObject pubActivity(StandInServer.Req r) {
        String name = r.p("activityName").trim();
        if (name.isEmpty()) return fail("活动名称不能为空");
        int type = toInt(r.p("activityType"), 0);
        if (type != 1) return fail("活动类型不正确");
        JSONArray items;
        try {
            items = JSON.parseArray(r.p("itemContent"));
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.isEmpty()) return fail("请至少填一项活动金额内容");
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            if (!(item.getDoubleValue("rechargeMoney") > 0) || item.getDoubleValue("handselMoney") < 0) {
                return fail("活动金额不正确");
            }
        }
        int expireType = toInt(r.p("expireType"), -1);
        if (expireType != 0 && expireType != 1) return fail("请选择活动时间");
        LocalDateTime start = parseTime(r.p("startTime"));
        LocalDateTime end = parseTime(r.p("endTime"));
        if (start == null || end == null) return fail("活动时间格式不正确");
        if (expireType == 1 && !start.isBefore(end)) return fail("结束日期要迟于开始日期");
        List<String> cardIds = new ArrayList<>();
        for (String id : r.p("shopMemberCardIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (card(toLong(id)) == null) return fail("会员卡不存在");
            cardIds.add(String.valueOf(toLong(id)));
        }
        if (cardIds.isEmpty()) return fail("请至少选择1张会员卡");
        JSONObject a = first(activities, x -> x.getIntValue("activityType") == type);
        if (a == null) {
            a = new JSONObject(true);
            a.put("shopMemberActivityId", ids.incrementAndGet());
            a.put("activityType", type);
            a.put("isEnable", 1);
            activities.add(a);
        }
        a.put("activityName", name);
        a.put("itemContent", items.toJSONString());
        a.put("expireType", expireType);
        a.put("startTime", r.p("startTime"));
        a.put("endTime", r.p("endTime"));
        a.put("shopMemberCardIds", String.join(",", cardIds));
        return ok("保存成功", "保存成功");
    }

    // ---------------------------------------------------------------- plumbing

    private void loadSeed() {
        try (InputStream in = MemberRoutes.class.getResourceAsStream("/standin/seed-members.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-members.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Object c : seed.getJSONArray("cards")) {
                JSONObject card = (JSONObject) c;
                JSONObject color = first(server.store.cardColors.toJavaList(JSONObject.class),
                        x -> x.getLongValue("shopMemberCardColorId") == card.getLongValue("shopMemberCardColorId"));
                if (color != null) {
                    card.put("startValue", color.getString("startValue"));
                    card.put("endValue", color.getString("endValue"));
                    card.put("textColor", color.getString("textColor"));
                }
                cards.add(card);
            }
            addAll(members, seed.getJSONArray("members"));
            addAll(activities, seed.getJSONArray("activities"));
            addAll(orders, seed.getJSONArray("orders"));
            addAll(scoreHistory, seed.getJSONArray("scoreHistory"));
            addAll(userCoupons, seed.getJSONArray("userCoupons"));
        } catch (IOException e) {
            throw new RuntimeException("could not read member seed", e);
        }
    }

    private static void addAll(List<JSONObject> into, JSONArray from) {
        for (Object o : from) into.add((JSONObject) o);
    }

    /** The page asked for (pageNo from 1; "row" rows, else 10). */
    static List<JSONObject> page(List<JSONObject> all, StandInServer.Req r) {
        int pageNo = Math.max(1, toInt(r.p("pageNo"), 1));
        int size = toInt(r.p("row"), PAGE);
        if (size <= 0) size = PAGE;
        int from = (pageNo - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JSONObject> reversed(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    static JSONObject first(List<JSONObject> list, Predicate<JSONObject> test) {
        for (JSONObject o : list) if (test.test(o)) return o;
        return null;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDate parseDay(String text) {
        if (text == null || text.length() < 10) return null;
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text, TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static long toLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
