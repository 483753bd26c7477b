/*
 * Drives the Wi-Fi, area, Wi-Fi code and delivery template screens end to end against the server
 * held by AppTest, whose data WifiRoutes exposes. Before each test, that data is reset, location,
 * camera and media permissions are granted, the cached shop is removed and an external directory
 * is added. openEntry then signs in, switches to the Manager tab and taps an entry. The screen it
 * starts is worked through clicks, typed text, dialog buttons and scanned QR bitmaps. waitFor
 * polls while moving the main looper clock 100 ms per try. Each test checks both what the lists
 * show and what WifiRoutes' maps and lists hold afterwards.
 */
package com.pelvano.wfwh

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpenseEditBinding
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.maning.mndialoglibrary.MProgressDialog
import com.pelvano.wfwh.ui.expense.ExpenseEditActivity
import com.pelvano.wfwh.ui.expense.ExpenseManagerActivity
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.fragment.MainManagerFragment
import com.pelvano.wfwh.ui.other.CodeScanActivity
import com.pelvano.wfwh.ui.wifimanager.WifiAreaManagerActivity
import com.pelvano.wfwh.ui.wifimanager.WifiAreaNewOrEditActivity
import com.pelvano.wfwh.ui.wifimanager.WifiCodeManagerActivity
import com.pelvano.wfwh.ui.wifimanager.WifiDetailActivity
import com.pelvano.wfwh.ui.wifimanager.WifiManagerActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zt.commonlib.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.WifiRoutes
import java.time.Duration

/** A tall screen, so that every row of the lists and pickers is laid out. */
@Config(qualifiers = "h1600dp")
class WifiTest : AppTest() {

    /**
     * A getter, so each access builds WifiRoutes from whatever server holds at that moment.
     */
    private val data get() = WifiRoutes.of(server)

    @Before
    fun freshData() {
        // Restores the seeded records, so every test starts from the ids it asserts on, such as
        // Wi-Fi 1 and 2 and tables 9001 and 9002.
        data.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
        // the screens cache the shop as JSON; each test starts without it
        SpUtil.removeKey("shop_info")
        // Gives the app an external storage directory for the run.
        ShadowEnvironment.addExternalDir("external")
    }

    /** Like [waitUntil], also moving the clock on so that animations and delayed posts run. */
    private fun waitFor(what: String, done: () -> Boolean) = waitUntil(what) {
        // Each poll advances the clock 100 ms and runs everything due by then before the condition
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Waits until [activity]'s pull-to-refresh is back at rest and its list loads no more, then lets
     * the finish that each load posts (up to 300 ms later) run: a refresh started before it would be
     * cancelled by it.
     */
    private fun settled(activity: Activity) {
        // The cast throws if the list's adapter is not a BaseQuickAdapter; the load-more module is
        // read once and polled below.
        val more = (list(activity).adapter as BaseQuickAdapter<*, *>).loadMoreModule
        waitFor("the refresh at rest") {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).state == RefreshState.None &&
                more.loadMoreStatus != LoadMoreStatus.Loading
        }
        // One second is longer than the 300 ms delay of the posted finish, so that finish has
        // already run before the caller starts a new refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * True only when every given string equals one whole text from texts(view); order and extra
     * texts do not matter.
     */
    private fun shows(view: View, vararg text: String) = texts(view).containsAll(text.toList())

    /**
     * Matches the full text exactly and returns the first hit depth-first, or null when none
     * matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the last view showing [text] in the newest dialog (a popup's button comes after its title). */
    private fun clickInDialog(text: String) =
        views(ShadowDialog.getLatestDialog().window!!.decorView).last { it is TextView && it.text.toString() == text }.performClick()

    /**
     * Pre-order: each group comes before its children, so for the same text, views later in the
     * list lie deeper or further along.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().window!!.decorView.findViewById(id)

    /** Logs in, opens the Manager page and taps the entry named [entry]; returns the screen it starts. */
    private fun <A : Activity> openEntry(entry: String, type: Class<A>): ActivityController<A> {
        // Stored before LoginActivity is built, so the login screen reads the agreement as already
        // accepted.
        SpUtil.encode("key_user_agreement", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding!!.accountEdit.setText(PHONE)
        login.mBinding!!.passwordEdit.setText(PASSWORD)
        login.findViewById<TextView>(R.id.tv_login_subtitle).performClick()
        var started: Intent? = null
        // started is captured inside the condition because nextStartedActivity removes the intent
        // it returns, so a second read would give null.
        waitFor("the main screen") { shadowOf(login).nextStartedActivity?.also { started = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Setting selectedItemId goes through the navigation listener as a tap would.
        main.findViewById<BottomNavigationView>(R.id.main_tabs).selectedItemId = R.id.tab_manager
        // The page counts as open only once a MainManagerFragment is resumed, not merely added.
        waitFor("the manager page") { main.supportFragmentManager.fragments.any { it is MainManagerFragment && it.isResumed } }
        val entries = main.findViewById<RecyclerView>(R.id.tv_today_price)
        // Entries may arrive after the page resumes, so tapRow waits until the entry's text is
        // laid out.
        waitFor("the entry") { findText(entries, entry) != null }
        tapRow(entries, entry)

        // next fails the test if the entry started any screen other than type.
        return next(main, type)
    }

    /** Starts the screen [from] started last. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        // Takes and removes the last recorded start; if nothing was started, reading component
        // fails.
        val intent = shadowOf(from).nextStartedActivity
        // Comparing class names makes a wrong screen fail here, before type is built with another
        // screen's intent.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun list(activity: Activity, id: Int = R.id.recyclerView) = activity.findViewById<RecyclerView>(id)

    /** Taps the child [childId] of the row of [list] that shows [text] (the row itself when 0), once the list is laid out. */
    private fun tapRow(list: RecyclerView, text: String, childId: Int = 0) {
        // Advances 100 ms so the list can lay out its rows. Only attached children are searched,
        // which is why the class asks for a tall screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // first throws NoSuchElementException when no laid-out row shows text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, text) != null }
        (if (childId == 0) row else row.findViewById(childId)).performClick()
    }

    /** The toolbar action (管理/保存/新增) of [activity]. */
    private fun action(activity: Activity): TextView = activity.findViewById(R.id.text)

    /** Scans [code] on the code scanner [from] started, as the camera would. */
    private fun scan(from: Activity, code: String) {
        val scanner = next(from, CodeScanActivity::class.java).get()
        // Encodes code as a 200×200 module matrix, one entry per pixel of the picture below.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200)
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // Set modules become black pixels and unset ones white, giving the scanner an ordinary QR
        // image.
        for (x in 0 until 200) for (y in 0 until 200) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // Feeds the bitmap to the scanner's decoder in place of a camera frame.
        scanner.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(picture)
        // The scanner finishing shows that it handled the decoded result.
        waitFor("the scanner closed") { scanner.isFinishing }
    }

    /**
     * The asserts compare ordered lists, so the order of wifis' values matters.
     */
    private fun wifiNames() = data.wifis.values.map { it.getString("wifiName") }

    @Test
    fun wifiListAddsAndDeletesInManageMode() {
        val screen = openEntry("Wi-Fi管理", WifiManagerActivity::class.java).get()
        waitFor("the Wi-Fi list") { shows(list(screen), "YunFan-5G", "密码：88886666", "YunFan-Guest") }
        // Settled first, so the delayed finish of the initial load cannot cancel the reload that
        // the add triggers.
        settled(screen)
        screen.findViewById<View>(R.id.btn_add_wifi).performClick()
        waitFor("the add dialog") { dialogText().contains("添加WIFI") }
        (dialogView(R.id.et_wifi_name) as EditText).setText(" YunFan-Staff ")
        (dialogView(R.id.et_wifi_pass) as EditText).setText("12345678")
        dialogView(R.id.btn_sure).performClick()
        waitFor("the new Wi-Fi listed") { shows(list(screen), "YunFan-Staff", "密码：12345678") }
        // The name was typed with surrounding spaces, but the stored name has none, so it was
        // trimmed before it reached the server.
        assertEquals(listOf("YunFan-5G", "YunFan-Guest", "YunFan-Staff"), wifiNames())

        // The action toggles manage mode: its label becomes 完成 and the delete button shows.
        action(screen).performClick()
        assertEquals("完成", action(screen).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_delete_wifi).visibility)
        tapRow(list(screen), "YunFan-Guest", R.id.tv_wifi_selector)
        screen.findViewById<View>(R.id.btn_delete_wifi).performClick()
        waitFor("the confirm popup") { dialogText().contains("确定删除YunFan-Guest") }

        clickInDialog("删除")
        // Both the row's removal and the success toast must hold in the same poll.
        waitFor("the Wi-Fi gone") { !shows(list(screen), "YunFan-Guest") && ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(listOf("YunFan-5G", "YunFan-Staff"), wifiNames())
        // A successful delete leaves manage mode, so the label is back to 管理.
        assertEquals("管理", action(screen).text.toString())
    }

    @Test
    fun wifiDetailSavesAndTheListShowsIt() {
        // The controller is kept so the list screen can be paused and resumed later.
        val listScreen = openEntry("Wi-Fi管理", WifiManagerActivity::class.java)
        val screen = listScreen.get()
        waitFor("the Wi-Fi list") { shows(list(screen), "YunFan-5G") }
        tapRow(list(screen), "YunFan-5G")
        val detail = next(screen, WifiDetailActivity::class.java).get()
        assertEquals("YunFan-5G", detail.findViewById<EditText>(R.id.tv_wifi_name).text.toString())
        detail.findViewById<EditText>(R.id.tv_wifi_name).setText("YunFan-Hall")
        detail.findViewById<EditText>(R.id.tv_wifi_pass).setText("hall2024")
        detail.findViewById<View>(R.id.btn_save_edit).performClick()
        waitFor("the saved Wi-Fi") { dialogText().contains("修改成功") }
        // Id 1 is the row tapped as YunFan-5G; the server copy already holds the new password
        // before the detail closes.
        assertEquals("hall2024", data.wifis[1L]!!.getString("password"))
        waitFor("the detail closed") { detail.isFinishing }
        // Pause and resume is what the test relies on to make the list reload and show the edit.
        listScreen.pause().resume()
        waitFor("the list refreshed") { shows(list(screen), "YunFan-Hall", "密码：hall2024") }
    }

    @Test
    fun wifiDetailRefusesAnEmptyNameAndShowsTheServersRefusal() {
        val screen = openEntry("Wi-Fi管理", WifiManagerActivity::class.java).get()
        waitFor("the Wi-Fi list") { shows(list(screen), "YunFan-Guest") }
        tapRow(list(screen), "YunFan-Guest")
        val detail = next(screen, WifiDetailActivity::class.java).get()
        detail.findViewById<EditText>(R.id.tv_wifi_name).setText("  ")
        detail.findViewById<View>(R.id.btn_save_edit).performClick()
        // Checked with no wait, so the blank name is refused on the device without waiting for the
        // server.
        assertEquals("请输入WIFI名称", ShadowToast.getTextOfLatestToast())
        // Removing id 2, the row being edited, from the server data makes the next save fail with
        // the server's refusal.
        data.wifis.remove(2L)
        detail.findViewById<EditText>(R.id.tv_wifi_name).setText("Guest-2")
        detail.findViewById<View>(R.id.btn_save_edit).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "WIFI不存在" }
        // After the refusal the detail stays open and the name is not stored.
        assertFalse(detail.isFinishing)
        assertFalse(wifiNames().contains("Guest-2"))
    }

    @Test
    fun wifiAreasAddOpensTheEditorAndManageModeDeletes() {
        val screen = openEntry("Wi-Fi区域", WifiAreaManagerActivity::class.java).get()
        waitFor("the areas") { shows(list(screen), "大厅", "包间") }
        settled(screen)
        screen.findViewById<View>(R.id.btn_add_wifi).performClick()
        waitFor("the add dialog") { dialogText().contains("添加区域") }
        (dialogView(R.id.et_wifi_name) as EditText).setText("露台")
        dialogView(R.id.btn_sure).performClick()
        // peek does not take the intent, so next() can still read it afterwards.
        waitFor("the editor") { shadowOf(screen).peekNextStartedActivity() != null }
        val added = data.tables.values.first { it.getString("tableName") == "露台" }
        // A newly added area is stored with shopAreaId 0.
        assertEquals(0, added.getIntValue("shopAreaId"))
        val editor = next(screen, WifiAreaNewOrEditActivity::class.java).get()
        assertEquals("露台", editor.findViewById<EditText>(R.id.et_shop_table_name).text.toString())
        waitFor("the new area listed") { shows(list(screen), "露台") }

        action(screen).performClick()
        // Tapping the same selector twice selects and then deselects it, so the delete below has
        // nothing selected.
        tapRow(list(screen), "大厅", R.id.tv_wifi_selector)
        tapRow(list(screen), "大厅", R.id.tv_wifi_selector)
        screen.findViewById<View>(R.id.btn_delete_wifi).performClick()
        assertEquals("当前未选择餐桌", ShadowToast.getTextOfLatestToast())
        tapRow(list(screen), "包间", R.id.tv_wifi_selector)
        screen.findViewById<View>(R.id.btn_delete_wifi).performClick()
        waitFor("the confirm popup") { dialogText().contains("区域删除不可恢复") }
        clickInDialog("确认")
        waitFor("the area gone") { !shows(list(screen), "包间") }
        // 9002 is the seeded id of 包间.
        assertFalse(data.tables.containsKey(9002L))
    }

    @Test
    fun areaEditorLinksWifiBindsCodesAndRenames() {
        val areas = openEntry("Wi-Fi区域", WifiAreaManagerActivity::class.java)
        waitFor("the areas") { shows(list(areas.get()), "大厅") }
        tapRow(list(areas.get()), "大厅")
        val editor = next(areas.get(), WifiAreaNewOrEditActivity::class.java).get()
        waitFor("the area's Wi-Fi and code") {
            // Both of the area's lists must be loaded: its linked Wi-Fi and its bound codes.
            shows(list(editor, R.id.recyclerView_wifi), "YunFan-5G") && shows(list(editor, R.id.recyclerView_code), "No:000002")
        }
        editor.findViewById<View>(R.id.btn_add_wifi).performClick()
        waitFor("the Wi-Fi to pick") { dialogText().contains("YunFan-Guest") }
        // A Wi-Fi already linked to the area is not offered again.
        assertFalse(dialogText().contains("YunFan-5G"))
        tapRow(dialogView(R.id.recyclerView) as RecyclerView, "YunFan-Guest")
        // textView15 is the pick dialog's confirm button.
        dialogView(R.id.textView15).performClick()
        waitFor("the linked Wi-Fi") { shows(list(editor, R.id.recyclerView_wifi), "YunFan-5G", "YunFan-Guest") }
        // Table 9001 is 大厅; its links keep the order in which they were added.
        assertEquals(listOf(1L, 2L), data.links[9001L]!!.toList())

        tapRow(list(editor, R.id.recyclerView_wifi), "YunFan-5G", R.id.tv_wifi_del)
        waitFor("the Wi-Fi unlinked") { !shows(list(editor, R.id.recyclerView_wifi), "YunFan-5G") }
        assertEquals(listOf(2L), data.links[9001L]!!.toList())

        editor.findViewById<View>(R.id.btn_add_wifi_code).performClick()
        // The tap above starts CodeScanActivity, which scan builds and feeds the QR image.
        scan(editor, "https://qr.yunfan.test/wifi/hall-2")
        waitFor("the bound code") { shows(list(editor, R.id.recyclerView_code), "No:000003") }
        // The newest code is bound to the area being edited.
        assertEquals(9001L, data.qrCodes.last().getLong("shoppingTableId"))

        editor.findViewById<EditText>(R.id.et_shop_table_name).setText("一楼大厅")
        action(editor).performClick()
        waitFor("the renamed area") { dialogText().contains("保存成功") }
        assertEquals("一楼大厅", data.tables[9001L]!!.getString("tableName"))
        // Resuming the area list makes it reload and show the new name.
        areas.pause().resume()
        waitFor("the area list refreshed") { shows(list(areas.get()), "一楼大厅") }
    }

    @Test
    fun wifiCodesListAndBindByScanningOnce() {
        val screen = openEntry("Wi-Fi码", WifiCodeManagerActivity::class.java).get()
        waitFor("the codes") { shows(list(screen), "No:000001", "No:000002") }
        screen.findViewById<View>(R.id.btn_add_wifi).performClick()
        scan(screen, "https://qr.yunfan.test/wifi/door")
        waitFor("the new code listed") { shows(list(screen), "No:000003") }
        assertEquals("https://qr.yunfan.test/wifi/door", data.qrCodes.last().getString("url"))
        tapRow(list(screen), "No:000003", R.id.tv_wifi_code_save)
        waitFor("the save options") { dialogText().contains("保存为海报") }
        (findText(ShadowDialog.getLatestDialog().window!!.decorView, "保存为海报")!!.parent as View).performClick()
        waitFor("the poster saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }

        // the same sticker can't be bound twice
        screen.findViewById<View>(R.id.btn_add_wifi).performClick()
        // The same URL is scanned again; the server refuses it and no code is added, so the count
        // stays 3.
        scan(screen, "https://qr.yunfan.test/wifi/door")
        waitFor("the refusal") { dialogText().contains("该二维码已被绑定") }
        assertEquals(3, data.qrCodes.size)
    }

    @Test
    fun deliveryTemplateAddedWithAnAreaAndDeleted() {
        val manager = openEntry("运费服务", ExpenseManagerActivity::class.java)
        val screen = manager.get()
        waitFor("the templates") { shows(list(screen), "普通快递", "默认", "上海市\n浙江省", "8.00") }
        action(screen).performClick()
        val editor = next(screen, ExpenseEditActivity::class.java).get()
        // mBinding is cast below to ExpenseEditBinding to reach its named fields.
        val binding = editor.mBinding!!
        (binding as ExpenseEditBinding).inputEditText.setText("偏远地区")
        binding.etThird.setText("1")
        binding.etFourth.setText("10")
        binding.etFirst.setText("1")
        binding.etSecond.setText("5")
        // Province loading shows a progress dialog; the picker is opened only after it closes.
        waitFor("the provinces loaded") { !MProgressDialog.isShowing() }
        editor.findViewById<View>(R.id.btn_add_area).performClick()
        waitFor("the provinces") { dialogText().contains("新疆维吾尔自治区") }
        val provinces = dialogView(R.id.recyclerView) as RecyclerView
        tapRow(provinces, "新疆维吾尔自治区")
        // Taps two provinces in the same open picker.
        tapRow(provinces, "西藏自治区")
        clickInDialog("确定")
        val rules = list(editor, R.id.ll_edit_view)
        // The rule joins the picked provinces with commas, while the template list below shows
        // them one per line.
        waitFor("the area rule") { shows(rules, "新疆维吾尔自治区,西藏自治区") }
        rules.getChildAt(0).findViewById<EditText>(R.id.et_first).setText("1")
        rules.getChildAt(0).findViewById<EditText>(R.id.et_freight).setText("20")
        action(editor).performClick()
        waitFor("the saved template") { dialogText().contains("添加成功") }
        val saved = data.deliverySettings.values.first { it.getString("settingName") == "偏远地区" }
        val savedRules = saved.getJSONArray("rules").map { it as com.alibaba.fastjson.JSONObject }
        assertEquals(listOf("默认", "新疆维吾尔自治区,西藏自治区"), savedRules.map { it.getString("addressProvinceName") })
        // The default rule's start price comes from etFourth (10) and the new area's from its
        // freight field (20).
        assertEquals(listOf(10.0, 20.0), savedRules.map { it.getDouble("startPrice") })
        waitFor("the editor closed") { editor.isFinishing }
        manager.pause().resume()
        waitFor("the new template listed") { shows(list(screen), "偏远地区", "新疆维吾尔自治区\n西藏自治区", "20.00") }

        // Deletes through the row's own delete control, without entering manage mode.
        tapRow(list(screen), "普通快递", R.id.tv_delete)
        waitFor("the confirm popup") { dialogText().contains("是否删除普通快递") }
        clickInDialog("删除")
        waitFor("the template gone") { !shows(list(screen), "普通快递") }
        // Id 1 is 普通快递.
        assertFalse(data.deliverySettings.containsKey(1L))
    }

    @Test
    fun templateEditOffersOnlyFreeProvincesAndReplacesAnArea() {
        val screen = openEntry("运费服务", ExpenseManagerActivity::class.java).get()
        waitFor("the templates") { shows(list(screen), "普通快递") }
        tapRow(list(screen), "普通快递")
        val editor = next(screen, ExpenseEditActivity::class.java).get()
        assertEquals("普通快递", (editor.mBinding as ExpenseEditBinding).inputEditText.text.toString())
        // The stored default price 8 is shown as 8.0.
        assertEquals("8.0", editor.mBinding!!.etFourth.text.toString())
        val rules = list(editor, R.id.ll_edit_view)
        waitFor("the area rule") { shows(rules, "上海市,浙江省") }
        // provinces of this template's area are not offered for another area
        waitFor("the provinces loaded") { !MProgressDialog.isShowing() }
        editor.findViewById<View>(R.id.btn_add_area).performClick()
        waitFor("the provinces") { dialogText().contains("北京市") }
        // Provinces already used by this template's area are missing from a new area's picker.
        assertFalse(dialogText().contains("上海市") || dialogText().contains("浙江省"))
        clickInDialog("取消")
        // the area itself may change: 浙江省 dropped, 江苏省 taken
        tapRow(rules, "上海市,浙江省", R.id.tv_area)
        waitFor("the area's provinces") { dialogText().contains("江苏省") }
        val provinces = dialogView(R.id.recyclerView) as RecyclerView
        // Tapping a selected province drops it, and tapping a free one adds it: 浙江省 goes and 江苏省
        // comes in.
        tapRow(provinces, "浙江省")
        tapRow(provinces, "江苏省")
        clickInDialog("确定")
        waitFor("the changed area") { shows(rules, "江苏省,上海市") }
        (editor.mBinding as ExpenseEditBinding).inputEditText.setText("")
        action(editor).performClick()
        // An empty name is refused in a dialog, and nothing is saved.
        waitFor("the missing name") { dialogText().contains("请输入模板名称") }
        (editor.mBinding as ExpenseEditBinding).inputEditText.setText("普通快递")
        action(editor).performClick()
        waitFor("the saved template") { dialogText().contains("更新成功") }
        val savedRules = data.deliverySettings[1L]!!.getJSONArray("rules").map { it as com.alibaba.fastjson.JSONObject }
        assertEquals(listOf("默认", "江苏省,上海市"), savedRules.map { it.getString("addressProvinceName") })
        // The update keeps the existing rule ids 11 and 13 instead of creating new rules.
        assertEquals(listOf(11L, 13L), savedRules.map { it.getLong("deliverySettingRuleId") })
        // The area's start price stays 5.0 because only its provinces changed.
        assertTrue(savedRules[1].getDouble("startPrice") == 5.0)
    }
}
