// Stand-in for the app's server (which can't be had here): the shop settings, feedback,
// mini-program code and table endpoints, written for tests and the start command.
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
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * Shop settings (they change {@code server.store.shop}, which Shop_getShopInfo returns), the
 * owner's feedback, the mini-program codes (mtype 1 home, 2 pay, 3 a table's ordering code) and
 * the dining areas, table types and tables, seeded from /standin/seed-shop.json. Lists page with
 * pageNo/row; every save changes what later reads return; a wrong value gets code 0 and a message.
 * Pictures go to the {@link UploadHost} started here: point Url.uploadUrl at {@link #uploadUrl()}.
 */
public class ShopRoutes {

    private static final Pattern HOURS = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-3]):[0-5]\\d");
    private static final Pattern TEL = Pattern.compile("[0-9-]{7,20}");
    private static final int MAX_FEEDBACK_IMAGES = 4;
    private static final int MAX_AUTO_CREATE = 100;

    private static final Map<StandInServer, ShopRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Dining areas (TableAreasBean's field names), in list order. */
    public final List<JSONObject> areas = Collections.synchronizedList(new ArrayList<>());
    /** Table types (TableConfigBean's field names). */
    public final List<JSONObject> tableConfigs = Collections.synchronizedList(new ArrayList<>());
    /** Tables by shoppingTableId (TableInfoBean's field names), in creation order. */
    public final Map<Long, JSONObject> tables = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Bound mini-program codes (url, qrCodeNo, miniAppBindQrCodeType, moreQrParams) by what they
     * are bound to: "1" home, "2" pay, "3:<shoppingTableId>" a table.
     */
    public final Map<String, JSONObject> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Feedback sent (FeedBackBean's field names), oldest first. */
    public final List<JSONObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** The types a feedback title may be. */
    public final List<String> feedbackTypes = new ArrayList<>();
    /** Where uploaded pictures are kept. */
    public final UploadHost uploads;

    private final StandInServer server;
    private long nextId = 1000;

    private ShopRoutes(StandInServer server) {
        this.server = server;
        this.uploads = new UploadHost(server);
    }

    /** This server's data of these routes. */
    public static ShopRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    public static void register(StandInServer s) {
        ShopRoutes r = new ShopRoutes(s);
        r.loadSeed();
        r.uploads.start();
        BY_SERVER.put(s, r);
        s.needsLogin("/edcmanageapi/Shop_modifyShopInfo", r::modifyShopInfo);
        s.needsLogin("/api/FeedBack_addFeedBack", r::addFeedBack);
        s.needsLogin("/api/FeedBack_selfFeedBack", r::selfFeedBack);
        s.needsLogin("/miniProgram/MiniAppProduce_whdcQrCode", r::qrCode);
        s.needsLogin("/miniProgram/MiniAppProduce_bindWhdcQrCode", r::bindQrCode);
        s.needsLogin("/miniProgram/MiniAppProduce_modifyWhdcQrCode", r::modifyQrCode);
        s.needsLogin("/edcmanageapi/Shop_getShopTableConfigs", req -> r.page(req, r.tableConfigs));
        s.needsLogin("/edcmanageapi/Shop_getShopAreas", req -> r.page(req, r.areas));
        s.needsLogin("/edcmanageapi/Shop_getShopTables_V3", r::shopTables);
        s.needsLogin("/edcmanageapi/Shop_delEdcShopTable", r::deleteTable);
        s.needsLogin("/edcmanageapi/Shop_updateEdcShopTable_v3", r::updateTable);
        s.needsLogin("/edcmanageapi/Shop_autoCreateEdcShopTable_v3", r::autoCreateTables);
    }

    /** Back to the seed: areas, types, tables, codes and feedback (uploaded files stay). */
    public synchronized void reset() {
        areas.clear();
        tableConfigs.clear();
        tables.clear();
        codes.clear();
        feedback.clear();
        feedbackTypes.clear();
        nextId = 1000;
        loadSeed();
    }

    /** The upload host's address, for Url.uploadUrl. */
    public String uploadUrl() {
        return uploads.baseUrl();
    }

    /** The tables of one area, in list order. */
    public List<JSONObject> tablesOf(long shopAreaId) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (tables) {
            for (JSONObject t : tables.values()) {
                if (t.getLongValue("shopAreaId") == shopAreaId) list.add(t);
            }
        }
        return list;
    }

    /** Adds a table to an area (type 1) and returns it. */
    public synchronized JSONObject addTable(String name, long shopAreaId) {
        JSONObject t = table(nextId++, name, shopAreaId, tableConfigs.get(0).getLongValue("shoppingTableConfigId"));
        tables.put(t.getLong("shoppingTableId"), t);
        return t;
    }

    // ---------------------------------------------------------------- shop settings

    /** Sets each field sent (an absent one stays as it is), once all are valid. */
    private synchronized JSONObject modifyShopInfo(StandInServer.Req r) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (String key : new String[]{"shopLogo", "shopName", "businessHours", "shopTel", "shopAddress", "shopNotice"}) {
            if (r.params.containsKey(key)) changes.put(key, r.p(key).trim());
        }
        if (changes.containsKey("shopName") && changes.get("shopName").isEmpty()) return StandInServer.fail("请输入店铺名称");
        if (changes.containsKey("businessHours") && !HOURS.matcher(changes.get("businessHours")).matches()) {
            return StandInServer.fail("营业时间格式错误");
        }
        if (changes.containsKey("shopTel") && !TEL.matcher(changes.get("shopTel")).matches()) {
            return StandInServer.fail("请输入正确的联系电话");
        }
        server.store.shop.putAll(changes);
        return StandInServer.ok("修改成功", "修改成功");
    }

    // ---------------------------------------------------------------- feedback

    private synchronized JSONObject addFeedBack(StandInServer.Req r) {
        String title = r.p("title").trim();
        if (!feedbackTypes.contains(title)) return StandInServer.fail("请选择反馈类型");
        if (r.p("content").trim().isEmpty()) return StandInServer.fail("请输入反馈内容");
        List<String> images = new ArrayList<>();
        for (String url : r.p("images").split(",")) {
            if (!url.trim().isEmpty()) images.add(url.trim());
        }
        if (images.size() > MAX_FEEDBACK_IMAGES) return StandInServer.fail("最多上传" + MAX_FEEDBACK_IMAGES + "张图片");
        JSONObject f = new JSONObject(true);
        f.put("id", nextId++);
        f.put("userId", r.userId);
        f.put("title", title);
        f.put("content", r.p("content"));
        f.put("images", String.join(",", images));
        f.put("imageSize", images.size());
        f.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        f.put("replyState", 0);
        f.put("replyContent", "");
        f.put("replyTime", "");
        feedback.add(f);
        return StandInServer.ok("提交成功", "提交成功");
    }

    /** The owner's own feedback, newest first, 20 a page (pageNumber from 1). */
    private JSONObject selfFeedBack(StandInServer.Req r) {
        Integer pageNo = intOrNull(r.p("pageNumber"));
        if (pageNo == null || pageNo < 1) return StandInServer.fail("参数错误");
        List<JSONObject> mine = new ArrayList<>();
        synchronized (feedback) {
            for (JSONObject f : feedback) {
                if (r.userId.equals(f.getLong("userId"))) mine.add(0, f);
            }
        }
        return StandInServer.ok(slice(mine, pageNo, 20));
    }

    // ---------------------------------------------------------------- mini-program codes

    private JSONObject qrCode(StandInServer.Req r) {
        String key = codeKey(r);
        if (key == null) return StandInServer.fail(tableError(r));
        JSONObject bound = codes.get(key);
        JSONObject o = new JSONObject(true);
        o.put("url", bound == null ? "" : bound.getString("url"));
        o.put("qrCodeNo", bound == null ? "" : bound.getString("qrCodeNo"));
        o.put("miniAppBindQrCodeType", bound == null ? 100 : bound.getIntValue("miniAppBindQrCodeType"));
        return StandInServer.ok(o);
    }

    /** Binds a scanned code (a mini-program code link) to the home, pay or a table's code. */
    private synchronized JSONObject bindQrCode(StandInServer.Req r) {
        String key = codeKey(r);
        if (key == null) return StandInServer.fail(tableError(r));
        String value = r.p("fullQrCodeValue").trim();
        String no = value.replaceAll("[?#].*$", "");
        no = no.substring(no.lastIndexOf('/') + 1);
        if (!value.matches("https?://\\S+") || no.isEmpty()) return StandInServer.fail("无效的二维码");
        if (key.startsWith("3:")) {
            String expected = "qrCodeValue=" + server.store.shop.getLongValue("shopId") + "-" + key.substring(2);
            if (!expected.equals(r.p("moreQrParams"))) return StandInServer.fail("参数错误");
        }
        synchronized (codes) {
            for (Map.Entry<String, JSONObject> e : codes.entrySet()) {
                if (!e.getKey().equals(key) && e.getValue().getString("url").equals(value)) {
                    return StandInServer.fail("该二维码已被绑定");
                }
            }
        }
        JSONObject code = new JSONObject(true);
        code.put("url", value);
        code.put("qrCodeNo", no);
        code.put("miniAppBindQrCodeType", 100);
        code.put("moreQrParams", r.p("moreQrParams"));
        codes.put(key, code);
        return StandInServer.ok("绑定成功", "绑定成功");
    }

    private synchronized JSONObject modifyQrCode(StandInServer.Req r) {
        String key = codeKey(r);
        if (key == null) return StandInServer.fail(tableError(r));
        Integer type = intOrNull(r.p("miniAppBindQrCodeType"));
        if (type == null || (type != 100 && type != 200)) return StandInServer.fail("二维码类型错误");
        JSONObject bound = codes.get(key);
        if (bound == null) return StandInServer.fail("请先绑定二维码");
        bound.put("miniAppBindQrCodeType", type);
        return StandInServer.ok("修改成功", "修改成功");
    }

    /** "1", "2" or "3:<table id>" for the request's mtype (and table), or null when wrong. */
    private String codeKey(StandInServer.Req r) {
        String mtype = r.p("mtype");
        if (mtype.equals("1") || mtype.equals("2")) return mtype;
        if (!mtype.equals("3")) return null;
        Long tableId = longOrNull(r.p("shoppingTableId"));
        return tableId != null && tables.containsKey(tableId) ? "3:" + tableId : null;
    }

    private static String tableError(StandInServer.Req r) {
        return r.p("mtype").equals("3") ? "桌位不存在" : "参数错误";
    }

    // ---------------------------------------------------------------- tables

    private JSONObject shopTables(StandInServer.Req r) {
        Long areaId = longOrNull(r.p("shopAreaId"));
        if (areaId == null) return StandInServer.fail("参数错误");
        return page(r, tablesOf(areaId));
    }

    private synchronized JSONObject deleteTable(StandInServer.Req r) {
        Long id = longOrNull(r.p("shoppingTableId"));
        if (id == null || tables.remove(id) == null) return StandInServer.fail("桌位不存在");
        codes.remove("3:" + id);
        return StandInServer.ok("删除成功", "删除成功");
    }

    /** Adds a table, or edits the one whose shoppingTableId is sent. */
    private synchronized JSONObject updateTable(StandInServer.Req r) {
        Long id = r.p("shoppingTableId").isEmpty() ? null : longOrNull(r.p("shoppingTableId"));
        if (!r.p("shoppingTableId").isEmpty() && (id == null || !tables.containsKey(id))) {
            return StandInServer.fail("桌位不存在");
        }
        String name = r.p("tableName").trim();
        if (name.isEmpty()) return StandInServer.fail("请输入桌位名称");
        Long areaId = longOrNull(r.p("shopAreaId"));
        if (areaId == null || find(areas, "shopAreaId", areaId) == null) return StandInServer.fail("请选择桌位区域");
        Long configId = longOrNull(r.p("shoppingTableConfigId"));
        if (configId == null || find(tableConfigs, "shoppingTableConfigId", configId) == null) {
            return StandInServer.fail("请选择桌位类型");
        }
        synchronized (tables) {
            for (JSONObject t : tables.values()) {
                if (t.getString("tableName").equals(name) && !t.getLong("shoppingTableId").equals(id)) {
                    return StandInServer.fail("桌位名称已存在");
                }
            }
        }
        if (id == null) {
            JSONObject t = table(nextId++, name, areaId, configId);
            tables.put(t.getLong("shoppingTableId"), t);
            return StandInServer.ok("添加成功", "添加成功");
        }
        JSONObject t = tables.get(id);
        t.put("tableName", name);
        t.put("shopAreaId", areaId);
        t.put("shoppingTableConfigId", configId);
        t.put("capacity", find(tableConfigs, "shoppingTableConfigId", configId).getIntValue("max"));
        return StandInServer.ok("修改成功", "修改成功");
    }

    /** Adds tableCount tables named "N号桌" (the lowest free numbers) to the first area. */
    private synchronized JSONObject autoCreateTables(StandInServer.Req r) {
        Integer count = intOrNull(r.p("tableCount").trim());
        if (count == null || count < 1 || count > MAX_AUTO_CREATE) {
            return StandInServer.fail("请输入1-" + MAX_AUTO_CREATE + "之间的桌位数量");
        }
        if (areas.isEmpty()) return StandInServer.fail("请先添加桌位区域");
        long areaId = areas.get(0).getLongValue("shopAreaId");
        int n = 1;
        for (int i = 0; i < count; i++) {
            while (nameTaken(n + "号桌")) n++;
            addTable(n + "号桌", areaId);
        }
        return StandInServer.ok("生成成功", "生成成功");
    }

    private boolean nameTaken(String name) {
        synchronized (tables) {
            for (JSONObject t : tables.values()) {
                if (t.getString("tableName").equals(name)) return true;
            }
        }
        return false;
    }

    private JSONObject table(long id, String name, long areaId, long configId) {
        JSONObject config = find(tableConfigs, "shoppingTableConfigId", configId);
        JSONObject t = new JSONObject(true);
        t.put("shoppingTableId", id);
        t.put("tableName", name);
        t.put("shopAreaId", areaId);
        t.put("shoppingTableConfigId", configId);
        t.put("capacity", config == null ? 0 : config.getIntValue("max"));
        t.put("status", 0);
        t.put("peopleNum", 0);
        t.put("stayMinute", 0);
        t.put("orderMoney", 0.0);
        t.put("totalRetailPrice", 0.0);
        t.put("edcShopQRcodeValue", "");
        return t;
    }

    // ---------------------------------------------------------------- plumbing

    /** One page (pageNo from 1, row a page, 20 when absent) of [all]. */
    private JSONObject page(StandInServer.Req r, List<JSONObject> all) {
        Integer pageNo = intOrNull(r.p("pageNo"));
        Integer row = r.p("row").isEmpty() ? Integer.valueOf(20) : intOrNull(r.p("row"));
        if (pageNo == null || pageNo < 1 || row == null || row < 1) return StandInServer.fail("参数错误");
        List<JSONObject> copy;
        synchronized (all) {
            copy = new ArrayList<>(all);
        }
        return StandInServer.ok(slice(copy, pageNo, row));
    }

    private static JSONArray slice(List<JSONObject> all, int pageNo, int row) {
        JSONArray out = new JSONArray();
        long from = (long) (pageNo - 1) * row;
        for (long i = from; i < Math.min(all.size(), from + row); i++) out.add(all.get((int) i).clone());
        return out;
    }

    private static JSONObject find(List<JSONObject> list, String key, long id) {
        synchronized (list) {
            for (JSONObject o : list) {
                if (o.getLongValue(key) == id) return o;
            }
        }
        return null;
    }

    private static Integer intOrNull(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long longOrNull(String s) {
        try {
            return Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void loadSeed() {
        try (InputStream in = ShopRoutes.class.getResourceAsStream("/standin/seed-shop.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-shop.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Object x : seed.getJSONArray("areas")) areas.add((JSONObject) x);
            for (Object x : seed.getJSONArray("tableConfigs")) tableConfigs.add((JSONObject) x);
            for (Object x : seed.getJSONArray("tables")) {
                JSONObject t = (JSONObject) x;
                tables.put(t.getLong("shoppingTableId"), table(t.getLongValue("shoppingTableId"), t.getString("tableName"),
                        t.getLongValue("shopAreaId"), t.getLongValue("shoppingTableConfigId")));
            }
            for (Object x : seed.getJSONArray("codes")) {
                JSONObject c = (JSONObject) x;
                codes.put((String) c.remove("key"), c);
            }
            for (Object x : seed.getJSONArray("feedbackTypes")) feedbackTypes.add((String) x);
        } catch (IOException e) {
            throw new RuntimeException("could not read seed-shop.json", e);
        }
    }
}
