// Stand-in for the app's server (which can't be had here): the endpoints of the Wi-Fi, Wi-Fi area,
// Wi-Fi code and delivery-fee screens, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The shop's Wi-Fi networks, its tables (a Wi-Fi area is a table of area 0) and which Wi-Fi each
 * table offers, the bound mini-program QR codes (mtype 9 = Wi-Fi codes, bound to the shop or to
 * one table) and the delivery-fee templates with their province rules (the rule with province id
 * "0" is a template's default rule and comes first).
 */
public class WifiRoutes {

    private static final Map<StandInServer, WifiRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Wi-Fi networks by id: id, wifiName, password. */
    public final Map<Long, JSONObject> wifis = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Tables by shoppingTableId, with TableInfoBean's field names. */
    public final Map<Long, JSONObject> tables = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The Wi-Fi ids each table offers, in the order they were added. */
    public final Map<Long, Set<Long>> links = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Bound QR codes: mtype, shoppingTableId (null = the shop's), url, qrCodeNo, miniAppBindQrCodeType, moreQrParams. */
    public final List<JSONObject> qrCodes = new CopyOnWriteArrayList<>();
    /** Provinces with ExpenseProvince's field names. */
    public final JSONArray provinces = new JSONArray();
    /** Delivery-fee templates by id: deliverySettingId, settingName, rules (DeliverySettingRuleBean's field names). */
    public final Map<Long, JSONObject> deliverySettings = Collections.synchronizedMap(new LinkedHashMap<>());

    private final AtomicLong nextWifiId = new AtomicLong(1);
    private final AtomicLong nextTableId = new AtomicLong(1);
    private final AtomicLong nextCodeNo = new AtomicLong(1);
    private final AtomicLong nextSettingId = new AtomicLong(1);
    private final AtomicLong nextRuleId = new AtomicLong(1);
    private final StandInServer server;

    private WifiRoutes(StandInServer server) {
        this.server = server;
    }

    /** This server's data of these routes. */
    public static WifiRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    public static void register(StandInServer s) {
        WifiRoutes r = new WifiRoutes(s);
        r.loadSeed();
        BY_SERVER.put(s, r);
        s.needsLogin("/edcmanageapi/Wifi_getWifiListByPage", r::wifiListByPage);
        s.needsLogin("/edcmanageapi/Wifi_addAndUpdateWifi", r::addAndUpdateWifi);
        s.needsLogin("/edcmanageapi/Wifi_deleteWifiList", r::deleteWifi);
        s.needsLogin("/edcmanageapi/Wifi_createTable", r::createTable);
        s.needsLogin("/edcmanageapi/Wifi_getWifiRelationListByPage", r::relationListByPage);
        s.needsLogin("/edcmanageapi/Wifi_deleteRelationWifiList", r::deleteRelation);
        s.needsLogin("/edcmanageapi/Wifi_addTableWifiList", r::addTableWifiList);
        // The table and code endpoints the Wi-Fi screens share with the table screens: these routes
        // answer for the Wi-Fi areas (area 0) and the Wi-Fi codes (mtype 9), and hand the rest to
        // the endpoint registered before them, if any.
        r.share("/edcmanageapi/Shop_getShopTables_V3", req -> "0".equals(req.p("shopAreaId").trim()), r::shopTables);
        r.share("/edcmanageapi/Shop_delEdcShopTable",
                req -> r.tables.containsKey(longParam(req, "shoppingTableId")), r::delShopTable);
        r.share("/miniProgram/MiniAppProduce_bindWhdcQrCode", req -> "9".equals(req.p("mtype").trim()), r::bindQrCode);
        s.needsLogin("/miniProgram/MiniAppProduce_whdcQrCodeList", r::qrCodeList);
        s.needsLogin("/edcmanageapi/Delivery_getDeliverySettingRuleAll", r::deliveryRuleAll);
        s.needsLogin("/edcmanageapi/Delivery_deleteDeliverySettingRule", r::deleteDelivery);
        s.needsLogin("/edcmanageapi/Delivery_getProvincesAll", req -> StandInServer.ok(r.provinces));
        s.needsLogin("/edcmanageapi/Delivery_addAndUpdateDelivery", r::addAndUpdateDelivery);
    }

    /** Forgets every change: the data and the next ids are the seed's again. */
    public void reset() {
        wifis.clear();
        tables.clear();
        links.clear();
        qrCodes.clear();
        provinces.clear();
        deliverySettings.clear();
        for (AtomicLong next : new AtomicLong[]{nextWifiId, nextTableId, nextCodeNo, nextSettingId, nextRuleId}) next.set(1);
        loadSeed();
    }

    // ---------------------------------------------------------------- Wi-Fi


    private JSONObject wifiListByPage(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, false);
        if (wrong != null) return wrong;
        if (r.p("shoppingTableId").isEmpty()) return wifiPage(r, new ArrayList<>(snapshot(wifis).keySet()));
        Long tableId = longParam(r, "shoppingTableId");
        if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("区域不存在");
        return wifiPage(r, linkedIds(tableId));
    }

    private JSONObject relationListByPage(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        Long tableId = longParam(r, "shoppingTableId");
        if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("区域不存在");
        return wifiPage(r, linkedIds(tableId));
    }

    private JSONObject addAndUpdateWifi(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        String name = r.p("wifiName").trim();
        if (name.isEmpty()) return StandInServer.fail("请输入WIFI名称");
        if (r.p("wifiListId").isEmpty()) {
            JSONObject wifi = new JSONObject(true);
            wifi.put("id", nextWifiId.getAndIncrement());
            wifi.put("wifiName", name);
            wifi.put("password", r.p("password"));
            wifis.put(wifi.getLong("id"), wifi);
            return StandInServer.ok("添加成功", "添加成功");
        }
        Long id = longParam(r, "wifiListId");
        JSONObject wifi = id == null ? null : wifis.get(id);
        if (wifi == null) return StandInServer.fail("WIFI不存在");
        wifi.put("wifiName", name);
        wifi.put("password", r.p("password"));
        return StandInServer.ok("修改成功", "修改成功");
    }

    private JSONObject deleteWifi(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        Long id = longParam(r, "wifiListId");
        if (id == null || wifis.remove(id) == null) return StandInServer.fail("WIFI不存在");
        synchronized (links) {
            for (Set<Long> set : links.values()) set.remove(id);
        }
        return StandInServer.ok("删除成功", "删除成功");
    }

    // ---------------------------------------------------------------- Wi-Fi areas (tables)

    private JSONObject createTable(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        String name = r.p("tableName").trim();
        if (name.isEmpty()) return StandInServer.fail("请输入区域名称");
        if (r.p("shoppingTableId").isEmpty()) {
            JSONObject table = new JSONObject(true);
            table.put("shoppingTableId", nextTableId.getAndIncrement());
            table.put("tableName", name);
            table.put("shopAreaId", 0);
            table.put("status", 0);
            tables.put(table.getLong("shoppingTableId"), table);
            return StandInServer.ok(table, "添加成功");
        }
        Long id = longParam(r, "shoppingTableId");
        JSONObject table = id == null ? null : tables.get(id);
        if (table == null) return StandInServer.fail("区域不存在");
        table.put("tableName", name);
        return StandInServer.ok(table, "修改成功");
    }

    private JSONObject addTableWifiList(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        Long tableId = longParam(r, "shoppingTableId");
        if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("区域不存在");
        List<Long> ids = new ArrayList<>();
        for (String part : r.p("wifiListIds").split(",")) {
            if (part.trim().isEmpty()) continue;
            Long id;
            try {
                id = Long.valueOf(part.trim());
            } catch (NumberFormatException e) {
                return StandInServer.fail("参数错误");
            }
            if (!wifis.containsKey(id)) return StandInServer.fail("WIFI不存在");
            ids.add(id);
        }
        if (ids.isEmpty()) return StandInServer.fail("请选择WIFI");
        linksOf(tableId).addAll(ids);
        return StandInServer.ok("绑定成功", "绑定成功");
    }

    private JSONObject deleteRelation(StandInServer.Req r) {
        JSONObject wrong = wrongShop(r, true);
        if (wrong != null) return wrong;
        Long tableId = longParam(r, "shoppingTableId");
        Long wifiId = longParam(r, "wifiListId");
        if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("区域不存在");
        if (wifiId == null || !linksOf(tableId).remove(wifiId)) return StandInServer.fail("该WIFI未关联此区域");
        return StandInServer.ok("删除成功", "删除成功");
    }

    private JSONObject shopTables(StandInServer.Req r) {
        Long areaId = longParam(r, "shopAreaId");
        if (areaId == null) return StandInServer.fail("参数错误");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject t : snapshot(tables).values()) {
            if (t.getLongValue("shopAreaId") == areaId) hits.add(t);
        }
        return page(r, hits);
    }

    private JSONObject delShopTable(StandInServer.Req r) {
        Long id = longParam(r, "shoppingTableId");
        if (id == null || tables.remove(id) == null) return StandInServer.fail("桌台不存在");
        links.remove(id);
        qrCodes.removeIf(c -> id.equals(c.getLong("shoppingTableId")));
        return StandInServer.ok("删除成功", "删除成功");
    }

    // ---------------------------------------------------------------- QR codes

    private JSONObject qrCodeList(StandInServer.Req r) {
        Integer mtype = intParam(r, "mtype");
        if (mtype == null) return StandInServer.fail("参数错误");
        Long tableId = null;
        if (!r.p("shoppingTableId").isEmpty()) {
            tableId = longParam(r, "shoppingTableId");
            if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("区域不存在");
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject c : qrCodes) {
            if (c.getIntValue("mtype") != mtype) continue;
            if (tableId != null && !tableId.equals(c.getLong("shoppingTableId"))) continue;
            hits.add(c);
        }
        return page(r, hits);
    }

    /**
     * Binds a scanned code: Wi-Fi codes (mtype 9) are added to the list of the shop or the table;
     * for the other kinds the code replaces the one the shop or table had. A code can be bound once.
     */
    private JSONObject bindQrCode(StandInServer.Req r) {
        Integer mtype = intParam(r, "mtype");
        if (mtype == null) return StandInServer.fail("参数错误");
        String value = r.p("fullQrCodeValue").trim();
        if (value.isEmpty()) return StandInServer.fail("请扫描二维码");
        Long tableId = null;
        if (!r.p("shoppingTableId").isEmpty()) {
            tableId = longParam(r, "shoppingTableId");
            if (tableId == null || !tables.containsKey(tableId)) return StandInServer.fail("桌台不存在");
        }
        for (JSONObject c : qrCodes) {
            if (value.equals(c.getString("url"))) return StandInServer.fail("该二维码已被绑定");
        }
        if (mtype != 9) {
            Long table = tableId;
            qrCodes.removeIf(c -> c.getIntValue("mtype") == mtype
                    && (table == null ? c.get("shoppingTableId") == null : table.equals(c.getLong("shoppingTableId"))));
        }
        JSONObject code = new JSONObject(true);
        code.put("mtype", mtype);
        code.put("shoppingTableId", tableId);
        code.put("url", value);
        code.put("qrCodeNo", String.format("%06d", nextCodeNo.getAndIncrement()));
        code.put("miniAppBindQrCodeType", 100);
        code.put("moreQrParams", r.p("moreQrParams"));
        qrCodes.add(code);
        return StandInServer.ok("绑定成功", "绑定成功");
    }

    // ---------------------------------------------------------------- delivery-fee templates

    private JSONObject deliveryRuleAll(StandInServer.Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject setting : snapshot(deliverySettings).values()) {
            for (Object o : setting.getJSONArray("rules")) {
                JSONObject row = new JSONObject(true);
                row.put("deliverySettingId", setting.getLong("deliverySettingId"));
                row.put("settingName", setting.getString("settingName"));
                row.putAll((JSONObject) o);
                rows.add(row);
            }
        }
        return StandInServer.ok(rows);
    }

    private JSONObject deleteDelivery(StandInServer.Req r) {
        Long id = longParam(r, "deliverySettingId");
        if (id == null || deliverySettings.remove(id) == null) return StandInServer.fail("运费模板不存在");
        return StandInServer.ok("删除成功", "删除成功");
    }

    /**
     * Adds a template, or with deliverySettingId changes one: each sent rule with isDelete 1 is
     * removed, one with an id is changed, one without is added. Every province may be in one rule
     * only, and the template must keep its default rule (province id "0").
     */
    private JSONObject addAndUpdateDelivery(StandInServer.Req r) {
        String name = r.p("settingName").trim();
        if (name.isEmpty()) return StandInServer.fail("请输入模板名称");
        JSONArray sent;
        try {
            sent = JSON.parseArray(r.p("deliverySettingRule"));
        } catch (JSONException e) {
            return StandInServer.fail("参数错误");
        }
        if (sent == null || sent.isEmpty()) return StandInServer.fail("请设置运费规则");
        JSONObject setting = null;
        if (!r.p("deliverySettingId").isEmpty()) {
            Long id = longParam(r, "deliverySettingId");
            setting = id == null ? null : deliverySettings.get(id);
            if (setting == null) return StandInServer.fail("运费模板不存在");
        }
        Map<Long, JSONObject> rules = new LinkedHashMap<>();
        if (setting != null) {
            for (Object o : setting.getJSONArray("rules")) {
                JSONObject rule = (JSONObject) o;
                rules.put(rule.getLong("deliverySettingRuleId"), (JSONObject) rule.clone());
            }
        }
        List<JSONObject> added = new ArrayList<>();
        for (Object o : sent) {
            JSONObject in = (JSONObject) o;
            Long ruleId = in.getLong("id");
            if (in.getIntValue("isDelete") == 1) {
                if (ruleId == null || rules.remove(ruleId) == null) return StandInServer.fail("运费规则不存在");
                continue;
            }
            JSONObject rule;
            if (ruleId == null) {
                rule = new JSONObject(true);
                added.add(rule);
            } else {
                rule = rules.get(ruleId);
                if (rule == null) return StandInServer.fail("运费规则不存在");
            }
            for (String k : new String[]{"addressProvinceId", "addressProvinceName"}) rule.put(k, in.getString(k));
            for (String k : new String[]{"startStandard", "addStandard"}) rule.put(k, in.getIntValue(k));
            for (String k : new String[]{"startPrice", "addPrice"}) rule.put(k, in.getDoubleValue(k));
        }
        List<JSONObject> all = new ArrayList<>(rules.values());
        all.addAll(added);
        JSONObject def = null;
        Set<String> taken = new LinkedHashSet<>();
        for (JSONObject rule : all) {
            if ("0".equals(rule.getString("addressProvinceId"))) {
                if (def != null) return StandInServer.fail("默认运费重复");
                def = rule;
                continue;
            }
            for (String id : rule.getString("addressProvinceId").split(",")) {
                String province = provinceName(id.trim());
                if (province == null) return StandInServer.fail("省份不存在");
                if (!taken.add(id.trim())) return StandInServer.fail("省份重复：" + province);
            }
        }
        if (def == null) return StandInServer.fail("请设置默认运费");
        all.remove(def);
        all.add(0, def);
        for (JSONObject rule : added) rule.put("deliverySettingRuleId", nextRuleId.getAndIncrement());
        if (setting == null) {
            setting = new JSONObject(true);
            setting.put("deliverySettingId", nextSettingId.getAndIncrement());
            deliverySettings.put(setting.getLong("deliverySettingId"), setting);
        }
        setting.put("settingName", name);
        setting.put("rules", new JSONArray(new ArrayList<>(all)));
        return StandInServer.ok("保存成功", "保存成功");
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Registers [path]: requests that [mine] accepts go to [handler], the others to the endpoint
     * registered for [path] before (read from the server's table), or to [handler] when there is none.
     */
    private void share(String path, java.util.function.Predicate<StandInServer.Req> mine, StandInServer.Handler handler) {
        StandInServer.Handler before;
        try {
            Field field = StandInServer.class.getDeclaredField("handlers");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, StandInServer.Handler> handlers = (Map<String, StandInServer.Handler>) field.get(server);
            before = handlers.get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the stand-in server's endpoints can't be read", e);
        }
        server.needsLogin(path, req -> before == null || mine.test(req) ? handler.handle(req) : before.handle(req));
    }

    /** A copy of the Wi-Fi ids the table offers. */
    private List<Long> linkedIds(long tableId) {
        Set<Long> set = linksOf(tableId);
        synchronized (set) {
            return new ArrayList<>(set);
        }
    }

    private Set<Long> linksOf(long tableId) {

        synchronized (links) {
            return links.computeIfAbsent(tableId, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
        }
    }

    /** Code 0 "门店不存在" when shopStoreId is not the signed-in shop (or, when [required], missing). */
    private JSONObject wrongShop(StandInServer.Req r, boolean required) {
        if (r.p("shopStoreId").isEmpty()) return required ? StandInServer.fail("参数错误") : null;
        JSONObject account = server.store.accountById(r.userId);
        Long shopId = longParam(r, "shopStoreId");
        if (account == null || shopId == null || account.getLongValue("shopId") != shopId) {
            return StandInServer.fail("门店不存在");
        }
        return null;
    }

    private JSONObject wifiPage(StandInServer.Req r, List<Long> ids) {
        List<JSONObject> hits = new ArrayList<>();
        for (Long id : ids) {
            JSONObject wifi = wifis.get(id);
            if (wifi != null) hits.add(wifi);
        }
        JSONObject reply = page(r, hits);
        if (reply.getIntValue("code") != 1) return reply;
        JSONObject data = new JSONObject(true);
        data.put("list", reply.get("data"));
        return StandInServer.ok(data);
    }

    /** The page pageNo (from 1) of row items (20 when row is absent). */
    private static JSONObject page(StandInServer.Req r, List<JSONObject> all) {
        Integer pageNo = intParam(r, "pageNo");
        Integer row = r.p("row").isEmpty() ? Integer.valueOf(20) : intParam(r, "row");
        if (pageNo == null || pageNo < 1 || row == null || row < 1) return StandInServer.fail("参数错误");
        JSONArray page = new JSONArray();
        long from = (long) (pageNo - 1) * row;
        for (long i = from; i < Math.min(all.size(), from + row); i++) page.add(all.get((int) i));
        return StandInServer.ok(page);
    }

    private String provinceName(String id) {
        for (Object o : provinces) {
            JSONObject p = (JSONObject) o;
            if (p.getString("id").equals(id)) return p.getString("provincename");
        }
        return null;
    }

    private static <K, V> Map<K, V> snapshot(Map<K, V> map) {
        synchronized (map) {
            return new LinkedHashMap<>(map);
        }
    }

    private static Integer intParam(StandInServer.Req r, String name) {
        try {
            return Integer.valueOf(r.p(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long longParam(StandInServer.Req r, String name) {
        try {
            return Long.valueOf(r.p(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void loadSeed() {
        try (InputStream in = WifiRoutes.class.getResourceAsStream("/standin/seed-wifi.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-wifi.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    Feature.OrderedField);
            for (Object o : seed.getJSONArray("wifis")) {
                JSONObject w = (JSONObject) o;
                wifis.put(w.getLong("id"), w);
                nextWifiId.accumulateAndGet(w.getLong("id") + 1, Math::max);
            }
            for (Object o : seed.getJSONArray("tables")) {
                JSONObject t = (JSONObject) o;
                tables.put(t.getLong("shoppingTableId"), t);
                nextTableId.accumulateAndGet(t.getLong("shoppingTableId") + 1, Math::max);
            }
            JSONObject seedLinks = seed.getJSONObject("links");
            for (String table : seedLinks.keySet()) {
                for (Object id : seedLinks.getJSONArray(table)) linksOf(Long.parseLong(table)).add(((Number) id).longValue());
            }
            for (Object o : seed.getJSONArray("qrCodes")) {
                JSONObject c = (JSONObject) o;
                qrCodes.add(c);
                nextCodeNo.accumulateAndGet(Long.parseLong(c.getString("qrCodeNo")) + 1, Math::max);
            }
            provinces.addAll(seed.getJSONArray("provinces"));
            for (Object o : seed.getJSONArray("deliverySettings")) {
                JSONObject s = (JSONObject) o;
                deliverySettings.put(s.getLong("deliverySettingId"), s);
                nextSettingId.accumulateAndGet(s.getLong("deliverySettingId") + 1, Math::max);
                for (Object rule : s.getJSONArray("rules")) {
                    nextRuleId.accumulateAndGet(((JSONObject) rule).getLong("deliverySettingRuleId") + 1, Math::max);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("could not read the Wi-Fi and delivery seed", e);
        }
    }
}
