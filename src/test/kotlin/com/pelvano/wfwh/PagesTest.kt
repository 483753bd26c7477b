/*
 * Covers the main screen's pages other than orders: statistics, the manager page with its entries
 * and notices, the Mine page with its cache, documents, update check and logout, and the charts
 * screen. Each test logs in through the login screen, switches pages with the bottom bar and
 * waits, through waitFor, for the page's fragment to resume and its figures to arrive from the
 * test server's routes. Started screens are checked by class name and built from the intent the
 * previous screen started. The money figures follow from the seeded orders, as the inline sums
 * show, and a release published by a test is withdrawn after it.
 */
package com.pelvano.wfwh

import app.main.adapter.ManagerEntryAdapter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.main.adapter.NoticeAdapter
import com.alibaba.fastjson.JSONObject
import com.angcyo.tablayout.DslTabLayout
import com.blankj.utilcode.util.FileUtils
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvano.wfwh.network.Url
import com.pelvano.wfwh.ui.login.LoginActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.NoticeActivity
import com.pelvano.wfwh.ui.main.fragment.MainManagerFragment
import com.pelvano.wfwh.ui.main.fragment.MainMineFragment
import com.pelvano.wfwh.ui.main.fragment.MainStatisticsFragment
import com.pelvano.wfwh.ui.user.ChartStatisticsActivity
import com.zt.commonlib.base.BaseWebViewActivity
import com.zt.commonlib.utils.SpUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.PagesRoutes
import java.io.File
import java.time.Duration

class PagesTest : AppTest() {

    /**
     * Looked up from the current server on every access.
     */
    private val routes get() = PagesRoutes.of(server)

    @After
    fun withdrawRelease() {
        // Clears any published release so that one test's update prompt does not appear in the
        // next.
        routes.publishRelease(null, null, null)
    }

    /** Logs in on the login screen and opens the main screen it starts. */
    private fun openMain(): MainActivity {
        // The agreement flag is stored as accepted before the login screen is built.
        SpUtil.encode("key_user_agreement", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.mBinding!!.accountEdit.setText(PHONE)
        login.mBinding!!.passwordEdit.setText(PASSWORD)
        // Tapping tv_login_subtitle submits the account and password entered above.
        login.findViewById<TextView>(R.id.tv_login_subtitle).performClick()
        var started: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in started the moment it appears;
        // a later call would return null.
        waitFor("the main screen") { shadowOf(login).nextStartedActivity?.also { started = it } != null }
        // The main screen is built from the exact intent the login screen started, extras
        // included.
        return Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
    }

    /** Shows a page of the main screen through its bottom-bar item. */
    private inline fun <reified F : Fragment> MainActivity.page(tab: Int): View {
        // The page switch happens on the looper, so the fragment is awaited below rather than read
        // at once.
        findViewById<BottomNavigationView>(R.id.main_tabs).selectedItemId = tab
        waitFor("the page") { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        // requireView throws if the fragment has no view, which the wait above rules out.
        return supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /** Opens the screen [from] started last. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        // Fails, naming both classes, when the last started screen is of another type.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Like [waitUntil], also moving the clock on so that animations and delayed posts run. */
    private fun waitFor(what: String, done: () -> Boolean) = waitUntil(what) {
        // Each retry moves the clock 100 ms, so delays of that size run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * True only when all given strings are among texts(view).
     */
    private fun shows(view: View, vararg text: String) = texts(view).containsAll(text.toList())

    /**
     * Fails with a null pointer when the latest dialog has no view with exactly that text.
     */
    private fun clickInDialog(text: String) =
        findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()

    /**
     * Depth first, returning the first TextView whose whole text matches, or null when none does.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun statisticsPageShowsTodayAndTheChosenPeriod() {
        val page = openMain().page<MainStatisticsFragment>(R.id.tab_statistics)
        // today: 58.00 + 32.50 paid, 18.00 refunded, the unpaid order not counted; yesterday: 120 + 45
        waitFor("today and yesterday") { shows(page, "¥90.50", "¥45.25", "¥18.00", "¥165.00", "¥82.50", "¥120.00") }
        // Tab 1 switches the period to the last 7 days: 330.00 over four orders averages 82.50.
        page.findViewById<DslTabLayout>(R.id.view_tabs).getChildAt(1).performClick()
        waitFor("the last 7 days") { shows(page, "¥330.00", "¥396.00", "¥66.00", "¥82.50", "4") }
    }

    @Test
    fun pullToRefreshRecountsTodayAndKeepsTheChosenPeriod() {
        val page = openMain().page<MainStatisticsFragment>(R.id.tab_statistics)
        // The 7-day period is picked first so the test also checks that it survives the refresh.
        page.findViewById<DslTabLayout>(R.id.view_tabs).getChildAt(1).performClick()
        waitFor("the last 7 days") { shows(page, "¥90.50", "¥330.00") }
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        val twoDaysAgo = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(System.currentTimeMillis() - 2 * 86_400_000L))
        // Two paid cash orders of 10 each, one just after today's midnight and one two days back:
        // today's paid total becomes 90.50 + 10 = 100.50, the 7-day total 340.00 and its order
        // count 4 + 1 = 5.
        val added = listOf("$today 00:00:01", "$twoDaysAgo 12:00:00").map {
            JSONObject(mapOf("createTime" to it, "orderCategory" to 14, "orderStatus" to 40, "payMoney" to 10,
                "totalRetailPrice" to 10, "promotionPrice" to 0, "payMethod" to "cash"))
        }
        // Added straight to the server's order list, so only a reload shows them.
        routes.orders.addAll(added)
        try {
            // a pull starts only from rest, and the delayed finish of an earlier load may cancel it
            // before it refreshes: pulled again whenever the layout is back at rest
            val refresh = page as com.scwang.smart.refresh.layout.SmartRefreshLayout
            waitFor("the new figures") {
                shows(page, "¥100.50", "¥340.00", "5") || run {
                    if (refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None) refresh.autoRefresh()
                    false
                }
            }
        } finally {
            // Removed even when the test fails, so the shared order list is back to its seed for
            // the tests after it.
            routes.orders.removeAll(added)
        }
    }

    @Test
    fun managerPageShowsTheShopAndSwitchesBusiness() {
        // Seeds the shop as open, with equal start and end hours, before the page loads it.
        server.store.shop["businessHours"] = "08:00-08:00"
        server.store.shop["isBusiness"] = 1
        val main = openMain()
        val page = main.page<MainManagerFragment>(R.id.tab_manager)
        waitFor("the shop and today") { shows(page, "云帆小店", "营业中", "2", "¥90.50", "系统消息") }
        // Tapping the status closes the shop on the server and the label follows.
        page.findViewById<TextView>(R.id.tv_business_status).performClick()
        waitFor("the shop closed") { shows(page, "休息中") }
        assertEquals(0, server.store.shop.getIntValue("isBusiness"))
        val entries = page.findViewById<RecyclerView>(R.id.tv_today_price)
        // Entry 0 opens the notice list.
        entries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        next(main, NoticeActivity::class.java)
    }

    @Test
    fun everyManagerEntryOpensItsScreen() {
        val main = openMain()
        val page = main.page<MainManagerFragment>(R.id.tab_manager)
        // Reads the entries from the adapter, so every one is checked without scrolling the grid.
        val entries = (page.findViewById<RecyclerView>(R.id.tv_today_price).adapter as ManagerEntryAdapter).data
        val opened = entries.map { entry ->
            entry.open(main)
            // Each open starts one screen and nextStartedActivity takes it, so titles and screens
            // pair up in order; shortClassName drops the package and keeps the leading dot.
            entry.title to shadowOf(main).nextStartedActivity.component!!.shortClassName
        }
        // Sixteen entries, the last three opening the same screen.
        assertEquals(listOf(
            "系统消息" to ".ui.main.NoticeActivity",
            "商品管理" to ".ui.goods.GoodsManagerActivity",
            "商品销售统计表" to ".ui.goods.GoodsAnalysisActivity",
            "会员管理" to ".ui.member.MemberManagerActivity",
            "会员卡管理" to ".ui.card.MemberCardManagerActivity",
            "红包营销" to ".ui.redpacket.CouponManagerActivity",
            "充值活动" to ".ui.redpacket.RechargePresentActivity",
            "卡券核销" to ".ui.redpacket.CouponSearchScanActivity",
            "核销统计" to ".ui.redpacket.CouponStatisticsActivity",
            "Wi-Fi管理" to ".ui.wifimanager.WifiManagerActivity",
            "Wi-Fi区域" to ".ui.wifimanager.WifiAreaManagerActivity",
            "Wi-Fi码" to ".ui.wifimanager.WifiCodeManagerActivity",
            "运费服务" to ".ui.expense.ExpenseManagerActivity",
            "拼团活动" to ".ui.marketmanager.MarketManagerActivity",
            "砍价活动" to ".ui.marketmanager.MarketManagerActivity",
            "积分兑换" to ".ui.marketmanager.MarketManagerActivity",
        ), opened)

    }

    @Test
    fun minePageShowsTheShopClearsTheCacheAndLogsOut() {
        val main = openMain()
        val page = main.page<MainMineFragment>(R.id.tab_mine)
        waitFor("the shop card") {
            shows(page, "云帆小店", "已认证", "营业时间：08:00-22:00", "到期时间：2099-12-31", "¥90.50", "2", "5")
        }
        // A 2048-byte file in the cache directory gives the clearing something to remove.
        val junk = File(main.cacheDir, "junk.bin").apply { writeBytes(ByteArray(2048)) }
        page.findViewById<View>(R.id.btn_clear).performClick()
        waitFor("the cache cleared") { dialogText().contains("清除成功") }
        assertFalse(junk.exists())
        // The size label shows the cache size measured after clearing.
        assertEquals(FileUtils.getSize(main.cacheDir), page.findViewById<TextView>(R.id.tv_cache_size).text.toString())
        page.findViewById<View>(R.id.btn_rule).performClick()
        // Each document button opens the web screen with that document's address as its content
        // extra.
        assertEquals(Url.UserAgreement(), next(main, BaseWebViewActivity::class.java).intent.getStringExtra("KEY_WEB_VIEW_CONTENT"))
        page.findViewById<View>(R.id.btn_yinsi).performClick()
        assertEquals(Url.PrivacyPolicies, next(main, BaseWebViewActivity::class.java).intent.getStringExtra("KEY_WEB_VIEW_CONTENT"))
        page.findViewById<View>(R.id.btn_update).performClick()
        // With no release published, the update check reports the app as current.
        waitFor("the up-to-date note") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }

        // Read before logout, since logging out clears it.
        val session = SpUtil.decodeString("sessionId")
        page.findViewById<View>(R.id.btn_logout).performClick()
        waitFor("the confirm popup") { dialogText().contains("是否退出登录") }
        clickInDialog("退出")
        waitFor("the login screen") { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The server has dropped the session and the app has blanked its stored id.
        assertFalse(server.store.sessions.containsKey(session))
        assertEquals("", SpUtil.decodeString("sessionId"))
    }

    @Test
    fun mineSwitchClosesTheShopAndCancelledLogoutKeepsTheSession() {
        server.store.shop["isBusiness"] = 1
        val main = openMain()
        val page = main.page<MainMineFragment>(R.id.tab_mine)
        // The switch is read from the fragment's binding.
        val switch = main.supportFragmentManager.fragments.filterIsInstance<MainMineFragment>().first().mBinding!!.swNotify
        // With isBusiness 1 the switch turns on once the shop has loaded.
        waitFor("the switch on") { switch.isChecked }
        switch.performClick()
        // Turning it off writes isBusiness 0 on the server and confirms with a toast.
        waitFor("the shop closed") { server.store.shop.getIntValue("isBusiness") == 0 && ShadowToast.getTextOfLatestToast() == "已暂停营业" }
        assertFalse(switch.isChecked)

        page.findViewById<View>(R.id.btn_logout).performClick()
        waitFor("the confirm popup") { dialogText().contains("是否退出登录") }
        // Cancelling closes the popup and leaves the screen and the session in place.
        clickInDialog("取消")
        idle()
        assertFalse(main.isFinishing)
        assertTrue(server.store.sessions.containsKey(SpUtil.decodeString("sessionId")))
    }

    @Test
    fun noticesListLoadMoreAndOpenTheirPage() {
        // Adds notices 4 to 25, each dated by its number, so notice 25 is the newest.
        for (i in 4..25) {
            routes.notices.add(JSONObject(mapOf("newsId" to i, "newsTitle" to "公告$i", "newsImage" to "",
                "createTime" to "2025-02-%02d 10:00:00".format(i), "isRead" to 0)))
        }
        val main = openMain()
        val page = main.page<MainManagerFragment>(R.id.tab_manager)
        waitFor("the entries") { page.findViewById<RecyclerView>(R.id.tv_today_price).findViewHolderForAdapterPosition(0) != null }
        page.findViewById<RecyclerView>(R.id.tv_today_price).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val notices = next(main, NoticeActivity::class.java)
        val list = notices.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as NoticeAdapter
        // The first page holds 20 notices, newest first.
        waitFor("the first page") { adapter.data.size == 20 }
        assertEquals("公告25", adapter.data[0].newsTitle)
        // Starts the load-more module directly, as scrolling to the end would; the second page
        // brings the total to 25.
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor("the second page") { adapter.data.size == 25 }

        // A refresh reloads from the first page, replacing the 25 rows with 20.
        notices.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitFor("the first page again") { adapter.data.size == 20 }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val web = next(notices, BaseWebViewActivity::class.java).intent
        // The page carries the user and session this sign-in stored.
        val session = SpUtil.decodeString("sessionId")
        // The stored session maps to the stored user on the server, and a user id is set.
        assertTrue(server.store.sessions[session] == SpUtil.decodeLong("userId") && SpUtil.decodeLong("userId") != 0L)
        // The notice address carries the notice id, the user id and the session as query
        // parameters.
        assertTrue(web.getStringExtra("KEY_WEB_VIEW_CONTENT")!!.contains(
            "Shop_noticeInfoUI?newsId=25&userId=${SpUtil.decodeLong("userId")}&sessionId=$session&"))
        assertEquals("公告25", web.getStringExtra("KEY_WEB_VIEW_TITLE"))
    }

    @Test
    fun chartsShowTurnoverAndOrdersByPeriod() {
        val main = openMain()
        val page = main.page<MainMineFragment>(R.id.tab_mine)
        page.findViewById<View>(R.id.btn_chart_1).performClick()
        val chart = next(main, ChartStatisticsActivity::class.java)
        val root = chart.window.decorView
        val line = chart.findViewById<LineChart>(R.id.line_chart)
        // last 7 days: 165 (yesterday), 66, 99; average over 7 days
        waitFor("the 7-day turnover") { line.data?.dataSets?.firstOrNull()?.entryCount == 7 }
        // 330.00 spread over 7 days averages 47.14.
        assertTrue(shows(root, "7日收入(元)", "¥330.00", "¥165.00", "¥47.14"))
        chart.findViewById<DslTabLayout>(R.id.tablayout_day).getChildAt(1).performClick()
        // Tab 1 of the day row switches to 30 days, with one point per day.
        waitFor("the 30-day turnover") { line.data.dataSets[0].entryCount == 30 && shows(root, "¥555.00") }
        chart.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        // Tab 1 of the other row switches to order counts: 6 orders in 30 days, at most 2 on one
        // day, 6 / 30 = 0.2 a day.
        waitFor("the 30-day orders") { shows(root, "30日订单(笔)", "6", "2", "0.2") }
        // The highest point of the line is that day's 2 orders.
        assertEquals(2f, line.data.dataSets[0].entries.maxOf { it.y })

        // the order chart opens on the last 7 days too
        page.findViewById<View>(R.id.btn_chart_2).performClick()
        val orders = next(main, ChartStatisticsActivity::class.java)
        waitFor("the 7-day orders") { orders.findViewById<LineChart>(R.id.line_chart).data?.dataSets?.firstOrNull()?.entryCount == 7 }
        // 4 orders over 7 days averages 0.57.
        assertTrue(shows(orders.window.decorView, "7日订单(笔)", "4", "0.57"))
    }

    @Test
    fun newerVersionOnTheServerIsOffered() {
        // Publishes version 99.0.0 with notes and a download address before the main screen opens,
        // so its check finds it.
        routes.publishRelease("99.0.0", "修复若干问题", "https://download.example/app.apk")
        val main = openMain()
        waitFor("the update prompt") { dialogText().contains("发现新版本 99.0.0") }
        assertTrue(dialogText().contains("修复若干问题"))
        // Confirming starts a view of the download address.
        clickInDialog("确定")
        assertEquals("https://download.example/app.apk", shadowOf(main).nextStartedActivity.dataString)
    }
}
