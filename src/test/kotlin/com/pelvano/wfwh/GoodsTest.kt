/*
 * Exercises the goods management screens against a server that is restarted before every test, so
 * each test sees the seeded shop. Screens are built with Robolectric from the intents their parent
 * started, recorded, and torn down after the test. Results of screens opened for a result are
 * handed back with receiveResult. Lists are measured and laid out by hand at 1080×4000 before rows
 * are read. settle moves the main looper's clock while polling, so delayed work runs. Assertions
 * check both the screens and the goods, categories and orders the server stores.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvano.wfwh.bean.GoodCategory
import com.pelvano.wfwh.bean.GoodsBean
import com.pelvano.wfwh.ui.goods.CategoryAddOrEditActivity
import com.pelvano.wfwh.ui.goods.CategoryManagerActivity
import com.pelvano.wfwh.ui.goods.GoodsAddOrEditActivity
import com.pelvano.wfwh.ui.goods.GoodsCodeScanActivity
import com.pelvano.wfwh.ui.goods.GoodsAnalysisActivity
import com.pelvano.wfwh.ui.goods.GoodsAnalysisMoreActivity
import com.pelvano.wfwh.ui.goods.GoodsManagerActivity
import com.pelvano.wfwh.ui.goods.GoodsProductActivity
import com.pelvano.wfwh.ui.goods.GoodsSearchActivity
import com.pelvano.wfwh.ui.goods.GoodsSortActivity
import com.pelvano.wfwh.ui.goods.GoodsSpecsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.GoodsRoutes
import standin.PagesRoutes
import standin.ShopRoutes
import standin.StandInServer
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class GoodsTest : AppTest() {

    /**
     * This is a getter, so after the restart in setup it reads the new server's store.
     */
    private val routes get() = GoodsRoutes.of(server)

    /** Pictures go to the shop's upload host. */
    private val uploadUrl get() = ShopRoutes.of(server).uploadUrl()

    /** Each test starts from the seeded shop, as the tests change the goods. */
    @Before
    fun freshShopSignedIn() {
        // A restart gives a fresh seeded store. The URLs and the session must then be written
        // again, because signIn puts the session into the current server's store.
        server.stop()
        server = StandInServer.start()
        pointAtServer()
        signIn()
    }

    // ------------------------------------------------------------------ helpers

    /** What the test last looked at, shown when it times out. */
    private var lastSeen: Any? = null

    /** Like waitUntil, but moves the main looper's clock on too (animations, delayed dismissals). */
    private fun settle(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock by 50 ms, unlike idle, so posted delays run. Ten
            // seconds of real time bound the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what" + (lastSeen?.let { ": $it" } ?: ""))
    }

    /** The screens this test opened, closed after it (they listen on the app's event bus). */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * Runs after each test, so screens from one test cannot react to events sent in the next.
     */
    @After
    fun closeScreens() {
        // Screens are torn down newest first. runCatching keeps one failing teardown, such as an
        // already destroyed screen, from stopping the rest.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Creates the screen as Android would; [intent] itself is left as it is (a copy is used). */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent?.let { Intent(it) } ?: Intent()).also { opened.add(it) }.setup().get()

    /** The screen [from] started last, created as Android would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the entry it returns, so each started intent can be opened
        // only once.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /** The newest request [from] made for a result from [cls] (earlier plain starts are skipped). */
    private fun requested(from: Activity, cls: Class<*>): ShadowActivity.IntentForResult =
        requested(from) { it.component?.className == cls.name }

    /**
     * Removes started-for-result entries until one matches with a non-negative request code, so
     * entries recorded with code -1 are passed over. Entries passed over are gone afterwards, and
     * an empty queue fails the test.
     */
    private fun requested(from: Activity, test: (Intent) -> Boolean): ShadowActivity.IntentForResult {
        while (true) {
            val request = shadowOf(from).nextStartedActivityForResult ?: error("the screen was not started")
            if (test(request.intent) && request.requestCode >= 0) return request
        }
    }

    /** Clicks the toolbar's text action (its menu is built on the first idle). */
    private fun Activity.clickToolbarText(text: String) {
        idle()
        clickText(findViewById(R.id.toolbar), text)
    }

    /**
     * Every test starts from a manager whose goods list and category list both hold data.
     */
    private fun manager(): GoodsManagerActivity = open(GoodsManagerActivity::class.java).also { m ->
        settle("the goods") { m.data(R.id.recyclerview_goods).isNotEmpty() && m.data(R.id.recyclerview_category).isNotEmpty() }
    }

    /** The items of list [id]. */
    private fun Activity.data(id: Int): List<Any?> = (list(id).adapter as BaseQuickAdapter<*, *>).data

    /**
     * The category manager keeps its categories in recyclerView; the goods manager keeps them in
     * recyclerview_category.
     */
    private fun Activity.categoryNames(): List<String> =
        data(if (this is CategoryManagerActivity) R.id.recyclerView else R.id.recyclerview_category).map { (it as GoodCategory).categoryName }

    private fun Activity.goodsNames(id: Int): List<String> = data(id).map { (it as GoodsBean).goodsName }

    private fun Activity.list(id: Int): RecyclerView = findViewById(id)

    private fun Activity.rowCount(id: Int): Int = list(id).let { rv ->
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.childCount
    }

    /** The texts of the rows on screen in list [id]. */
    private fun Activity.rows(id: Int): List<String> {
        // Laid out first, so the children read below are current.
        rowCount(id)
        val rv = list(id)
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }
    }

    /** The row at [position] of list [id], laid out. */
    private fun Activity.item(id: Int, position: Int): View {
        rowCount(id)
        // Only positions laid out within the 4000-pixel height are found. Any other position fails
        // with the list id.
        return list(id).findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position in list $id")
    }

    /** The row of list [id] whose texts contain [text]. */
    private fun Activity.row(id: Int, text: String): View {
        rowCount(id)
        val rv = list(id)
        // Only laid-out rows are searched, by substring, and the first match wins. The error lists
        // the texts of all rows.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }
            ?: error("no row with $text in ${rows(id)}")
    }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks the view showing exactly [text] in the newest dialog (or its clickable parent). */
    private fun clickInDialog(text: String) = clickText(ShadowDialog.getLatestDialog().window!!.decorView, text)

    /** Clicks the view under [root] showing exactly [text] (or its clickable parent). */
    private fun clickText(root: View, text: String) {
        // The text must match exactly. The click goes to the nearest clickable ancestor, so a
        // label inside a clickable row or button works. When none is clickable, the label itself
        // is clicked.
        val view = find(root) { it is TextView && it.text.toString() == text } ?: error("no $text in ${texts(root)}")
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    /**
     * Depth-first: the root, then each child in order; the first match is returned. Callers may
     * use the test for its side effect and always answer false, which visits the whole tree.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Reads strings from the application, for the texts the screens take from resources.
     */
    private fun getString(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /**
     * An empty string when no toast has been shown, so comparisons never see null.
     */
    private fun toast(): String = ShadowToast.getTextOfLatestToast() ?: ""

    /** The paid orders of [day] the order figures count (PagesRoutes keeps the orders). */
    private fun paidOrders(day: LocalDate): Int = PagesRoutes.of(server).orders.count {
        // An order is counted when orderStatus is 20 or more and createTime starts with the ISO
        // day, such as 2024-03-02.
        it.getString("createTime").startsWith(day.toString()) && it.getIntValue("orderStatus") >= 20
    }

    /**
     * null when no goods has exactly that name, which is how the tests check a deletion.
     */
    private fun goodsNamed(name: String) = routes.goods.values.firstOrNull { it.getString("goodsName") == name }

    private fun categoryNamed(name: String) = routes.categories.values.firstOrNull { it.getString("categoryName") == name }

    // ------------------------------------------------------------------ jobs

    @Test
    fun goodsListFiltersByCategoryAndStatusAndPutsGoodsOffTheShelf() {
        val m = manager()
        // The status tabs carry counts: 5 goods in all, 2 low in stock, 1 off the shelf.
        settle("the counts") { texts(m.window.decorView).contains("已下架 (1)") }
        assertTrue(texts(m.window.decorView).containsAll(listOf("全部 (5)", "库存不足 (2)")))

        // Tapping 饮品 shows only 柠檬茶, and the category row shows its count.
        m.row(R.id.recyclerview_category, "饮品").performClick()
        settle("the drinks") { m.goodsNames(R.id.recyclerview_goods).also { lastSeen = it } == listOf("柠檬茶") }
        settle("the drinks' count") { texts(m.window.decorView).contains("饮品(1)") }

        m.click(R.id.btn_state_down)
        // The off-shelf tab lists 红烧牛肉饭, which is not a drink, so the status tab replaces the
        // category filter.
        settle("the goods off the shelf") { m.goodsNames(R.id.recyclerview_goods).also { lastSeen = it } == listOf("红烧牛肉饭") }
        m.row(R.id.recyclerview_goods, "红烧牛肉饭").click(R.id.tv_status_action)
        // The row's action puts the goods back on sale: saleStatus becomes 1 on the server and the
        // off-shelf count drops to 0.
        settle("the goods on sale") { goodsNamed("红烧牛肉饭")!!.getIntValue("saleStatus") == 1 && texts(m.window.decorView).contains("已下架 (0)") }
        // The same row's action now offers 下架 again.
        assertTrue(m.rows(R.id.recyclerview_goods)[0].contains("下架"))
    }

    @Test
    fun stockDialogSavesTheNewStockOfEachSpec() {
        val m = manager()
        val row = m.row(R.id.recyclerview_goods, "柠檬茶")
        assertTrue(texts(row).contains("库存83"))
        row.click(R.id.tv_stock_count)
        idle()
        assertTrue(dialogText().contains("中杯") && dialogText().contains("大杯"))
        val inputs = ArrayList<EditText>()
        // The test always answers false, so every EditText in the dialog is collected in order.
        // inputs[1] is the second spec's stock.
        find(ShadowDialog.getLatestDialog().window!!.decorView) { if (it is EditText) inputs.add(it); false }
        inputs[1].setText("66")
        clickInDialog("保存")
        settle("the new stock") { goodsNamed("柠檬茶")!!.getJSONArray("products").getJSONObject(1).getIntValue("stockCount") == 66 }
        // Only the changed spec is updated; the first spec keeps its stock of 80.
        assertEquals(80, goodsNamed("柠檬茶")!!.getJSONArray("products").getJSONObject(0).getIntValue("stockCount"))
    }

    @Test
    fun searchFindsGoodsByNameAndOpensTheOneTapped() {
        val m = manager()
        m.click(R.id.btn_search)
        val search = next(m, GoodsSearchActivity::class.java)
        search.type(R.id.et_search, "牛肉")
        search.click(R.id.btn_search)
        // The search matches part of the name: 牛肉 finds both beef dishes, in any order.
        settle("the results") { search.goodsNames(R.id.recyclerView).also { lastSeen = it }.toSet() == setOf("招牌牛肉面", "红烧牛肉饭") }

        search.row(R.id.recyclerView, "红烧牛肉饭").performClick()
        val form = next(search, GoodsAddOrEditActivity::class.java)
        settle("the goods in the form") { form.findViewById<EditText>(R.id.edit_goods_name).text.toString() == "红烧牛肉饭" }
        // Opening an existing goods titles the form 编辑商品.
        assertEquals("编辑商品", form.title)
    }

    @Test
    fun newGoodsIsRefusedWithoutANameAndSavedWithItsCategoryAndTemplate() {
        val m = manager()
        m.row(R.id.recyclerview_category, "小吃").performClick()
        settle("the snacks") { m.goodsNames(R.id.recyclerview_goods) == listOf("炸鸡翅") }
        m.click(R.id.btn_new_goods)
        val form = next(m, GoodsAddOrEditActivity::class.java)
        // With 小吃 chosen in the manager, the new goods form starts in that category.
        settle("the chosen category") { form.text(R.id.tv_goods_category) == "小吃" }
        form.click(R.id.btn_save)
        // Saving without a name is refused at once by a toast, before any request.
        assertEquals("请输入商品名称", toast())

        form.type(R.id.edit_goods_name, "薯条")
        form.type(R.id.edit_unit, "份")
        form.type(R.id.edit_r_price, "9.5")
        form.type(R.id.edit_pack_price, "1")
        form.type(R.id.edit_stock, "30")
        form.click(R.id.tv_goods_express)
        settle("the templates") { dialogText().contains("全国包邮") }
        clickInDialog("全国包邮")
        settle("the chosen template") { form.text(R.id.tv_goods_express) == "全国包邮" }
        form.click(R.id.btn_save)
        settle("the saved goods") { goodsNamed("薯条") != null }
        val saved = goodsNamed("薯条")!!
        // The goods is saved with the ids of 小吃 and 全国包邮, as chosen above, and on sale.
        assertEquals(listOf(103L, 502L, 1L), listOf(saved.getLong("goodsCategoryId"), saved.getLong("deliverySettingId"), saved.getLong("saleStatus")))
        assertEquals("份", saved.getString("unit"))
        val product = saved.getJSONArray("products").getJSONObject(0)
        assertEquals(listOf(9.5, 1.0), listOf(product.getDoubleValue("retailPrice"), product.getDoubleValue("foodBoxPrice")))
        assertEquals(30, product.getIntValue("stockCount"))
        // After the form closes, the list reloads within 小吃 and shows the new goods after the old
        // one.
        settle("the form closed and the list reloaded") { form.isFinishing && m.goodsNames(R.id.recyclerview_goods) == listOf("炸鸡翅", "薯条") }
    }

    @Test
    fun scannedBarcodeIsHandedBackToTheGoodsForm() {
        // The scan screen is opened with the camera permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val m = manager()
        m.click(R.id.btn_new_goods)
        val form = next(m, GoodsAddOrEditActivity::class.java)
        form.click(R.id.btn_scan_code)
        val request = requested(form, GoodsCodeScanActivity::class.java)
        val scanner = open(GoodsCodeScanActivity::class.java, request.intent)
        val matrix = com.google.zxing.MultiFormatWriter().encode("6901234567892", com.google.zxing.BarcodeFormat.EAN_13, 300, 120)
        // An EAN-13 barcode is drawn into a 300×120 picture. Pixel i sits at column i % 300 and
        // row i / 300, so i = 301 is column 1 of row 1.
        val picture = android.graphics.Bitmap.createBitmap(IntArray(300 * 120) { i ->
            if (matrix.get(i % 300, i / 300)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }, 300, 120, android.graphics.Bitmap.Config.ARGB_8888)
        scanner.findViewById<cn.bingoogolapple.qrcode.zxing.ZXingView>(R.id.zxingview).decodeQRCode(picture)
        // The scanner screen finishes once it reads a code, and its result is then passed back by
        // hand.
        settle("the code read") { scanner.isFinishing }
        val result = shadowOf(scanner)
        shadowOf(form).receiveResult(request.intent, result.resultCode, result.resultIntent)
        settle("the code in the form") { form.text(R.id.edit_bar_code) == "6901234567892" }
    }

    @Test
    fun editedGoodsKeepsItsNewPriceAndPictureAndDeletedGoodsLeavesTheShop() {
        val m = manager()
        m.row(R.id.recyclerview_goods, "酸辣粉").performClick()
        val form = next(m, GoodsAddOrEditActivity::class.java)
        // Waits until both the price and the delivery template of the loaded goods are shown.
        settle("the goods") { form.text(R.id.edit_r_price) == "12.00" && form.text(R.id.tv_goods_express) == "同城配送" }
        form.type(R.id.edit_r_price, "13.5")

        // Grants camera and storage and adds an external directory so picking from the album can
        // start. The picker's answer is given by hand below as a file URI.
        shadowOf(form.application).grantPermissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE")
        ShadowEnvironment.addExternalDir(File(form.cacheDir, "sdcard").path)
        form.click(R.id.iv_goods_image)
        clickInDialog("从相册选择")
        val picture = File(form.cacheDir, "noodles.png")
        // Writes a small 8×8 PNG to hand back as the picked picture.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = requested(form) { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picked file is uploaded. The goods' image URL must start with the shop's upload host
        // and give bytes when read back.
        settle("the uploaded picture") { form.viewModel.goodsBean.get()!!.goodsImage.startsWith(uploadUrl) }
        val url = form.viewModel.goodsBean.get()!!.goodsImage
        assertTrue(URL(url).readBytes().isNotEmpty())

        form.click(R.id.btn_save)
        settle("the saved goods") { goodsNamed("酸辣粉")!!.getJSONArray("products").getJSONObject(0).getDoubleValue("retailPrice") == 13.5 }
        // The server stores the uploaded URL together with the new price.
        assertEquals(url, goodsNamed("酸辣粉")!!.getString("goodsImage"))

        // The reloaded list shows the new price as ¥13.5.
        settle("the form closed and the list reloaded") { form.isFinishing && m.rows(R.id.recyclerview_goods).any { it.contains("¥13.5") } }
        m.row(R.id.recyclerview_category, "小吃").performClick()
        settle("the snacks") { m.goodsNames(R.id.recyclerview_goods) == listOf("炸鸡翅") && texts(m.window.decorView).contains("小吃(1)") }
        m.row(R.id.recyclerview_goods, "炸鸡翅").performClick()
        val other = next(m, GoodsAddOrEditActivity::class.java)
        settle("the other goods") { other.text(R.id.edit_goods_name) == "炸鸡翅" }
        other.click(R.id.btn_delete)
        settle("the confirmation") { dialogText().contains("是否删除当前商品") }
        clickInDialog("删除")
        // Deleting empties the 小吃 list on the screen and removes the goods on the server.
        settle("the goods gone") { goodsNamed("炸鸡翅") == null && m.goodsNames(R.id.recyclerview_goods).isEmpty() }
        // With a category chosen the reloaded counts are all current and no error shows.
        settle("the counts") { texts(m.window.decorView).also { lastSeen = it }.containsAll(listOf("全部 (4)", "已下架 (1)", "库存不足 (2)", "小吃(0)")) }
        // One more simulated second lets late requests answer before the test checks that no
        // network error dialog appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(dialogText(), dialogText().contains("网络异常"))
    }

    @Test
    fun specsAndProductsEditedOnTheirScreensAreSavedWithTheGoods() {
        val m = manager()
        m.row(R.id.recyclerview_goods, "炸鸡翅").performClick()
        val form = next(m, GoodsAddOrEditActivity::class.java)
        settle("the goods") { form.text(R.id.edit_r_price) == "15.00" }

        // The button inside the 添加属性 row is found by its string resource text.
        clickText(form.row(R.id.recyclerview_specs, "添加属性"), getString(R.string.goods_add_specs))
        val specsRequest = requested(form, GoodsSpecsActivity::class.java)
        val specs = open(GoodsSpecsActivity::class.java, specsRequest.intent)
        specs.item(R.id.recyclerView, 0).findViewById<EditText>(R.id.et_spec_name).setText("口味")
        specs.item(R.id.recyclerView, 0).click(R.id.tv_add_value)
        // tv_add_value adds one value input, and the first child of ll_spec_values is that new
        // EditText.
        specs.item(R.id.recyclerView, 0).findViewById<ViewGroup>(R.id.ll_spec_values).getChildAt(0).let { (it as EditText).setText("蒜香") }
        specs.click(R.id.btn_save)
        shadowOf(form).receiveResult(specsRequest.intent, shadowOf(specs).resultCode, shadowOf(specs).resultIntent)
        settle("the specs in the form") { form.rows(R.id.recyclerview_specs).also { lastSeen = it }.any { it.contains("口味") && it.contains("蒜香") } }

        form.click(R.id.btn_add_product)
        val productsRequest = requested(form, GoodsProductActivity::class.java)
        val products = open(GoodsProductActivity::class.java, productsRequest.intent)
        products.item(R.id.recyclerView, 0).findViewById<EditText>(R.id.et_name).setText("小份")
        // btn_new_category adds a second product row here. The first row keeps the goods' existing
        // price, 15.
        products.click(R.id.btn_new_category)
        products.item(R.id.recyclerView, 1).apply {
            findViewById<EditText>(R.id.et_name).setText("大份")
            findViewById<EditText>(R.id.et_price).setText("25")
            findViewById<EditText>(R.id.et_packer).setText("2")
            findViewById<EditText>(R.id.et_stock).setText("20")
        }
        products.click(R.id.btn_save)
        shadowOf(form).receiveResult(productsRequest.intent, shadowOf(products).resultCode, shadowOf(products).resultIntent)
        settle("the two specs in the form") { form.rows(R.id.recyclerview_product).size == 2 }
        // With two products, the fields for a single product are hidden.
        assertEquals(View.GONE, form.findViewById<View>(R.id.ll_product_first).visibility)

        form.click(R.id.btn_save)
        settle("the saved specs") { goodsNamed("炸鸡翅")!!.getJSONArray("products").size == 2 }
        val saved = goodsNamed("炸鸡翅")!!
        // The first product keeps its price of 15.0 and the new one gets 25.0. The free spec is
        // saved with its value 蒜香.
        assertEquals(listOf("小份", "大份"), saved.getJSONArray("products").map { (it as JSONObject).getString("valueContent") })
        assertEquals(listOf(15.0, 25.0), saved.getJSONArray("products").map { (it as JSONObject).getDoubleValue("retailPrice") })
        assertEquals("蒜香", saved.getJSONArray("freeSpecs").getJSONObject(0).getJSONArray("specValueList").getJSONObject(0).getString("value"))
    }

    @Test
    fun goodsFormKeepsPointDecimalsUnderACommaLocale() {
        val locale = Locale.getDefault()
        // Under the German locale numbers normally format with a comma. The form must still show
        // 15.00 with a point, and the products screen must still be requested.
        Locale.setDefault(Locale.GERMANY)
        try {
            val m = manager()
            m.row(R.id.recyclerview_goods, "炸鸡翅").performClick()
            val form = next(m, GoodsAddOrEditActivity::class.java)
            settle("the goods") { form.text(R.id.edit_r_price) == "15.00" }
            form.click(R.id.btn_add_product)
            requested(form, GoodsProductActivity::class.java)
        } finally {
            // The default locale is restored even when the test fails, so later tests run under
            // the old locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun categoriesAreAddedRenamedReorderedAndDeleted() {
        val m = manager()
        m.click(R.id.btn_category_manager)
        val cm = next(m, CategoryManagerActivity::class.java)
        // The seeded categories come in this order.
        settle("the categories") { cm.categoryNames() == listOf("热销", "饮品", "小吃") }

        cm.click(R.id.btn_new_category)
        val add = next(cm, CategoryAddOrEditActivity::class.java)
        add.type(R.id.et_category_name, "甜品")
        // The save action is in the toolbar menu, which only exists after an idle.
        add.clickToolbarText("保存")
        settle("the new category") { categoryNamed("甜品") != null && add.isFinishing }
        settle("the new category listed") { cm.categoryNames().also { lastSeen = it }.contains("甜品") }

        cm.row(R.id.recyclerView, "甜品").click(R.id.tv_edit)
        val edit = next(cm, CategoryAddOrEditActivity::class.java)
        assertEquals("甜品", edit.text(R.id.et_category_name))
        edit.type(R.id.et_category_name, "甜点")
        edit.clickToolbarText("保存")
        settle("the renamed category") { categoryNamed("甜点") != null && categoryNamed("甜品") == null && edit.isFinishing }

        // btn_sort switches the category manager to sorting once the renamed category is listed.
        cm.click(R.id.btn_sort)
        settle("the renamed category listed") { cm.categoryNames().contains("甜点") }
        cm.row(R.id.recyclerView, "小吃").click(R.id.tv_top)
        cm.click(R.id.btn_save)
        // Moving 小吃 to the top and saving gives it the highest indexNo on the server.
        settle("the new order") { routes.categories.values.maxByOrNull { it.getIntValue("indexNo") }!!.getString("categoryName") == "小吃" }
        // The open manager screen picks up the new order without being rebuilt.
        settle("the manager's categories in the new order") { m.categoryNames().also { lastSeen = it }.firstOrNull() == "小吃" }

        cm.row(R.id.recyclerView, "甜点").click(R.id.tv_edit)
        val delete = next(cm, CategoryAddOrEditActivity::class.java)
        delete.click(R.id.tv_delete)
        settle("the confirmation") { dialogText().contains("是否删除甜点") }
        clickInDialog("删除")
        settle("the category gone") { categoryNamed("甜点") == null && !cm.categoryNames().contains("甜点") }
    }

    @Test
    fun goodsMovedToTheTopOnTheSortScreenKeepTheirPlace() {
        val m = manager()
        m.row(R.id.recyclerview_category, "热销").performClick()
        settle("the best sellers") { m.goodsNames(R.id.recyclerview_goods) == listOf("招牌牛肉面", "酸辣粉", "红烧牛肉饭") }
        m.click(R.id.btn_sort)
        val sort = next(m, GoodsSortActivity::class.java)
        settle("the goods to sort") { sort.goodsNames(R.id.recyclerview_goods) == listOf("招牌牛肉面", "酸辣粉", "红烧牛肉饭") }
        assertTrue(texts(sort.findViewById(R.id.ll_status_goods)).contains("热销"))

        // Moving to the top reorders the screen's list at once, before anything is saved.
        sort.row(R.id.recyclerview_goods, "红烧牛肉饭").click(R.id.tv_top)
        assertEquals(listOf("红烧牛肉饭", "招牌牛肉面", "酸辣粉"), sort.goodsNames(R.id.recyclerview_goods))
        sort.clickToolbarText("保存")
        // The server must store indexNo 1, 2, 3 in the new order. lastSeen keeps the toast and
        // dialog text for a timeout message.
        settle("the saved order") { lastSeen = toast() + dialogText(); listOf("红烧牛肉饭", "招牌牛肉面", "酸辣粉").map { goodsNamed(it)!!.getIntValue("indexNo") } == listOf(1, 2, 3) }
        settle("the list in the new order") { sort.isFinishing && m.goodsNames(R.id.recyclerview_goods) == listOf("红烧牛肉饭", "招牌牛肉面", "酸辣粉") }
    }

    @Test
    fun salesAnalysisRanksTheGoodsSoldOnTheChosenDays() {
        val a = open(GoodsAnalysisActivity::class.java)
        // Today's ranking starts with 柠檬茶 and 招牌牛肉面 from the seeded orders.
        settle("today's ranking") { a.goodsNames(R.id.recyclerView).also { lastSeen = it }.take(2) == listOf("柠檬茶", "招牌牛肉面") }
        // The order count must equal the server's paid orders of today.
        settle("today's orders") { a.mBinding!!.orderNumText.text.toString() == paidOrders(LocalDate.now()).toString() }
        assertEquals("¥90.50", a.mBinding!!.priceText.text.toString())

        a.click(R.id.btn_date_last)
        val yesterday = LocalDate.now().minusDays(1)
        settle("yesterday's ranking") { a.goodsNames(R.id.recyclerView).firstOrNull() == "招牌牛肉面" && a.mBinding!!.orderNumText.text.toString() == paidOrders(yesterday).toString() }
        // btn_date_last steps back one day, and the shown start date becomes yesterday in ISO
        // form.
        assertEquals(yesterday.toString(), a.viewModel.startData.get())

        a.click(R.id.btn_sort_asc)
        // Ascending order puts yesterday's best seller last.
        settle("the ranking upside down") { a.goodsNames(R.id.recyclerView).lastOrNull() == "招牌牛肉面" }
        a.click(R.id.btn_more)
        val more = next(a, GoodsAnalysisMoreActivity::class.java)
        // The full ranking opens for yesterday with 招牌牛肉面 first.
        settle("the full ranking of yesterday") { more.goodsNames(R.id.recyclerView).also { lastSeen = it }.firstOrNull() == "招牌牛肉面" }

        a.click(R.id.btn_date_selector)
        settle("the date choice") { dialogText().contains("自定义") }
        clickInDialog("月")
        clickInDialog("确定")
        val month = LocalDate.now().withDayOfMonth(1)
        // The expected month count sums the paid orders of each day from the first up to today,
        // for example five days on the 5th.
        val inMonth = (0 until LocalDate.now().dayOfMonth).sumOf { paidOrders(month.plusDays(it.toLong())) }
        settle("this month's orders") { a.mBinding!!.orderNumText.text.toString() == inMonth.toString() }
        // The start date may have no leading zeros, such as 2024-3-1, so it is parsed with
        // yyyy-M-d before it is compared with the first of the month.
        assertEquals(month.toString(), a.viewModel.startData.get()!!.let { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-M-d")).toString() })
    }

    // ------------------------------------------------------------------ rules and errors

    @Test
    fun formAndEditorsRefuseIncompleteInput() {
        val m = manager()
        m.row(R.id.recyclerview_goods, "炸鸡翅").performClick()
        val form = next(m, GoodsAddOrEditActivity::class.java)
        settle("the goods") { form.text(R.id.edit_unit) == "份" && form.text(R.id.edit_r_price) == "15.00" }
        form.type(R.id.edit_unit, "")
        form.click(R.id.btn_save)
        // Each empty field is refused with its own toast, the unit before the price.
        assertEquals("请输入商品单位", toast())
        form.type(R.id.edit_unit, "份")
        form.type(R.id.edit_r_price, "")
        form.click(R.id.btn_save)
        assertEquals("请输入价格", toast())
        form.type(R.id.edit_r_price, "15")

        clickText(form.row(R.id.recyclerview_specs, "添加属性"), getString(R.string.goods_add_specs))
        val specs = open(GoodsSpecsActivity::class.java, requested(form, GoodsSpecsActivity::class.java).intent)
        specs.item(R.id.recyclerView, 0).findViewById<EditText>(R.id.et_spec_name).setText("辣度")
        specs.click(R.id.btn_save)
        // A spec name without any value is refused with a toast that names the spec, and the
        // screen stays open.
        assertEquals("辣度，至少添加一个属性值", toast())
        assertFalse(specs.isFinishing)

        form.click(R.id.btn_add_product)
        val products = open(GoodsProductActivity::class.java, requested(form, GoodsProductActivity::class.java).intent)
        products.click(R.id.btn_new_category)
        products.item(R.id.recyclerView, 1).findViewById<EditText>(R.id.et_name).setText("大份")
        // The second product is named before the first. The error still names the product with the
        // missing price, 大份.
        products.item(R.id.recyclerView, 0).findViewById<EditText>(R.id.et_name).setText("小份")
        products.click(R.id.btn_save)
        assertEquals("大份，请输入售价", toast())
        products.item(R.id.recyclerView, 1).apply {
            findViewById<EditText>(R.id.et_price).setText("25")
            findViewById<EditText>(R.id.et_packer).setText("2")
            // Eleven digits is above the Int maximum of 2147483647, and the screen refuses it as a
            // wrong stock.
            findViewById<EditText>(R.id.et_stock).setText("99999999999")
        }
        products.click(R.id.btn_save)
        assertEquals("大份，请输入正确的库存", toast())
        assertFalse(products.isFinishing)
        // Nothing was saved: the goods still has its single product on the server.
        assertEquals(1, goodsNamed("炸鸡翅")!!.getJSONArray("products").size)
    }

    @Test
    fun serverRefusalsAreShownAndChangeNothing() {
        val m = manager()
        m.click(R.id.btn_category_manager)
        val cm = next(m, CategoryManagerActivity::class.java)
        settle("the categories") { cm.categoryNames().contains("热销") }
        cm.row(R.id.recyclerView, "热销").click(R.id.tv_edit)
        val edit = next(cm, CategoryAddOrEditActivity::class.java)
        edit.click(R.id.tv_delete)
        settle("the confirmation") { dialogText().contains("是否删除热销") }
        clickInDialog("删除")
        settle("the refusal") { dialogText().contains("该分类下还有商品，不能删除") }
        // The server refuses to delete a category that still holds goods. The category stays and
        // its edit screen stays open.
        assertTrue(categoryNamed("热销") != null && !edit.isFinishing)

        // The goods is removed on the server only, while the list still shows it. The next status
        // change is refused with 商品不存在, and the row's action stays 下架.
        routes.goods.remove(goodsNamed("酸辣粉")!!.getLong("goodsId"))
        m.row(R.id.recyclerview_goods, "酸辣粉").click(R.id.tv_status_action)
        settle("the refusal") { toast() == "商品不存在" }
        assertTrue(m.row(R.id.recyclerview_goods, "酸辣粉").let { texts(it).contains("下架") })
    }
}
