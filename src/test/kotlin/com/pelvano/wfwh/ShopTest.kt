/*
 * Exercises the shop owner's screens reached from the Mine page: shop settings, feedback,
 * mini-program codes, the code scanner and table management, each against the test server's shop
 * routes. Before every test the routes are reset, the shop object is replaced by a copy of the one
 * first seen for that server, and the camera permission is granted. Every activity is built
 * through open, which records its controller so closeScreens can destroy them newest first after
 * the test, and no screen hears a later test's events. File picking, QR scanning and uploads are
 * driven through Robolectric shadows, and uploaded files are read back over HTTP from the address
 * the server saved.
 */
package com.pelvano.wfwh

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import adapters.TableManagerAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopManagerBinding
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.alibaba.fastjson.JSONObject
import com.angcyo.tablayout.DslTabLayout
import com.contrarywind.view.WheelView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.fragment.MainMineFragment
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.table.TableManagerActivity
import com.pelvano.wfwh.ui.table.TableNewOrEditActivity
import com.pelvano.wfwh.ui.user.FeedBackNewActivity
import com.pelvano.wfwh.ui.user.ShopManagerActivity
import com.pelvano.wfwh.ui.user.SmallProgramCodeActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.utils.SpUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.ShopRoutes
import java.io.File
import java.time.Duration

class ShopTest : AppTest() {

    companion object {
        /** The seeded shop of each server, kept to start every test from it. */
        private val shops = java.util.WeakHashMap<standin.StandInServer, JSONObject>()
    }

    private val routes get() = ShopRoutes.of(server)

    @Before
    fun freshShopAndGrant() {
        routes.reset()
        // Each test gets its own clone of that snapshot, so edits to the shop never reach the
        // stored copy.
        server.store.shop = shops.getOrPut(server) { server.store.shop.clone() }.clone()
        ShadowEnvironment.addExternalDir("external")
        // Grants the camera permission so the scanner screens find it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The screens a test opened, closed after it so that none of them hears a later test's events. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Newest first, closing screens in the reverse of the order they opened; runCatching moves
        // on when a screen cannot step through pause, stop and destroy.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    // ---------------------------------------------------------------- helpers

    /** Logs in on the login screen and opens the main screen it starts. */
    private fun openMain(): ActivityController<MainActivity> {
        SpUtil.encode("key_user_agreement", true)
        val login = open(LoginActivity::class.java, null).get()
        login.mBinding!!.accountEdit.setText(PHONE)
        login.mBinding!!.passwordEdit.setText(PASSWORD)
        // Tapping tv_login_subtitle submits the account and password entered above.
        login.findViewById<TextView>(R.id.tv_login_subtitle).performClick()
        var started: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in started the moment it appears.
        settle("the main screen") { shadowOf(login).nextStartedActivity?.also { started = it } != null }
        // The controller is returned, not the activity, so a test can pause and resume the main
        // screen.
        return open(MainActivity::class.java, started)
    }

    /** The Mine page of [main]. */
    private fun mine(main: MainActivity): View {
        main.findViewById<BottomNavigationView>(R.id.main_tabs).selectedItemId = R.id.tab_mine
        // The page switch happens on the looper, so the fragment is awaited until it has resumed.
        settle("the mine page") { main.supportFragmentManager.fragments.any { it is MainMineFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is MainMineFragment }.requireView()
    }

    /** Logs in, taps [entry] on the Mine page and opens the screen it starts. */
    private inline fun <reified A : Activity> fromMine(entry: Int): A {
        val main = openMain().get()
        mine(main).findViewById<View>(entry).performClick()
        // The entry starts its screen from the main screen, so the intent is taken from there.
        return next(main)
    }

    /** Opens the screen [from] started last. */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        // Fails, naming both classes, when the last started screen is of another type.
        assertEquals(A::class.java.name, intent.component!!.className)
        return open(A::class.java, intent).get()
    }

    /** Runs the main looper, letting short delays pass, until [done] holds. */
    private fun settle(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * The root view of the latest dialog, which may already have been dismissed.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Whether a dialog showing [text] has been shown (status dialogs close by themselves). */
    private fun shown(text: String) = ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).any { t -> t.contains(text) } }

    /** The view showing [text] in a dialog on screen, or null. */
    private fun inDialogs(text: String): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { findText(it.window!!.decorView, text) }

    /** Picks the row [text] of the list popup on screen. */
    private fun choose(text: String) {
        // The popup's list fills on the looper, so its row text is awaited; the click then goes to
        // the text view's parent, the row itself.
        settle(text) { inDialogs(text) != null }
        (inDialogs(text)!!.parent as View).performClick()
    }

    /** Taps the toolbar's action (the menu item's text view). */
    private fun toolbarAction(activity: Activity) {
        // Idles the looper first so the options menu has been built and its text view exists.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.text).performClick()
    }

    /** Picks [file] in the system picker that [activity] opened. */
    private fun pick(activity: Activity, file: File) {
        // Consumes the picker request and checks it is a GET_CONTENT intent before answering it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers with RESULT_OK and the file's URI as the data, as a picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun picture(name: String, color: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A 40 by 40 square of one color, written as lossless PNG so its bytes can be compared
        // after the upload.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A picture of the QR code of [text]. */
    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // One pixel per matrix cell, black where the cell is set.
        for (x in 0 until 200) for (y in 0 until 200) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return picture
    }

    /** Opens the scanner [from] started and shows it [picture]. */
    private fun scan(from: Activity, picture: Bitmap): CodeScanActivity {
        val scanner = next<CodeScanActivity>(from)
        // Feeds the picture to the scanner view as if the camera had read it.
        scanner.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(picture)
        return scanner
    }

    private fun download(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    private fun tables(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * The rows bound to the table list, which grow as pages load.
     */
    private fun rows(activity: Activity) = (tables(activity).adapter as TableManagerAdapter).data

    // ---------------------------------------------------------------- jobs

    @Test
    fun shopSettingsSaveLogoAndFieldsAndTheMinePageShowsThem() {
        val main = openMain()
        mine(main.get()).findViewById<View>(R.id.btn_shop_manager).performClick()
        val shop = next<ShopManagerActivity>(main.get())
        // mBinding is cast to the shop settings binding to reach its generated views.
        val binding = shop.mBinding as ShopManagerBinding
        // The form is filled from the server first, so edits are made only after the seeded name
        // appears.
        settle("the shop") { binding.etShopName.text.toString() == "云帆小店" }
        binding.etShopName.setText("云帆二店")
        // mboundView4 is the phone field and mboundView3 the hours label, as the values saved and
        // shown below confirm.
        binding.mboundView4.setText("0571-88886666")
        binding.etShopNotice.setText("周一店休")
        // Opens the hours picker, whose four wheels start at the seeded 08:00-22:00.
        binding.llContent.performClick()
        val wheels = listOf(R.id.pv_start_hour, R.id.pv_start_minute, R.id.pv_end_hour, R.id.pv_end_minute)
            .map { dialogView().findViewById<WheelView>(it) }
        assertEquals(listOf(8, 0, 22, 0), wheels.map { it.currentItem })
        // Sets hours and minutes to 09:30 and 21:00, read back as 09:30-21:00.
        listOf(9, 30, 21, 0).forEachIndexed { i, v -> wheels[i].currentItem = v }
        dialogView().findViewById<View>(R.id.btn_sure).performClick()
        settle("the new hours") { binding.mboundView3.text.toString() == "09:30-21:00" }
        binding.shopInfoLayout.performClick()
        // Picks the album option of the photo popup, which starts the system picker answered
        // below.
        inDialogs("从相册选择")!!.performClick()
        val logo = picture("logo.png", Color.RED)
        pick(shop, logo)
        settle("the logo uploaded") { shown("上传成功") }
        toolbarAction(shop)
        settle("the save") { shown("店铺设置成功") }
        val saved = server.store.shop
        assertEquals(listOf("云帆二店", "0571-88886666", "周一店休", "09:30-21:00"),
            listOf(saved["shopName"], saved["shopTel"], saved["shopNotice"], saved["businessHours"]))
        // The logo address saved on the server downloads byte for byte as the picked PNG.
        assertArrayEquals(logo.readBytes(), download(saved.getString("shopLogo")))
        // Pausing and resuming the main screen makes the Mine page load the shop again.
        main.pause().resume()
        val page = mine(main.get())
        settle("the new shop card") { texts(page).containsAll(listOf("云帆二店", "营业时间：09:30-21:00")) }
    }

    @Test
    fun feedbackNeedsATypeAndTextAndSendsThePictures() {
        val feedback = fromMine<FeedBackNewActivity>(R.id.btn_feed_back)
        val submit = feedback.findViewById<View>(R.id.btn_submit)
        submit.performClick()
        // The type is checked before the content.
        assertEquals("请选择反馈类型", toast())
        val types = feedback.findViewById<RecyclerView>(R.id.type_list)
        // Picks type 3, whose title ends up in the saved feedback.
        types.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Content of only spaces counts as missing.
        feedback.findViewById<EditText>(R.id.et_content).setText("   ")
        submit.performClick()
        assertEquals("请输入您的提问", toast())
        val images = feedback.findViewById<RecyclerView>(R.id.recyclerview_image)
        // Cell 0 opens the photo popup; the upload adds one cell, taking the count from 1 to 2.
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        inDialogs("从相册选择")!!.performClick()
        pick(feedback, picture("shot.png", Color.BLUE))
        settle("the picture uploaded") { images.adapter!!.itemCount == 2 }
        feedback.findViewById<EditText>(R.id.et_content).setText("收银小票打印不全")
        val sent = mutableListOf<Int>()
        // EventBus finds handlers by @Subscribe on the registered object, so an anonymous object
        // is enough to collect every code posted.
        val listener = object {
            @Subscribe
            fun on(event: MessageEvent<String>) {
                sent += event.code
            }
        }
        EventBus.getDefault().register(listener)
        try {
            submit.performClick()
            settle("the feedback sent") { feedback.isFinishing }
        } finally {
            // Unregistered even when the test fails, so it collects nothing from later tests.
            EventBus.getDefault().unregister(listener)
        }
        // Exactly one event, code 10006, was posted while sending.
        assertEquals(listOf(10006), sent)
        val f = routes.feedback.single()
        // The content is saved prefixed with the type title between # marks, and one image is
        // counted.
        assertEquals(listOf("投诉", "#投诉#收银小票打印不全", 1), listOf(f["title"], f["content"], f["imageSize"]))
        // The image address points under the upload server's files/ path.
        assertTrue(f.getString("images").startsWith(routes.uploadUrl() + "files/"))
    }

    @Test
    fun miniProgramCodesBindByScanSwitchTypeAndSaveAPoster() {
        val codes = fromMine<SmallProgramCodeActivity>(R.id.btn_small_program_code)
        // Both code cards have loaded: the pay code shows its binding button and the home code its
        // save button.
        settle("both codes") {
            codes.findViewById<View>(R.id.btn_pay_code_binding).visibility == View.VISIBLE &&
                codes.findViewById<View>(R.id.btn_home_code_save).visibility == View.VISIBLE
        }
        codes.findViewById<View>(R.id.btn_pay_code_binding).performClick()
        // Scanning a code address binds its last path segment, WH000102, as pay code 2.
        scan(codes, qr("https://mp.example/qr/WH000102"))
        settle("the pay code bound") { codes.findViewById<View>(R.id.btn_pay_code_save).visibility == View.VISIBLE }
        assertEquals("WH000102", routes.codes["2"]!!["qrCodeNo"])
        val homeType = codes.findViewById<TextView>(R.id.tv_home_code_type)
        homeType.performClick()
        settle("the merchant type") { homeType.text.toString() == "商家小程序" }
        // The merchant type is stored as 200.
        assertEquals(200, routes.codes["1"]!!.getIntValue("miniAppBindQrCodeType"))
        codes.findViewById<View>(R.id.btn_home_code_save).performClick()
        // Saving the poster reports success right after the click.
        assertEquals("保存成功", toast())
    }

    @Test
    fun scannerKeepsScanningWithoutACodeTogglesTheLightAndHandsBackTheText() {
        val codes = fromMine<SmallProgramCodeActivity>(R.id.btn_small_program_code)
        settle("the pay code") { codes.findViewById<View>(R.id.btn_pay_code_binding).visibility == View.VISIBLE }
        codes.findViewById<View>(R.id.btn_pay_code_binding).performClick()
        val results = mutableListOf<String>()
        val listener = object {
            @Subscribe
            fun on(event: MessageEvent<String>) {
                // Only code 20010 carries scanned text.
                if (event.code == 20010) results += event.data
            }
        }
        EventBus.getDefault().register(listener)
        try {
            // A blank white picture holds no code, so nothing is decoded.
            val scanner = scan(codes, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
            val view = scanner.findViewById<ZXingView>(R.id.zxingview)
            // Half a second later the scanner is still open and still spotting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertFalse(scanner.isFinishing)
            assertTrue(view.isSpotting)
            // The image button toggles the flashlight on and then off.
            scanner.findViewById<ImageView>(R.id.image).performClick()
            assertTrue(view.isFlashlightOn)
            scanner.findViewById<ImageView>(R.id.image).performClick()
            assertFalse(view.isFlashlightOn)
            // A real code ends scanning: the full text is posted with code 20010 and the screen
            // finishes.
            view.decodeQRCode(qr("https://mp.example/qr/WH000103"))
            settle("the text handed back") { scanner.isFinishing }
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        assertEquals(listOf("https://mp.example/qr/WH000103"), results)
    }

    @Test
    fun tablesShowOneTabPerAreaLoadMoreAndDeleteTheCheckedOnes() {
        // Adds B01 to B20 in area 1, which with its three seeded tables makes 23 there.
        for (i in 1..20) routes.addTable("B%02d".format(i), 1L)
        val manager = fromMine<TableManagerActivity>(R.id.btn_table_setting)
        val list = tables(manager)
        // A page holds 20 rows.
        settle("the first page") { rows(manager).size == 20 }
        assertEquals(listOf("大厅", "包间"), texts(manager.findViewById<DslTabLayout>(R.id.tab_layout)))
        // Scrolling to the last row loads the remaining 3.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle("the next page") { rows(manager).size == 23 }
        list.scrollToPosition(0)
        // Back at the top, waits for rows 0 and 1 to be bound before their selectors are tapped.
        settle("row 0") { list.findViewHolderForAdapterPosition(1) != null }
        for (i in 0..1) list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_table_selector).performClick()
        // The toolbar action deletes the checked tables after a confirmation.
        toolbarAction(manager)
        settle("the confirmation") { inDialogs("是否删除当前选择桌位？") != null }
        inDialogs("删除")!!.performClick()
        settle("the tables deleted") { shown("删除成功") }
        // Rows 0 and 1 were tables 101 and 102.
        assertNull(routes.tables[101L])
        assertNull(routes.tables[102L])
        // 23 minus the 2 deleted leaves 21 in area 1.
        assertEquals(21, routes.tablesOf(1L).size)
        val refresh = manager.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // After deleting, the list reloads its first page of 20 and the refresh comes to rest.
        settle("the list reloaded") { rows(manager).size == 20 && refresh.state == RefreshState.None }
        manager.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        // Tab 1 lists area 2, whose only table is 牡丹厅.
        settle("the rooms") { rows(manager).map { it.tableName } == listOf("牡丹厅") }
    }

    @Test
    fun tableEditorBindsItsCodeByScanSwitchesTypeAndSaves() {
        val manager = fromMine<TableManagerActivity>(R.id.btn_table_setting)
        val list = tables(manager)
        // Row 2 is table 103.
        settle("the tables") { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val editor = next<TableNewOrEditActivity>(manager)
        settle("the table's area and type") {
            // The editor loads the table's type and area from the server.
            editor.findViewById<TextView>(R.id.tv_shop_table_config).text.toString() == "大桌(5~10人)"
        }
        assertEquals("大厅", editor.findViewById<TextView>(R.id.tv_shop_table_area).text.toString())
        // Table 103 starts without a bound code.
        settle("the unbound code") { editor.findViewById<View>(R.id.btn_qrcode_binding).visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.btn_qrcode_binding).performClick()
        scan(editor, qr("https://mp.example/qr/WH000301"))
        settle("the code bound") { editor.findViewById<View>(R.id.btn_qrcode_save).visibility == View.VISIBLE }
        // The binding is stored under key 3:103 with these parameters.
        assertEquals("qrCodeValue=1-103", routes.codes["3:103"]!!["moreQrParams"])
        editor.findViewById<TextView>(R.id.tv_qr_code_type).performClick()
        settle("the merchant type") { editor.findViewById<TextView>(R.id.tv_qr_code_type).text.toString() == "商家小程序" }
        editor.findViewById<View>(R.id.btn_shop_table_area).performClick()
        // Moves the table to area 2, as the saved shopAreaId shows.
        choose("包间")
        editor.findViewById<EditText>(R.id.et_shop_table_name).setText("芍药厅")
        // btn_auto_generate is the save button on this screen.
        editor.findViewById<View>(R.id.btn_auto_generate).performClick()
        settle("the table saved") { shown("修改桌位成功") }
        val t = routes.tables[103L]!!
        assertEquals(listOf("芍药厅", 2L), listOf(t["tableName"], t.getLong("shopAreaId")))
        assertEquals(200, routes.codes["3:103"]!!.getIntValue("miniAppBindQrCodeType"))
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun aRefusedShopSettingShowsTheServersReasonAndSavesNothing() {
        val shop = fromMine<ShopManagerActivity>(R.id.btn_shop_manager)
        val binding = shop.mBinding as ShopManagerBinding
        settle("the shop") { binding.etShopName.text.toString() == "云帆小店" }
        binding.etShopName.setText("云帆三店")
        // A phone of plain text is sent and the server answers with its reason.
        binding.mboundView4.setText("电话")
        toolbarAction(shop)
        settle("the refusal") { shown("请输入正确的联系电话") }
        // The refusal saves none of the fields, the name included.
        assertEquals("云帆小店", server.store.shop["shopName"])
    }

    @Test
    fun aCodeBoundElsewhereIsRefusedAndThePayCodeStaysUnbound() {
        val codes = fromMine<SmallProgramCodeActivity>(R.id.btn_small_program_code)
        settle("the pay code") { codes.findViewById<View>(R.id.btn_pay_code_binding).visibility == View.VISIBLE }
        codes.findViewById<View>(R.id.btn_pay_code_binding).performClick()
        // WH000101 is already bound, so the server refuses it.
        scan(codes, qr("https://mp.example/qr/WH000101"))
        settle("the refusal") { shown("该二维码已被绑定") }
        // No pay code is stored and the binding button stays visible.
        assertNull(routes.codes["2"])
        assertEquals(View.VISIBLE, codes.findViewById<View>(R.id.btn_pay_code_binding).visibility)
    }

    @Test
    fun autoGenerateRefusesAWrongCountAndAddsNumberedTables() {
        val manager = fromMine<TableManagerActivity>(R.id.btn_table_setting)
        // Area 1 starts with its three seeded tables.
        settle("the tables") { rows(manager).size == 3 }
        manager.findViewById<View>(R.id.btn_auto_generate).performClick()
        val popup = dialogView()
        val input = popup.findViewById<EditText>(R.id.et_table_number)
        // 0 lies outside the range the toast names, 1 to 100.
        input.setText("0")
        popup.findViewById<View>(R.id.btn_sure).performClick()
        settle("the refusal") { toast() == "请输入1-100之间的桌位数量" }
        // Two tables are added after the existing ones and named by number.
        input.setText("2")
        popup.findViewById<View>(R.id.btn_sure).performClick()
        settle("the new tables") { rows(manager).size == 5 }
        assertEquals(listOf("A01", "A02", "A03", "1号桌", "2号桌"), routes.tablesOf(1L).map { it.getString("tableName") })
    }

    @Test
    fun aNewTableWithATakenNameIsRefused() {
        val manager = fromMine<TableManagerActivity>(R.id.btn_table_setting)
        manager.findViewById<View>(R.id.btn_add_table).performClick()
        val editor = next<TableNewOrEditActivity>(manager)
        // A new table has no code section.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.ll_qr_code).visibility)
        editor.findViewById<View>(R.id.btn_auto_generate).performClick()
        // Saving without an area is refused first.
        assertEquals("请选择桌位区域", toast())
        editor.findViewById<View>(R.id.btn_shop_table_area).performClick()
        choose("大厅")
        editor.findViewById<View>(R.id.btn_shop_table_config).performClick()
        choose("小桌(1~4人)")
        // 牡丹厅 already exists in area 2, and the name is refused even though this table goes to
        // area 1.
        editor.findViewById<EditText>(R.id.et_shop_table_name).setText("牡丹厅")
        editor.findViewById<View>(R.id.btn_auto_generate).performClick()
        settle("the refusal") { shown("桌位名称已存在") }
        // Area 1 still holds a single A01 and the editor stays open.
        assertEquals(1, routes.tablesOf(1L).count { it.getString("tableName") == "A01" })
        assertFalse(editor.isFinishing)
    }
}
