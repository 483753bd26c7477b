// Stand-in for the app's server (which can't be had here): the endpoints of the statistics, manager
// and mine pages, the notices and the charts, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Order statistics (today, a date range, day by day), the shop's open/closed switch, the notices
 * and the app release. Statistics are counted from {@link #orders}: orders in
 * status 20/30/35/40 are paid, -21 refunded, 10 unpaid (not counted).
 */
public class PagesRoutes {

    private static final Map<StandInServer, PagesRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Orders with StatisticsBean's inputs: createTime, orderCategory, orderStatus, payMoney, totalRetailPrice, promotionPrice, payMethod (cash|wechat|alipay|member). */
    public final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    /** Notices with NoticeBean's field names, newest first. */
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    /** The newest release (UpgradeInfo's field names), or null: then the app's own version is the newest. */
    public volatile JSONObject release;

    private final StandInServer server;

    private PagesRoutes(StandInServer server) {
        this.server = server;
    }

    /** This server's data of these routes. */
    public static PagesRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    public static void register(StandInServer s) {
        PagesRoutes r = new PagesRoutes(s);
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/edcmanageapi/Order_statisticsOrdersToday", r::statisticsToday);
        s.needsLogin("/edcmanageapi/Order_statisticsOrders", r::statistics);
        s.needsLogin("/edcmanageapi/Order_statisticsOrdersByDate", r::statisticsByDate);
        s.needsLogin("/edcmanageapi/Shop_setShopIsBusiness", r::setShopIsBusiness);
        s.needsLogin("/edcmanageapi/Shop_notices", r::notices);
        // The notice's web page: reading it marks the notice read (the reply is the notice itself).
        s.open("/edcmanageapi/Shop_noticeInfoUI", r::noticeInfo);
        // Replaces the server's own answer, which always reports the app's version as the newest.
        s.open("/api/Complex_appUpgrade", r::appUpgrade);
    }

    /** Publishes a release newer (or not) than the app's; null withdraws it. */
    public void publishRelease(String fullVersion, String content, String url) {
        if (fullVersion == null) {
            release = null;
            return;
        }
        JSONObject o = new JSONObject(true);
        o.put("currentVersion", leadingVersion(fullVersion));
        o.put("device", "Android");
        o.put("fullVersion", fullVersion);
        o.put("isMustUpgrade", 0);
        o.put("upgradeContent", content);
        o.put("upgradeType", 0);
        o.put("upgradeUrl", url);
        release = o;
    }

    // ---------------------------------------------------------------- statistics

    private JSONObject statisticsToday(StandInServer.Req r) {
        Integer category = intOrNull(r.p("orderCategory"));
        if (category == null && !r.p("orderCategory").isEmpty()) return StandInServer.fail("参数错误");
        String today = day(new Date());
        return StandInServer.ok(count(today + " 00:00:00", today + " 23:59:59", null, category, ""));
    }

    private JSONObject statistics(StandInServer.Req r) {
        String start = r.p("startDate"), end = r.p("endDate");
        if ((!start.isEmpty() && parse(start) == null) || (!end.isEmpty() && parse(end) == null)) {
            return StandInServer.fail("日期格式错误");
        }
        Integer status = intOrNull(r.p("orderStatus"));
        Integer category = intOrNull(r.p("orderCategory"));
        if ((status == null && !r.p("orderStatus").isEmpty()) || (category == null && !r.p("orderCategory").isEmpty())) {
            return StandInServer.fail("参数错误");
        }
        // 0 means every status / every category, as the goods sales screen sends it.
        return StandInServer.ok(count(start, end, status == null || status == 0 ? null : status,
                category == null || category == 0 ? null : category, ""));
    }

    /** Days that have orders, oldest first: {orderDate yyyy-MM-dd, money, orderNum}. */
    private JSONObject statisticsByDate(StandInServer.Req r) {
        String start = r.p("startDate"), end = r.p("endDate");
        if (start.isEmpty() || end.isEmpty()) return StandInServer.fail("请选择日期");
        if (parse(start) == null || parse(end) == null) return StandInServer.fail("日期格式错误");
        if (start.compareTo(end) > 0) return StandInServer.fail("开始日期不能晚于结束日期");
        Map<String, Boolean> days = new TreeMap<>();
        for (JSONObject o : orders) {
            String time = o.getString("createTime");
            if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0) days.put(time.substring(0, 10), true);
        }
        JSONArray list = new JSONArray();
        for (String d : days.keySet()) {
            JSONObject s = count(start, end, null, null, d);
            JSONObject o = new JSONObject(true);
            o.put("orderDate", d);
            o.put("money", s.get("money"));
            o.put("orderNum", s.get("orderNum"));
            list.add(o);
        }
        return StandInServer.ok(list);
    }

    /** Totals of the orders created within [start, end] (either may be "") whose day starts with dayPrefix. */
    private JSONObject count(String start, String end, Integer status, Integer category, String dayPrefix) {
        BigDecimal money = BigDecimal.ZERO, retail = BigDecimal.ZERO, promotion = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        Map<String, BigDecimal> byMethod = new TreeMap<>();
        int orderNum = 0, refundNum = 0;
        for (JSONObject o : orders) {
            String time = o.getString("createTime");
            if (!start.isEmpty() && time.compareTo(start) < 0) continue;
            if (!end.isEmpty() && time.compareTo(end) > 0) continue;
            if (!time.startsWith(dayPrefix)) continue;
            int st = o.getIntValue("orderStatus");
            if (status != null && st != status) continue;
            if (category != null && o.getIntValue("orderCategory") != category) continue;
            BigDecimal pay = o.getBigDecimal("payMoney");
            if (st == -21) {
                refundNum++;
                refund = refund.add(pay);
            } else if (st >= 20) {
                orderNum++;
                money = money.add(pay);
                retail = retail.add(o.getBigDecimal("totalRetailPrice"));
                promotion = promotion.add(o.getBigDecimal("promotionPrice"));
                byMethod.merge(o.getString("payMethod"), pay, BigDecimal::add);
            }
        }
        JSONObject s = new JSONObject(true);
        s.put("money", money);
        s.put("orderNum", orderNum);
        s.put("avgPrice", orderNum == 0 ? BigDecimal.ZERO : money.divide(BigDecimal.valueOf(orderNum), 2, RoundingMode.HALF_UP));
        s.put("totalRetailPrice", retail);
        s.put("promotionPrice", promotion);
        s.put("refundNum", refundNum);
        s.put("refundMoney", refund);
        s.put("payByCash", byMethod.getOrDefault("cash", BigDecimal.ZERO));
        s.put("payByWechat", byMethod.getOrDefault("wechat", BigDecimal.ZERO));
        s.put("payByAlipay", byMethod.getOrDefault("alipay", BigDecimal.ZERO));
        s.put("payByMember", byMethod.getOrDefault("member", BigDecimal.ZERO));
        s.put("newOrderNum", 0);
        s.put("orderDate", dayPrefix);
        return s;
    }

    // ---------------------------------------------------------------- shop, notices, release

    private JSONObject setShopIsBusiness(StandInServer.Req r) {
        Integer v = intOrNull(r.p("isBusiness"));
        if (v == null || (v != 0 && v != 1)) return StandInServer.fail("营业状态错误");
        server.store.shop.put("isBusiness", v);
        return StandInServer.ok(v == 1 ? "已开始营业" : "已暂停营业", "设置成功");
    }

    private JSONObject notices(StandInServer.Req r) {
        Integer pageNo = intOrNull(r.p("pageNo"));
        Integer row = r.p("row").isEmpty() ? Integer.valueOf(20) : intOrNull(r.p("row"));
        if (pageNo == null || pageNo < 1 || row == null || row < 1) return StandInServer.fail("参数错误");
        List<JSONObject> all = new ArrayList<>(notices);
        all.sort(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed());
        int from = Math.min((pageNo - 1) * row, all.size());
        return StandInServer.ok(new JSONArray(new ArrayList<>(all.subList(from, Math.min(from + row, all.size())))));
    }

    private JSONObject noticeInfo(StandInServer.Req r) {
        for (JSONObject n : notices) {
            if (n.getString("newsId").equals(r.p("newsId"))) {
                n.put("isRead", 1);
                return StandInServer.ok(n);
            }
        }
        return StandInServer.fail("公告不存在");
    }

    private JSONObject appUpgrade(StandInServer.Req r) {
        String full = r.p("fullVersion");
        JSONObject newest = release;
        if (newest != null && compareVersions(newest.getString("fullVersion"), full) > 0) {
            return StandInServer.ok(newest);
        }
        JSONObject data = new JSONObject(true);
        data.put("currentVersion", leadingVersion(full));
        data.put("device", r.params.getOrDefault("device", "Android"));
        data.put("fullVersion", full);
        data.put("isMustUpgrade", 0);
        data.put("upgradeContent", "当前已是最新版本");
        data.put("upgradeType", 0);
        data.put("upgradeUrl", "");
        return StandInServer.ok(data);
    }

    // ---------------------------------------------------------------- plumbing

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0, q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** "1.2.3" -> 1.2f; null when it doesn't start with a number. */
    private static Float leadingVersion(String full) {
        String v = full.trim().replaceAll("^(\\d+(\\.\\d+)?).*", "$1");
        return v.matches("\\d+(\\.\\d+)?") ? Float.valueOf(v) : null;
    }

    private static int leadingInt(String s) {
        String d = s.replaceAll("^(\\d*).*", "$1");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static Integer intOrNull(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Date parse(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        try {
            return s.length() == 19 ? f.parse(s) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** Seed orders carry daysAgo + time instead of a date, so the figures stay near today. */
    private void loadSeed() {
        try (InputStream in = PagesRoutes.class.getResourceAsStream("/standin/seed-pages.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-pages.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            long now = System.currentTimeMillis();
            for (Object x : seed.getJSONArray("orders")) {
                JSONObject o = (JSONObject) x;
                String date = day(new Date(now - o.getLongValue("daysAgo") * 24L * 3600 * 1000));
                o.put("createTime", date + " " + o.remove("time"));
                o.remove("daysAgo");
                orders.add(o);
            }
            for (Object x : seed.getJSONArray("notices")) notices.add((JSONObject) x);
        } catch (IOException e) {
            throw new RuntimeException("could not read seed-pages.json", e);
        }
    }
}
