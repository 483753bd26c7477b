// Stand-in for the app's server (which can't be had here): the goods endpoints, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Goods, categories, their sort orders, the delivery templates the goods form picks from, the
 * goods sales ranking and order totals, and an upload host for pictures.
 * <p>
 * The data starts from /standin/seed-goods.json; every save changes what later reads return.
 * Goods with a product whose stock is at most {@link #LOW_STOCK} count as 库存不足 (saleStatus
 * -100 in lists and counts). Sales dates in the seed are days before today.
 * <p>
 * The upload host is a second small server (its own port): POST {@code /upload/uploadFile}
 * (multipart, part "file", a live sessionId in the query) stores the bytes and answers their URL,
 * which GET {@code /files/<name>} then serves. Point Url.uploadUrl at {@link #uploadUrl()}.
 */
public class GoodsRoutes {

    /** A product with this stock or less puts its goods under 库存不足. */
    public static final int LOW_STOCK = 10;

    private static final Map<StandInServer, GoodsRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    /** Categories by id, with GoodCategory's field names. */
    public final Map<Long, JSONObject> categories = new ConcurrentHashMap<>();
    /** Goods by id, with GoodsBean's field names plus freeSpecs and products. */
    public final Map<Long, JSONObject> goods = new ConcurrentHashMap<>();
    /** Delivery templates (GoodsDeliveryBean), in list order. */
    public final List<JSONObject> deliverySettings = Collections.synchronizedList(new ArrayList<>());
    /** Paid orders: {orderId, createTime, money, items: [{goodsId, num, price}]}. */
    public final List<JSONObject> sales = Collections.synchronizedList(new ArrayList<>());
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private long nextId = 10_000;
    private HttpServer uploadHost;
    private ExecutorService uploadExecutor;

    private GoodsRoutes(StandInServer server) {
        this.server = server;
    }

    /** The goods data of [server] (registered by its routes()). */
    public static GoodsRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    public static void register(StandInServer s) {
        GoodsRoutes r = new GoodsRoutes(s);
        r.loadSeed();
        r.startUploadHost();
        BY_SERVER.put(s, r);

        s.needsLogin("/edcmanageapi/Shop_getEdcShopGoodsCategorys", r::categoryList);
        s.needsLogin("/edcmanageapi/Shop_updateEdcGoodsCategory", r::saveCategory);
        s.needsLogin("/edcmanageapi/Shop_updateEdcGoodsCategoryDel", r::deleteCategory);
        s.needsLogin("/edcmanageapi/Goods_batchUpdateGoodsCategorys", r::sortCategories);
        s.needsLogin("/edcmanageapi/Goods_findGoodsNum", r::goodsCount);
        s.needsLogin("/edcmanageapi/Goods_findAllGoodsPlus", r::goodsList);
        s.needsLogin("/edcmanageapi/Goods_goodsAllInfo", r::goodsAllInfo);
        s.needsLogin("/edcmanageapi/Goods_updateGoods", r::saveGoods);
        s.needsLogin("/edcmanageapi/Goods_updateGoodsDel", r::deleteGoods);
        s.needsLogin("/edcmanageapi/Goods_updateGoodsSaleStatus", r::saleStatus);
        s.needsLogin("/edcmanageapi/Goods_updGoods", r::sortGoods);
        s.needsLogin("/edcmanageapi/Goods_findTopGoodsV2", r::topGoods);
        s.needsLogin("/edcmanageapi/Order_statisticsOrders", r::statisticsOrders);
        s.needsLogin("/edcmanageapi/Delivery_getDeliverySettingListFree", req -> ok(copy(deliverySettingsSnapshot(r))));
    }

    /** Stops the upload host (the API server is stopped by its own stop()). */
    public void stop() {
        uploadHost.stop(0);
        uploadExecutor.shutdownNow();
    }

    /** E.g. "http://127.0.0.1:PORT/" (with the trailing slash). */
    public String uploadUrl() {
        return "http://127.0.0.1:" + uploadHost.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------- categories

    private synchronized JSONObject categoryList(StandInServer.Req r) {
        return ok(page(sortedCategories(), r));
    }

    private synchronized JSONObject saveCategory(StandInServer.Req r) {
        String name = r.p("categoryName").trim();
        if (name.isEmpty()) return fail("请输入分类名称");
        long id = parseLong(r.p("goodsCategoryId"));
        for (JSONObject c : categories.values()) {
            if (c.getLongValue("goodsCategoryId") != id && name.equals(c.getString("categoryName"))) {
                return fail("分类名称已存在");
            }
        }
        JSONObject c;
        if (id != 0) {
            c = categories.get(id);
            if (c == null) return fail("分类不存在");
        } else {
            c = new JSONObject(true);
            c.put("goodsCategoryId", nextId++);
            c.put("categoryImage", "");
            c.put("otherNumber", "");
            c.put("goodsTypes", 0);
            categories.put(c.getLong("goodsCategoryId"), c);
        }
        c.put("categoryName", name);
        c.put("indexNo", parseInt(r.p("indexNo")));
        if (r.params.containsKey("categoryImage")) c.put("categoryImage", r.p("categoryImage"));
        if (r.params.containsKey("otherNumber")) c.put("otherNumber", r.p("otherNumber"));
        return ok(id != 0 ? "修改成功" : "添加成功", id != 0 ? "修改成功" : "添加成功");
    }

    private synchronized JSONObject deleteCategory(StandInServer.Req r) {
        long id = parseLong(r.p("goodsCategoryId"));
        if (!categories.containsKey(id)) return fail("分类不存在");
        for (JSONObject g : goods.values()) {
            if (g.getLongValue("goodsCategoryId") == id) return fail("该分类下还有商品，不能删除");
        }
        categories.remove(id);
        return ok("删除成功", "删除成功");
    }

    /** goodsCategoryIds "1,2,3", bachMethod "I", goodsCategoryIndexNoJson [{goodsCategoryId, indexNo}]. */
    private synchronized JSONObject sortCategories(StandInServer.Req r) {
        if (!"I".equals(r.p("bachMethod"))) return fail("参数错误");
        JSONArray order;
        try {
            order = JSON.parseArray(r.p("goodsCategoryIndexNoJson"));
        } catch (JSONException e) {
            return fail("参数错误");
        }
        if (order == null || order.isEmpty()) return fail("参数错误");
        for (Object o : order) {
            if (!categories.containsKey(((JSONObject) o).getLongValue("goodsCategoryId"))) return fail("分类不存在");
        }
        for (Object o : order) {
            JSONObject e = (JSONObject) o;
            categories.get(e.getLong("goodsCategoryId")).put("indexNo", e.getIntValue("indexNo"));
        }
        return ok("保存成功", "保存成功");
    }

    /** Highest indexNo first (the sort screen sends the top one the highest), then by id. */
    private List<JSONObject> sortedCategories() {
        List<JSONObject> list = new ArrayList<>(categories.values());
        list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("indexNo"))
                .thenComparingLong(c -> c.getLongValue("goodsCategoryId")));
        return list;
    }

    // ---------------------------------------------------------------- goods

    private synchronized JSONObject goodsCount(StandInServer.Req r) {
        Predicate<JSONObject> filter = goodsFilter(r.params.get("goodsCategoryId"), r.params.get("saleStatus"), null);
        long n = goods.values().stream().filter(filter).count();
        return ok(String.valueOf(n));
    }

    /** pageNo, row, and optional goodsName (part of the name), saleStatus, goodsCategoryId. */
    private synchronized JSONObject goodsList(StandInServer.Req r) {
        Predicate<JSONObject> filter = goodsFilter(r.params.get("goodsCategoryId"), r.params.get("saleStatus"),
                r.params.get("goodsName"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : sortedGoods()) {
            if (filter.test(g)) list.add(listItem(g));
        }
        return ok(page(list, r));
    }

    private synchronized JSONObject goodsAllInfo(StandInServer.Req r) {
        JSONObject g = goods.get(parseLong(r.p("goodsId")));
        if (g == null) return fail("商品不存在");
        JSONObject data = new JSONObject(true);
        data.put("good", listItem(g));
        data.put("goodsCategory", copy(categories.get(g.getLong("goodsCategoryId"))));
        data.put("freeSpecs", copy(g.getJSONArray("freeSpecs")));
        data.put("products", copy(g.getJSONArray("products")));
        return ok(data);
    }

    /**
     * Adds (no goodsId) or edits a goods. Name and an existing category are always required, a
     * new goods also needs a unit, and products must be a non-empty list with a name for each
     * product when there are several. Absent optional fields keep their values.
     */
    private synchronized JSONObject saveGoods(StandInServer.Req r) {
        long id = parseLong(r.p("goodsId"));
        JSONObject g = id == 0 ? null : goods.get(id);
        if (id != 0 && g == null) return fail("商品不存在");
        String name = r.p("goodsName").trim();
        if (name.isEmpty()) return fail("请输入商品名称");
        long categoryId = parseLong(r.p("goodsCategoryId"));
        if (!categories.containsKey(categoryId)) return fail("请选择商品分类");
        if ((g == null || r.params.containsKey("unit")) && r.p("unit").trim().isEmpty()) return fail("请输入商品单位");
        long deliveryId = parseLong(r.p("deliverySettingId"));
        if (deliveryId != 0 && deliverySettings.stream().noneMatch(d -> d.getLongValue("id") == deliveryId)) {
            return fail("运费模板不存在");
        }
        JSONArray products;
        JSONArray specs;
        try {
            products = JSON.parseArray(r.p("products"));
            specs = r.params.containsKey("freeSpecs") ? JSON.parseArray(r.p("freeSpecs")) : new JSONArray();
        } catch (JSONException e) {
            return fail("参数错误");
        }
        if (products == null || products.isEmpty()) return fail("请添加商品规格");
        JSONArray saved = new JSONArray();
        for (Object o : products) {
            JSONObject p = (JSONObject) o;
            String valueContent = p.getString("valueContent") == null ? "" : p.getString("valueContent").trim();
            if (products.size() > 1 && valueContent.isEmpty()) return fail("请输入规格名");
            if (p.getDoubleValue("retailPrice") < 0 || p.getDoubleValue("foodBoxPrice") < 0
                    || p.getDoubleValue("memberPrice") < 0 || p.getIntValue("stockCount") < 0) {
                return fail("价格和库存不能小于0");
            }
            JSONObject s = new JSONObject(true);
            long productId = p.getLongValue("productId");
            s.put("productId", productId != 0 && hasProduct(g, productId) ? productId : nextId++);
            s.put("goodsId", 0L);
            s.put("valueContent", valueContent);
            s.put("retailPrice", p.getDoubleValue("retailPrice"));
            s.put("foodBoxPrice", p.getDoubleValue("foodBoxPrice"));
            s.put("memberPrice", p.getDoubleValue("memberPrice"));
            s.put("costPrice", p.getDoubleValue("costPrice"));
            s.put("stockCount", p.getIntValue("stockCount"));
            s.put("barCode", p.getString("barCode") == null ? "" : p.getString("barCode"));
            saved.add(s);
        }
        if (g == null) {
            g = new JSONObject(true);
            g.put("goodsId", nextId++);
            g.put("saleStatus", 1);
            g.put("monthlySales", 0);
            g.put("goodsImage", "");
            g.put("goodsDescription", "");
            g.put("deliverySettingId", 0L);
            g.put("indexNo", lastIndexIn(categoryId) + 1);
            goods.put(g.getLong("goodsId"), g);
        } else if (g.getLongValue("goodsCategoryId") != categoryId) {
            g.put("indexNo", lastIndexIn(categoryId) + 1);
        }
        g.put("goodsName", name);
        g.put("goodsCategoryId", categoryId);
        if (r.params.containsKey("unit")) g.put("unit", r.p("unit").trim());
        if (r.params.containsKey("deliverySettingId")) g.put("deliverySettingId", deliveryId);
        if (r.params.containsKey("goodsImage")) g.put("goodsImage", r.p("goodsImage"));
        if (r.params.containsKey("goodsDescription")) g.put("goodsDescription", r.p("goodsDescription"));
        for (Object o : saved) ((JSONObject) o).put("goodsId", g.getLongValue("goodsId"));
        g.put("products", saved);
        g.put("freeSpecs", specs);
        return ok("保存成功", "保存成功");
    }

    private synchronized JSONObject deleteGoods(StandInServer.Req r) {
        if (goods.remove(parseLong(r.p("goodsId"))) == null) return fail("商品不存在");
        return ok("删除成功", "删除成功");
    }

    private synchronized JSONObject saleStatus(StandInServer.Req r) {
        JSONObject g = goods.get(parseLong(r.p("goodsId")));
        if (g == null) return fail("商品不存在");
        String status = r.p("saleStatus");
        if (!status.equals("0") && !status.equals("1")) return fail("参数错误");
        g.put("saleStatus", Integer.parseInt(status));
        return ok("操作成功", "操作成功");
    }

    /** batchSortType 0 with goodsSortList [{sortIndex, goodsId, categoryId}]: the goods' order. */
    private synchronized JSONObject sortGoods(StandInServer.Req r) {
        if (!"0".equals(r.p("batchSortType"))) return fail("参数错误");
        JSONArray list;
        try {
            list = JSON.parseArray(r.p("goodsSortList"));
        } catch (JSONException e) {
            return fail("参数错误");
        }
        if (list == null || list.isEmpty()) return fail("当前无商品");
        for (Object o : list) {
            if (!goods.containsKey(((JSONObject) o).getLongValue("goodsId"))) return fail("商品不存在");
        }
        for (Object o : list) {
            JSONObject e = (JSONObject) o;
            goods.get(e.getLong("goodsId")).put("indexNo", e.getIntValue("sortIndex"));
        }
        return ok("保存成功", "保存成功");
    }

    /** Category order first, then the goods' own order within it. */
    private List<JSONObject> sortedGoods() {
        Map<Long, Integer> categoryRank = new LinkedHashMap<>();
        List<JSONObject> cats = sortedCategories();
        for (int i = 0; i < cats.size(); i++) categoryRank.put(cats.get(i).getLong("goodsCategoryId"), i);
        List<JSONObject> list = new ArrayList<>(goods.values());
        list.sort(Comparator.comparingInt((JSONObject g) -> categoryRank.getOrDefault(g.getLong("goodsCategoryId"), Integer.MAX_VALUE))
                .thenComparingInt(g -> g.getIntValue("indexNo"))
                .thenComparingLong(g -> g.getLongValue("goodsId")));
        return list;
    }

    /**
     * saleStatus 0 off shelf, 1 on sale, -100 low stock; absent means all. A category id of 0 or
     * absent means all categories.
     */
    private Predicate<JSONObject> goodsFilter(String categoryId, String saleStatus, String name) {
        long cid = parseLong(categoryId);
        String status = saleStatus == null ? "" : saleStatus.trim();
        String part = name == null ? "" : name.trim().toLowerCase();
        return g -> {
            if (cid != 0 && g.getLongValue("goodsCategoryId") != cid) return false;
            if (!part.isEmpty() && !g.getString("goodsName").toLowerCase().contains(part)) return false;
            switch (status) {
                case "":
                    return true;
                case "-100":
                    return lowStock(g);
                default:
                    return String.valueOf(g.getIntValue("saleStatus")).equals(status);
            }
        };
    }

    private static boolean lowStock(JSONObject g) {
        for (Object o : g.getJSONArray("products")) {
            if (((JSONObject) o).getIntValue("stockCount") <= LOW_STOCK) return true;
        }
        return false;
    }

    /**
     * A goods as lists return it: the stored fields plus the category name and the figures taken
     * from its products (lowest price; first product's packing fee and member price; total stock).
     */
    private JSONObject listItem(JSONObject g) {
        JSONObject item = copy(g);
        JSONArray products = g.getJSONArray("products");
        double price = Double.MAX_VALUE;
        int stock = 0;
        for (Object o : products) {
            JSONObject p = (JSONObject) o;
            price = Math.min(price, p.getDoubleValue("retailPrice"));
            stock += p.getIntValue("stockCount");
        }
        JSONObject first = products.isEmpty() ? new JSONObject() : products.getJSONObject(0);
        item.put("retailPrice", products.isEmpty() ? 0.0 : price);
        item.put("foodBoxPrice", first.getDoubleValue("foodBoxPrice"));
        item.put("memberPrice", first.getDoubleValue("memberPrice"));
        item.put("totalStockCount", stock);
        JSONObject c = categories.get(g.getLong("goodsCategoryId"));
        item.put("goodsCategoryName", c == null ? "" : c.getString("categoryName"));
        item.put("shopId", 1);
        return item;
    }

    private static boolean hasProduct(JSONObject g, long productId) {
        if (g == null) return false;
        for (Object o : g.getJSONArray("products")) {
            if (((JSONObject) o).getLongValue("productId") == productId) return true;
        }
        return false;
    }

    private int lastIndexIn(long categoryId) {
        int max = 0;
        for (JSONObject g : goods.values()) {
            if (g.getLongValue("goodsCategoryId") == categoryId) max = Math.max(max, g.getIntValue("indexNo"));
        }
        return max;
    }

    // ---------------------------------------------------------------- sales

    /**
     * Goods sold between startDate and endDate (inclusive), by number sold: most first, or least
     * first with sortOrder=asc. Each row is the goods with saleNum and its current retailPrice.
     */
    private synchronized JSONObject topGoods(StandInServer.Req r) {
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = parseTime(r.params.get("startDate"), LocalDateTime.MIN);
            end = parseTime(r.params.get("endDate"), LocalDateTime.MAX);
        } catch (DateTimeParseException e) {
            return fail("日期格式错误");
        }
        Map<Long, Integer> sold = new LinkedHashMap<>();
        for (JSONObject order : salesBetween(start, end)) {
            for (Object o : order.getJSONArray("items")) {
                JSONObject item = (JSONObject) o;
                sold.merge(item.getLong("goodsId"), item.getIntValue("num"), Integer::sum);
            }
        }
        boolean asc = "asc".equals(r.p("sortOrder"));
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : sold.entrySet()) {
            JSONObject g = goods.get(e.getKey());
            if (g == null) continue;
            JSONObject row = listItem(g);
            row.put("saleNum", e.getValue());
            rows.add(row);
        }
        Comparator<JSONObject> bySold = Comparator.comparingInt(g -> g.getIntValue("saleNum"));
        rows.sort((asc ? bySold : bySold.reversed()).thenComparingLong(g -> g.getLongValue("goodsId")));
        return ok(page(rows, r));
    }

    /** Orders and takings between startDate and endDate (inclusive), as StatisticsBean. */
    private synchronized JSONObject statisticsOrders(StandInServer.Req r) {
        LocalDateTime start;
        LocalDateTime end;
        try {
            start = parseTime(r.params.get("startDate"), LocalDateTime.MIN);
            end = parseTime(r.params.get("endDate"), LocalDateTime.MAX);
        } catch (DateTimeParseException e) {
            return fail("日期格式错误");
        }
        List<JSONObject> orders = salesBetween(start, end);
        double money = 0;
        for (JSONObject o : orders) money += o.getDoubleValue("money");
        JSONObject data = new JSONObject(true);
        data.put("orderNum", orders.size());
        data.put("money", Math.round(money * 100) / 100.0);
        data.put("totalRetailPrice", Math.round(money * 100) / 100.0);
        data.put("avgPrice", orders.isEmpty() ? 0.0 : Math.round(money / orders.size() * 100) / 100.0);
        data.put("refundNum", 0);
        data.put("refundMoney", 0.0);
        data.put("promotionPrice", 0.0);
        return ok(data);
    }

    private List<JSONObject> salesBetween(LocalDateTime start, LocalDateTime end) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (sales) {
            for (JSONObject o : sales) {
                LocalDateTime t = LocalDateTime.parse(o.getString("createTime"), TIME);
                if (!t.isBefore(start) && !t.isAfter(end)) list.add(o);
            }
        }
        return list;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The app sends dates with or without leading zeros: "2024-3-5 00:00:00". */
    private static final DateTimeFormatter LOOSE_TIME = DateTimeFormatter.ofPattern("yyyy-M-d H:m:s");

    private static LocalDateTime parseTime(String value, LocalDateTime absent) {
        if (value == null || value.trim().isEmpty()) return absent;
        return LocalDateTime.parse(value.trim(), LOOSE_TIME);
    }

    // ---------------------------------------------------------------- upload host

    private void startUploadHost() {
        // Started from a daemon thread, so the server's own threads are daemons too and never
        // keep the process alive.
        Thread starter = new Thread(() -> {
            try {
                uploadHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new RuntimeException("upload host could not bind", e);
            }
            uploadExecutor = Executors.newFixedThreadPool(2, run -> {
                Thread t = new Thread(run, "stand-in-upload");
                t.setDaemon(true);
                return t;
            });
            uploadHost.setExecutor(uploadExecutor);
            uploadHost.createContext("/", this::serveUpload);
            uploadHost.start();
        }, "stand-in-upload-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (uploadHost == null) throw new IllegalStateException("upload host did not start");
    }

    private void serveUpload(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] body = files.get(path.substring("/files/".length()));
                if (body == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), body);
                }
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !"/upload/uploadFile".equals(path)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply;
            if (!server.store.sessions.containsKey(query(ex).getOrDefault("sessionId", ""))) {
                reply = StandInServer.reply(2, "请先登录", null);
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                String[] file = filePart(ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (file == null) {
                    reply = fail("请选择文件");
                } else {
                    String name = UUID.randomUUID().toString().replace("-", "") + extension(file[0]);
                    files.put(name, Arrays.copyOfRange(body, Integer.parseInt(file[1]), Integer.parseInt(file[2])));
                    reply = ok(uploadUrl() + "files/" + name, "上传成功");
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The first multipart part that carries a filename: {filename, start, end} of its bytes in
     * [body], or null when there is none.
     */
    private static String[] filePart(String contentType, byte[] body) {
        if (contentType == null) return null;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) return null;
            int next = indexOf(body, delimiter, headersEnd);
            if (next < 0) return null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (f.find()) {
                // The part's bytes end before the CRLF that precedes the next delimiter.
                return new String[]{f.group(1), String.valueOf(headersEnd + 4), String.valueOf(next - 2)};
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String extension(String filename) {
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot).toLowerCase();
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- plumbing

    private void loadSeed() {
        try (InputStream in = GoodsRoutes.class.getResourceAsStream("/standin/seed-goods.json")) {
            if (in == null) throw new IllegalStateException("/standin/seed-goods.json not on the class path");
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            for (Object o : seed.getJSONArray("categories")) {
                JSONObject c = (JSONObject) o;
                categories.put(c.getLong("goodsCategoryId"), c);
            }
            for (Object o : seed.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                for (Object p : g.getJSONArray("products")) ((JSONObject) p).put("goodsId", g.getLongValue("goodsId"));
                goods.put(g.getLong("goodsId"), g);
            }
            for (Object o : seed.getJSONArray("deliverySettings")) deliverySettings.add((JSONObject) o);
            LocalDate today = LocalDate.now();
            for (Object o : seed.getJSONArray("sales")) {
                JSONObject s = (JSONObject) o;
                String day = today.minusDays(s.getIntValue("daysAgo")).toString();
                s.put("createTime", day + " " + s.getString("time"));
                double money = 0;
                for (Object i : s.getJSONArray("items")) {
                    JSONObject item = (JSONObject) i;
                    money += item.getIntValue("num") * item.getDoubleValue("price");
                }
                s.put("money", money);
                sales.add(s);
            }
        } catch (IOException e) {
            throw new RuntimeException("could not read seed-goods", e);
        }
    }

    private static List<JSONObject> deliverySettingsSnapshot(GoodsRoutes r) {
        synchronized (r.deliverySettings) {
            return new ArrayList<>(r.deliverySettings);
        }
    }

    /** The page pageNo (from 1) of row items; an empty list past the end. */
    private static <T> List<T> page(List<T> all, StandInServer.Req r) {
        int pageNo = Math.max(1, parseInt(r.p("pageNo")));
        int row = parseInt(r.p("row"));
        if (row <= 0) row = 20;
        long from = (long) (pageNo - 1) * row;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + row)));
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) {
        if (value == null) return null;
        return (T) JSON.parse(JSON.toJSONString(value), Feature.OrderedField);
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
