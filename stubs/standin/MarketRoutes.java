// Stand-in for the app's server (which can't be had here): the marketing-activity endpoints
// (group-buy, bargain, points exchange), written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import static standin.MemberRoutes.first;
import static standin.MemberRoutes.page;
import static standin.MemberRoutes.parseTime;
import static standin.MemberRoutes.reversed;
import static standin.MemberRoutes.toDouble;
import static standin.MemberRoutes.toInt;
import static standin.MemberRoutes.toLong;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Activities (ActivityInfoBean's field names; promotionType 1 group-buy, 2 bargain, 3 points),
 * the customers' participations in them (ActivityDetailBean's names; status 1 running, 2 timed
 * out, 100 succeeded). Activities are made from the shop's goods ({@link GoodsRoutes}). Saves
 * check their values and change what later reads return. Lists page by pageNo and row.
 */
public class MarketRoutes {

    public final List<JSONObject> activities = new CopyOnWriteArrayList<>();
    public final List<JSONObject> participations = new CopyOnWriteArrayList<>();

    private final AtomicLong ids = new AtomicLong(5000);

    private final StandInServer server;

    private MarketRoutes(StandInServer server) {
        this.server = server;
    }

    private static final Map<StandInServer, MarketRoutes> BY_SERVER =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The marketing routes (and data) of this server. */
    public static MarketRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    public static void register(StandInServer s) {
        MarketRoutes r = new MarketRoutes(s);
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/edcmanageapi/Activity_getActivityList", r::activityList);
        s.needsLogin("/edcmanageapi/Activity_getUserActivityList", r::userActivityList);
        s.needsLogin("/edcmanageapi/Activity_getSingleActivity", r::singleActivity);
        s.needsLogin("/edcmanageapi/Activity_deleteActivity", r::delete);
        s.needsLogin("/edcmanageapi/Activity_recommendActivity", r::recommend);
        s.needsLogin("/edcmanageapi/Activity_addOrUpdateGroupActivity", q -> r.save(q, 1));
        s.needsLogin("/edcmanageapi/Activity_addOrUpdateBargainActivity", q -> r.save(q, 2));
        s.needsLogin("/edcmanageapi/Activity_addOrUpdateIntegralActivity", q -> r.save(q, 3));
    }

    // ---------------------------------------------------------------- for tests (the other side)

    public JSONObject activity(long id) {
        return first(activities, a -> a.getLongValue("activityId") == id);
    }

    public JSONObject activityNamed(String name) {
        return first(activities, a -> name.equals(a.getString("activityName")));
    }

    /** The shop's goods [id] as lists return it, or null. */
    public JSONObject goods(long id) {
        return GoodsRoutes.of(server).listed(id);
    }

    // ---------------------------------------------------------------- activities

    private JSONObject activityList(StandInServer.Req r) {
        int type = toInt(r.p("activityType"), 0);
        if (type < 1 || type > 3) return fail("活动类型错误");
        List<JSONObject> all = reversed(activities).stream()
                .filter(a -> a.getIntValue("promotionType") == type)
                .map(this::withState)
                .collect(Collectors.toList());
        return ok(page(all, r));
    }

    private JSONObject userActivityList(StandInServer.Req r) {
        JSONObject a = activity(toLong(r.p("activityId")));
        if (a == null) return fail("活动不存在");
        int status = toInt(r.p("status"), 0);
        List<JSONObject> all = reversed(participations).stream()
                .filter(p -> p.getLongValue("activityId") == a.getLongValue("activityId"))
                .filter(p -> status == 0 || p.getIntValue("status") == status)
                .collect(Collectors.toList());
        return ok(page(all, r));
    }

    private JSONObject singleActivity(StandInServer.Req r) {
        JSONObject a = activity(toLong(r.p("activityId")));
        return a == null ? fail("活动不存在") : ok(withState(a));
    }

    private JSONObject delete(StandInServer.Req r) {
        JSONObject a = activity(toLong(r.p("activityId")));
        if (a == null) return fail("活动不存在");
        activities.remove(a);
        return ok("删除成功");
    }

    private JSONObject recommend(StandInServer.Req r) {
        JSONObject a = activity(toLong(r.p("activityId")));
        if (a == null) return fail("活动不存在");
        int value = toInt(r.p("isRecommend"), -1);
        if (value != 0 && value != 1) return fail("推荐状态错误");
        a.put("isRecommend", value);
        return ok("操作成功");
    }

    private JSONObject save(StandInServer.Req r, int type) {
        long id = toLong(r.p("activityId"));
        JSONObject old = id == 0 ? null : activity(id);
        if (id != 0 && (old == null || old.getIntValue("promotionType") != type)) return fail("活动不存在");
        String name = r.p("activityName").trim();
        if (name.isEmpty()) return fail(type == 3 ? "请输入商品名称" : "请输入活动名称");
        LocalDateTime start = parseTime(r.p("startTime"));
        LocalDateTime end = parseTime(r.p("endTime"));
        if (start == null || end == null) return fail("请选择活动时间");
        if (!start.isBefore(end)) return fail("开始时间必须早于结束时间");
        JSONObject g = goods(toLong(r.p("goodsId")));
        if (g == null) return fail("商品不存在");
        long productId = toLong(r.p("productId"));
        JSONArray products = g.getJSONArray("products");
        if (productId != 0 && first(products.toJavaList(JSONObject.class), p -> p.getLongValue("productId") == productId) == null) {
            return fail("商品规格不存在");
        }
        if (productId == 0 && !products.isEmpty()) return fail("请选择商品规格");
        JSONObject a = old != null ? old : new JSONObject(true);
        if (type == 1 || type == 2) {
            int target = toInt(r.p("targetCount"), 0);
            double price = toDouble(r.p("price"));
            if (type == 1 && target < 2) return fail("成团人数不能少于2人");
            if (type == 2 && target < 1) return fail("请输入砍价人数");
            if (price <= 0) return fail(type == 1 ? "请输入拼团价格" : "请输入砍价底价");
            int pattern = toInt(r.p("pattern"), 0);
            if (pattern != 1 && pattern != 2) return fail("请选择配送方式");
            a.put("targetCount", target);
            a.put("price", price);
            a.put("pattern", pattern);
            if (type == 1) {
                for (String k : new String[]{"hours", "limitCount", "limitGroup"}) {
                    int v = toInt(r.p(k), 0);
                    if (v < 0) return fail("数量不能为负数");
                    a.put(k, v);
                }
                for (String k : new String[]{"count", "virtualPurchaseNum"}) {
                    long v = toLong(r.p(k));
                    if (v < 0) return fail("数量不能为负数");
                    a.put(k, v);
                }
            }
        } else {
            int score = toInt(r.p("score"), 0);
            if (score <= 0) return fail("请输入兑换积分");
            a.put("score", score);
        }
        if (old == null) {
            a.put("activityId", ids.incrementAndGet());
            a.put("promotionType", type);
            a.put("isRecommend", 0);
            a.put("finishCount", 0);
            a.put("groupNow", 0);
        }
        a.put("activityName", name);
        a.put("startTime", r.p("startTime"));
        a.put("endTime", r.p("endTime"));
        a.put("goodsId", g.getLongValue("goodsId"));
        a.put("productId", productId);
        a.put("imageUrl", g.getString("goodsImage"));
        a.put("marketPrice", g.getDoubleValue("retailPrice"));
        if (old == null) activities.add(a);
        return ok(old == null ? "添加成功" : "修改成功");
    }

    /** The activity with its time state (0 not started, 1 running, 2 over) as of now. */
    private JSONObject withState(JSONObject a) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = parseTime(a.getString("startTime"));
        LocalDateTime end = parseTime(a.getString("endTime"));
        int state = start != null && now.isBefore(start) ? 0 : end != null && now.isAfter(end) ? 2 : 1;
        a.put("timeStatus", state);
        return a;
    }

    private void loadSeed() {
        try (InputStream in = MarketRoutes.class.getResourceAsStream("/standin/seed-market.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-market.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Object o : seed.getJSONArray("activities")) activities.add((JSONObject) o);
            for (Object o : seed.getJSONArray("participations")) participations.add((JSONObject) o);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
