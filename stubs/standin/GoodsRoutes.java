// Stand-in for the app's server (which can't be had here): the goods endpoints, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

/**
 * Goods, categories, their sort orders, the delivery templates the goods form picks from and the
 * goods sales ranking. Registered after PagesRoutes, so the goods counts come from these goods;
 * order totals (Order_statisticsOrders) stay with PagesRoutes, pictures go to ShopRoutes' upload
 * host.
 * <p>
 * The data starts from /standin/seed-goods.json; every save changes what later reads return.
 * Goods with a product whose stock is at most {@link #LOW_STOCK} count as 库存不足 (saleStatus
 * -100 in lists and counts). Sales dates in the seed are days before today.
 */
public class GoodsRoutes {

    /** A product with this stock or less puts its goods under 库存不足. */
    public static final int LOW_STOCK = 10;

    private static final Map<StandInServer, GoodsRoutes> BY_SERVER =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Categories by id, with GoodCategory's field names. */
    public final Map<Long, JSONObject> categories = new ConcurrentHashMap<>();
    /** Goods by id, with GoodsBean's field names plus freeSpecs and products. */
    public final Map<Long, JSONObject> goods = new ConcurrentHashMap<>();
    /** Delivery templates (GoodsDeliveryBean), in list order. */
    public final List<JSONObject> deliverySettings = Collections.synchronizedList(new ArrayList<>());
    /** Paid orders: {orderId, createTime, money, items: [{goodsId, num, price}]}. */
    public final List<JSONObject> sales = Collections.synchronizedList(new ArrayList<>());

    private long nextId = 10_000;

    private GoodsRoutes() {
    }

    /** The goods data of [server] (registered by its routes()). */
    public static GoodsRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    /** The goods [id] as lists return it (price and stock taken from its products), or null. */
    public synchronized JSONObject listed(long id) {
        JSONObject g = goods.get(id);
        return g == null ? null : listItem(g);
    }

    public static void register(StandInServer s) {
        GoodsRoutes r = new GoodsRoutes();
        r.loadSeed();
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
        s.needsLogin("/edcmanageapi/Delivery_getDeliverySettingListFree", req -> ok(copy(deliverySettingsSnapshot(r))));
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
