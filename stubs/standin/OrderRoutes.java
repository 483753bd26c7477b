// Stand-in for the app's server (which can't be had here): the order endpoints, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Orders of the shop, seeded from /standin/seed-orders.json: lists that page (20 a row by default)
 * and filter by category, status and keyword, counts per status, detail, and the status changes of
 * shipping (20 -> 30, with an express trace), refunding (-21 or 40 -> -50, manager password
 * checked) and verifying (20 -> 35, by handleOrder).
 */
public class OrderRoutes {

    /** The statuses whose counts Order_orderNums always reports (0 when none). */
    private static final int[] COUNTED_STATUSES = {10, -60, 20, 30, 35, 40, -21};

    /** Fields Order_allOrdersSimple leaves out: the app reads them from Order_orderInfo. */
    private static final String[] DETAIL_ONLY = {"products", "tradeNo", "payMoney", "gainMoney",
            "foodBoxPrice", "shopPromotionTotalPrice"};

    private static final Map<StandInServer, OrderRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Orders by mallOrderId (OrderBean's field names, products with OrderProductBean's). */
    public final Map<Long, JSONObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Express companies (ExpressCompany's field names). */
    public final JSONArray expressCompanies = new JSONArray();
    /** Upper-case MD5 of the shop manager's password, which a refund must give. */
    public String managerPassWord = "";

    public static void register(StandInServer s) {
        OrderRoutes r = new OrderRoutes();
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/edcmanageapi/Order_allOrdersSimple", r::allOrdersSimple);
        s.needsLogin("/edcmanageapi/Order_orderNums", r::orderNums);
        s.needsLogin("/edcmanageapi/Order_orderInfo", r::orderInfo);
        s.needsLogin("/edcmanageapi/Order_handleOrder", r::handleOrder);
        s.needsLogin("/edcmanageapi/Order_refundMallOrder", r::refundMallOrder);
        s.needsLogin("/edcmanageapi/Order_expressCompany", req -> StandInServer.ok(r.expressCompanies));
        s.needsLogin("/edcmanageapi/Order_sendDSOrder", r::sendDSOrder);
        s.needsLogin("/edcmanageapi/Order_orderExpress", r::orderExpress);
    }

    /** The order data of [server]. */
    public static OrderRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** Adds an order (missing fields get their empty values) and returns it. */
    public JSONObject add(JSONObject order) {
        JSONObject o = withDefaults(order);
        orders.put(o.getLong("mallOrderId"), o);
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private JSONObject allOrdersSimple(StandInServer.Req r) {
        Integer pageNo = intParam(r, "pageNo");
        Integer row = r.p("row").isEmpty() ? Integer.valueOf(20) : intParam(r, "row");
        if (pageNo == null || pageNo < 1 || row == null || row < 1) return StandInServer.fail("参数错误");
        Integer status = r.p("orderStatus").isEmpty() ? null : intParam(r, "orderStatus");
        Integer category = r.p("orderCategory").isEmpty() ? null : intParam(r, "orderCategory");
        String keyWord = r.p("keyWord").trim();
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject o : snapshot()) {
            if (category != null && o.getIntValue("orderCategory") != category) continue;
            if (status != null && o.getIntValue("orderStatus") != status) continue;
            if (!keyWord.isEmpty() && !matches(o, keyWord)) continue;
            hits.add(o);
        }
        hits.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime"))
                .thenComparing(o -> o.getLongValue("mallOrderId")).reversed());
        JSONArray page = new JSONArray();
        int from = (pageNo - 1) * row;
        for (int i = from; i < Math.min(hits.size(), from + row); i++) {
            JSONObject simple = (JSONObject) hits.get(i).clone();
            for (String k : DETAIL_ONLY) simple.remove(k);
            page.add(simple);
        }
        return StandInServer.ok(page);
    }

    private JSONObject orderNums(StandInServer.Req r) {
        Integer category = intParam(r, "orderCategory");
        if (category == null) return StandInServer.fail("参数错误");
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int s : COUNTED_STATUSES) counts.put(s, 0);
        for (JSONObject o : snapshot()) {
            if (o.getIntValue("orderCategory") != category) continue;
            counts.merge(o.getIntValue("orderStatus"), 1, Integer::sum);
        }
        JSONArray list = new JSONArray();
        counts.forEach((status, num) -> {
            JSONObject n = new JSONObject(true);
            n.put("orderStatus", status);
            n.put("orderNum", num);
            list.add(n);
        });
        return StandInServer.ok(list);
    }

    private JSONObject orderInfo(StandInServer.Req r) {
        JSONObject o = find(r);
        return o == null ? StandInServer.fail("订单不存在") : StandInServer.ok(o);
    }

    private JSONObject handleOrder(StandInServer.Req r) {
        JSONObject o = find(r);
        if (o == null) return StandInServer.fail("订单不存在");
        Integer to = intParam(r, "orderStatus");
        if (to == null) return StandInServer.fail("参数错误");
        synchronized (o) {
            if (o.getIntValue("orderStatus") != 20) return StandInServer.fail("订单当前状态不能处理");
            o.put("orderStatus", to);
        }
        return StandInServer.ok("操作成功", "操作成功");
    }

    private JSONObject refundMallOrder(StandInServer.Req r) {
        JSONObject o = find(r);
        if (o == null) return StandInServer.fail("订单不存在");
        if (r.p("managerPassWord").isEmpty()) return StandInServer.fail("请输入店长密码");
        if (!managerPassWord.equalsIgnoreCase(r.p("managerPassWord"))) return StandInServer.fail("店长密码错误");
        synchronized (o) {
            int status = o.getIntValue("orderStatus");
            if (status != -21 && status != 40) return StandInServer.fail("订单当前状态不能退款");
            o.put("orderStatus", -50);
        }
        return StandInServer.ok("退款成功", "退款成功");
    }

    private JSONObject sendDSOrder(StandInServer.Req r) {
        JSONObject o = find(r);
        if (o == null) return StandInServer.fail("订单不存在");
        String expressNo = r.p("expressNo").trim();
        if (expressNo.isEmpty()) return StandInServer.fail("请输入快递单号");
        JSONObject company = null;
        for (Object c : expressCompanies) {
            if (((JSONObject) c).getString("id").equals(r.p("sendCompanyId"))) company = (JSONObject) c;
        }
        if (company == null) return StandInServer.fail("请选择快递公司");
        synchronized (o) {
            if (o.getIntValue("orderStatus") != 20) return StandInServer.fail("订单当前状态不能发货");
            o.put("orderStatus", 30);
            o.put("expressNo", expressNo);
            o.put("expressName", company.getString("name"));
            JSONArray traces = new JSONArray();
            JSONObject first = new JSONObject(true);
            first.put("context", "商家已发货，" + company.getString("name") + " " + expressNo);
            first.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            traces.add(first);
            o.put("traces", traces);
        }
        return StandInServer.ok("发货成功", "发货成功");
    }

    private JSONObject orderExpress(StandInServer.Req r) {
        JSONObject o = find(r);
        if (o == null) return StandInServer.fail("订单不存在");
        if (o.getString("expressNo").isEmpty()) return StandInServer.fail("暂无物流信息");
        JSONObject data = new JSONObject(true);
        data.put("LogisticCode", o.getString("expressNo"));
        JSONObject info = new JSONObject(true);
        info.put("name", o.getString("expressName"));
        data.put("expressInfo", info);
        JSONArray traces = o.getJSONArray("traces");
        data.put("data", traces == null ? new JSONArray() : traces);
        return StandInServer.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    private List<JSONObject> snapshot() {
        synchronized (orders) {
            return new ArrayList<>(orders.values());
        }
    }

    private JSONObject find(StandInServer.Req r) {
        try {
            return orders.get(Long.valueOf(r.p("mallOrderId").trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean matches(JSONObject o, String keyWord) {
        for (String k : new String[]{"tradeNo", "buyerName", "buyerPhone", "productSubject", "orderCode"}) {
            if (o.getString(k).contains(keyWord)) return true;
        }
        return false;
    }

    private static Integer intParam(StandInServer.Req r, String name) {
        try {
            return Integer.valueOf(r.p(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject withDefaults(JSONObject order) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"tradeNo", "productSubject", "addEatTime", "deliveryTime", "createTime",
                "expressNo", "expressName", "buyerAddress", "buyerMark", "buyerName", "buyerPhone",
                "memberCode", "orderCode", "mealsNum"}) {
            o.put(k, "");
        }
        for (String k : new String[]{"payMoney", "totalRetailPrice", "shopPromotionTotalPrice",
                "distributionPrice", "foodBoxPrice", "gainMoney"}) {
            o.put(k, 0.0);
        }
        o.put("score", 0);
        o.put("products", new JSONArray());
        o.putAll(order);
        return o;
    }

    /** Forgets every change: the orders, companies and manager password are the seed's again. */
    public void reset() {
        orders.clear();
        expressCompanies.clear();
        loadSeed();
    }

    private void loadSeed() {
        try (InputStream in = OrderRoutes.class.getResourceAsStream("/standin/seed-orders.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-orders.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    Feature.OrderedField);
            managerPassWord = seed.getString("managerPassWord");
            expressCompanies.addAll(seed.getJSONArray("expressCompanies"));
            for (Object o : seed.getJSONArray("orders")) add((JSONObject) o);
        } catch (IOException e) {
            throw new RuntimeException("could not read the order seed", e);
        }
    }
}
