// Stand-in for the app's server (which can't be had here): the red-packet (cash-coupon) endpoints,
// written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static standin.MemberRoutes.first;
import static standin.MemberRoutes.now;
import static standin.MemberRoutes.page;
import static standin.MemberRoutes.parseDay;
import static standin.MemberRoutes.parseTime;
import static standin.MemberRoutes.toDouble;
import static standin.MemberRoutes.toInt;
import static standin.MemberRoutes.toLong;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Red-packet batches (CashCouponBean's field names) and the coupons customers have claimed from
 * them. The claimed coupons are the customers' coupons of {@link MemberRoutes#userCoupons}, so a
 * member's coupon list shows them too; a batch's claimed, used and remaining counts are counted
 * from them. The app publishes, stops and deletes batches and reads the records. Lists page by
 * pageNo (10 rows, or "pageSize").
 */
public class CouponRoutes {

    /** Batches, with CashCouponBean's field names; orderStatus 2 issuing, 4 stopped. */
    public final List<JSONObject> batches = new CopyOnWriteArrayList<>();

    private final StandInServer server;
    private final MemberRoutes members;
    private final AtomicLong ids = new AtomicLong(1000);

    private static final Map<StandInServer, CouponRoutes> BY_SERVER =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The coupon routes (and data) of this server. */
    public static CouponRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    CouponRoutes(StandInServer server) {
        this.server = server;
        this.members = MemberRoutes.of(server);
    }

    /** Needs the member routes registered first (the claimed coupons live there). */
    public static void register(StandInServer s) {
        CouponRoutes r = new CouponRoutes(s);
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/api/CashCoupon_cashCouponBatchList", r::batchList);
        s.needsLogin("/api/CashCoupon_publishCashCoupon", r::publish);
        s.needsLogin("/api/CashCoupon_stopCashCoupon", r::stop);
        s.needsLogin("/api/CashCoupon_cashCouponBatchDelete", r::delete);
        s.needsLogin("/api/CashCoupon_cashCouponBatchCount", r::batchCount);
        s.needsLogin("/api/CashCoupon_cashCouponList", r::couponList);
        s.needsLogin("/api/CashCoupon_writeOffCashCouponList", r::writeOffList);
        s.needsLogin("/api/CashCoupon_cashCouponMarketStatistics", r::statistics);
    }

    // ---------------------------------------------------------------- for tests (the other side)

    public JSONObject batch(long id) {
        return first(batches, b -> b.getLongValue("cashCouponBatchOrderId") == id);
    }

    public JSONObject coupon(String code) {
        return first(members.userCoupons, c -> code.equals(c.getString("cashCouponCode")));
    }

    /** The coupons claimed from the batch. */
    public List<JSONObject> coupons(long batchId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : members.userCoupons) {
            if (c.getLongValue("cashCouponBatchOrderId") == batchId) found.add(c);
        }
        return found;
    }

    // ---------------------------------------------------------------- batches

    private JSONObject batchList(StandInServer.Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject b : MemberRoutes.reversed(batches)) found.add(view(b));
        return ok(page(found, r));
    }

    /** The batch as the app reads it: counts from its coupons, 3 for a batch claimed out. */
    private JSONObject view(JSONObject b) {
        JSONObject v = new JSONObject(true);
        v.putAll(b);
        int used = 0;
        List<JSONObject> claimed = coupons(b.getLongValue("cashCouponBatchOrderId"));
        for (JSONObject c : claimed) if (c.getIntValue("usedStatus") == 2) used++;
        v.put("overCount", b.getIntValue("totalCount") - claimed.size());
        v.put("useCount", used);
        if (b.getIntValue("orderStatus") == 2 && remaining(b) <= 0) v.put("orderStatus", 3);
        return v;
    }

    private int remaining(JSONObject b) {
        return b.getIntValue("totalCount") - coupons(b.getLongValue("cashCouponBatchOrderId")).size();
    }

    private static boolean expired(JSONObject b) {
        LocalDateTime end = parseTime(b.getString("expireDay"));
        return end == null || end.isBefore(LocalDateTime.now());
    }

    /** Why coupons of the batch can't be had any more, or null. */
    private static String refusal(JSONObject b) {
        if (expired(b)) return "红包已过期";
        if (b.getIntValue("orderStatus") == 4) return "红包已停用";
        return null;
    }

    private synchronized JSONObject publish(StandInServer.Req r) {
        String title = r.p("title").trim();
        if (title.isEmpty()) return fail("请填写红包活动名称");
        double minUse = toDouble(r.p("minUsePrice"));
        double price = toDouble(r.p("price"));
        if (!(minUse > 0)) return fail("请填写消费金额");
        if (!(price > 0)) return fail("请填写满减金额");
        if (price > minUse) return fail("满减金额不能大于消费金额");
        LocalDate day = parseDay(r.p("expireDay"));
        if (day == null || r.p("expireDay").length() != 10) return fail("请选择红包有效期");
        if (day.isBefore(LocalDate.now())) return fail("有效期不能早于今天");
        int total = toInt(r.p("totalCount"), 0);
        int max = toInt(r.p("receiveMaxCount"), 0);
        if (total <= 0) return fail("请填写红包数量");
        if (max <= 0) return fail("请填写用户最多可领取数");
        if (max > total) return fail("每人最多可领取数不能大于红包数量");
        if (r.p("introduce").trim().isEmpty()) return fail("请填写使用规则");
        JSONObject b = new JSONObject(true);
        b.put("cashCouponBatchOrderId", ids.incrementAndGet());
        b.put("title", title);
        b.put("price", price);
        b.put("minUsePrice", minUse);
        b.put("totalCount", total);
        b.put("receiveMaxCount", max);
        b.put("expireDay", day + " 23:59:59");
        b.put("orderStatus", 2);
        for (String flag : new String[]{"openShareFission", "openReceiveAfterPay", "openReceiveInYSC", "openDoubleDiscounts"}) {
            b.put(flag, "1".equals(r.p(flag)) ? 1 : 0);
        }
        b.put("introduce", r.p("introduce"));
        b.put("createTime", now());
        batches.add(b);
        return ok("发布成功", "发布成功");
    }

    private synchronized JSONObject stop(StandInServer.Req r) {
        JSONObject b = batch(toLong(r.p("cashCouponBatchOrderId")));
        if (b == null) return fail("红包不存在");
        String refusal = refusal(b);
        if (refusal != null) return fail(refusal);
        b.put("orderStatus", 4);
        return ok("停用成功", "停用成功");
    }

    /** Only a batch that has ended (expired or stopped) may be deleted; its claimed coupons stay. */
    private synchronized JSONObject delete(StandInServer.Req r) {
        JSONObject b = batch(toLong(r.p("cashCouponBatchOrderId")));
        if (b == null) return fail("红包不存在");
        if (refusal(b) == null) return fail("红包未结束，不能删除");
        batches.remove(b);
        return ok("删除成功", "删除成功");
    }

    private JSONObject batchCount(StandInServer.Req r) {
        JSONObject b = batch(toLong(r.p("cashCouponBatchOrderId")));
        if (b == null) return fail("红包不存在");
        JSONObject v = view(b);
        JSONObject count = new JSONObject(true);
        for (String k : new String[]{"cashCouponBatchOrderId", "title", "totalCount", "overCount", "useCount"}) {
            count.put(k, v.get(k));
        }
        return ok(count);
    }

    // ---------------------------------------------------------------- claimed coupons

    /** A batch's claimed coupons, newest first; usedStatus 2: only the used ones. */
    private JSONObject couponList(StandInServer.Req r) {
        long batchId = toLong(r.p("cashCouponBatchOrderId"));
        if (batch(batchId) == null) return fail("红包不存在");
        boolean onlyUsed = "2".equals(r.p("usedStatus"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : coupons(batchId)) {
            if (!onlyUsed || c.getIntValue("usedStatus") == 2) found.add(market(c));
        }
        found.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
        return ok(pageOf(found, r));
    }

    /**
     * With cashCouponCode: that coupon's record (an unknown code is refused). Without: the used
     * coupons, newest use first, within startDate..endDate when given.
     */
    private JSONObject writeOffList(StandInServer.Req r) {
        String code = r.p("cashCouponCode").trim();
        if (!r.params.containsKey("cashCouponCode")) {
            LocalDateTime[] range = range(r);
            if (range == null) return fail("日期格式不正确");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject c : usedWithin(range)) found.add(market(c));
            found.sort(Comparator.comparing((JSONObject c) -> c.getString("usedTime")).reversed());
            return ok(pageOf(found, r));
        }
        JSONObject c = code.isEmpty() ? null : coupon(code);
        if (c == null) return fail("卡券不存在");
        List<JSONObject> found = new ArrayList<>();
        found.add(market(c));
        return ok(pageOf(found, r));
    }

    /** The used coupons' count and their deductions, within startDate..endDate (empty: no bound). */
    private JSONObject statistics(StandInServer.Req r) {
        LocalDateTime[] range = range(r);
        if (range == null) return fail("日期格式不正确");
        double deduction = 0;
        int count = 0;
        for (JSONObject c : usedWithin(range)) {
            deduction += c.getDoubleValue("price");
            count++;
        }
        JSONObject s = new JSONObject(true);
        s.put("deductionAmount", deduction);
        s.put("usedCount", count);
        return ok(s);
    }

    /** [from, to] of startDate/endDate ("yyyy-MM-dd HH:mm:ss"; absent or empty: open), or null if malformed or reversed. */
    private static LocalDateTime[] range(StandInServer.Req r) {
        LocalDateTime from = null;
        LocalDateTime to = null;
        if (!r.p("startDate").isEmpty() && (from = parseTime(r.p("startDate"))) == null) return null;
        if (!r.p("endDate").isEmpty() && (to = parseTime(r.p("endDate"))) == null) return null;
        if (from != null && to != null && from.isAfter(to)) return null;
        return new LocalDateTime[]{from, to};
    }

    private List<JSONObject> usedWithin(LocalDateTime[] range) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : members.userCoupons) {
            if (c.getIntValue("usedStatus") != 2) continue;
            LocalDateTime used = parseTime(c.getString("usedTime"));
            if (used == null) continue;
            if (range[0] != null && used.isBefore(range[0])) continue;
            if (range[1] != null && used.isAfter(range[1])) continue;
            found.add(c);
        }
        return found;
    }

    /** The coupon as a CashCouponMarket record. */
    private static JSONObject market(JSONObject c) {
        JSONObject m = new JSONObject(true);
        for (String k : new String[]{"cashCouponBatchOrderId", "cashCouponId", "minUsePrice", "operateUserId", "price", "usedStatus"}) {
            m.put(k, c.get(k) == null ? 0 : c.get(k));
        }
        for (String k : new String[]{"createTime", "expireDay", "operateUserName", "usedTime", "userName"}) {
            m.put(k, c.getString(k) == null ? "" : c.getString(k));
        }
        m.put("userId", c.getLongValue("customerUserId"));
        return m;
    }

    /** The page asked for: pageNo from 1, "pageSize" rows (else 10). */
    private static List<JSONObject> pageOf(List<JSONObject> all, StandInServer.Req r) {
        if (!r.p("pageSize").isEmpty()) r.params.put("row", r.p("pageSize"));
        return page(all, r);
    }

    /** Copies the batch's terms into a coupon claimed from it. */
    private void fill(JSONObject c, JSONObject b) {
        for (String k : new String[]{"title", "introduce", "price", "minUsePrice", "expireDay"}) c.put(k, b.get(k));
        c.put("shopImage", "");
        c.put("shopId", server.store.shop.getLongValue("shopId"));
    }

    // ---------------------------------------------------------------- plumbing

    private void loadSeed() {
        try (InputStream in = CouponRoutes.class.getResourceAsStream("/standin/seed-coupons.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-coupons.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Object o : seed.getJSONArray("batches")) batches.add((JSONObject) o);
            for (Object o : seed.getJSONArray("coupons")) {
                JSONObject c = (JSONObject) o;
                fill(c, batch(c.getLongValue("cashCouponBatchOrderId")));
                members.userCoupons.add(c);
            }
        } catch (IOException e) {
            throw new RuntimeException("could not read coupon seed", e);
        }
    }
}
