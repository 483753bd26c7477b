/*
 * Drives the order screens end to end under Robolectric against the test server's order routes.
 * Each test signs in, opens the main screen's order centre, picks a category and a status tab, and
 * then works on rows of the list the way a user would. Views are found by walking the window's
 * view tree and keeping only those with a visible area, so hidden pages and tab rows do not match.
 * Steps that wait on the server or on posted work go through settleUntil, which moves the main
 * looper on in 50 ms steps and rechecks its condition. The server's orders are reset before each
 * test and read back to check what the app changed.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.adapter.OrderAdapter
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.alibaba.fastjson.JSONObject
import com.angcyo.tablayout.DslTabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelvano.wfwh.ui.main.MainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.pelvano.wfwh.ui.order.OrderDetailActivity
import com.pelvano.wfwh.ui.order.OrderLogisticsActivity
import com.pelvano.wfwh.ui.order.OrderSearchActivity
import com.pelvano.wfwh.ui.order.SubscribeVerificationActivity
import com.zt.commonlib.event.MessageEvent
import com.zt.commonlib.utils.SpUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.OrderRoutes
import java.time.Duration

class OrderTest : AppTest() {

    /**
     * Looked up from the current server on every access rather than stored in a field.
     */
    private val orders get() = OrderRoutes.of(server)

    @Before
    fun freshOrders() {
        // Resets the order routes before each test, since the tests below change order statuses
        // and add orders on the server.
        orders.reset()
        // Gives the shadowed environment an external storage directory named external before any
        // screen opens.
        ShadowEnvironment.addExternalDir("external")
    }

    /**
     * Reads the status the server now holds for order [id]; the !! fails the test at once if the
     * server has no such order.
     */
    private fun status(id: Long) = orders.orders[id]!!.getIntValue("orderStatus")

    /** Runs the main looper, letting frames and short delays pass, until [done] holds. */
    private fun settleUntil(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Flattens a view tree depth first, listing each group before its children, so callers can
     * filter a whole window as one list.
     */
    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    /**
     * getGlobalVisibleRect returns false for views with no visible area, which keeps out pages and
     * tabs that are attached to the window but hidden.
     */
    private fun onScreen(activity: Activity) = all(activity.window.decorView).filter { it.getGlobalVisibleRect(Rect()) }

    /** The tab rows on screen: the order centre's categories, then the category's statuses. */
    private fun tabs(activity: Activity) = onScreen(activity).filterIsInstance<DslTabLayout>()

    /**
     * The order list is the visible RecyclerView with id recyclerView; product lists inside rows
     * use rv_order_list, so they are not picked. The cast fails if another adapter is set.
     */
    private fun list(activity: Activity): OrderAdapter =
        onScreen(activity).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }.adapter as OrderAdapter

    /** Signs in, opens the main screen and shows the list of one category's status tab. */
    private fun openList(category: Int = 0, statusTab: Int = 0): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The order centre is ready once both tab rows are on screen.
        settleUntil("the order centre") { tabs(main).size == 2 }
        tabs(main)[0].getChildAt(category).performClick()
        // Waiting until the status row is back on its first tab keeps the next click off the
        // previous category's row.
        settleUntil("the category") { tabs(main).size == 2 && tabs(main)[1].currentItemIndex == 0 }
        tabs(main)[1].getChildAt(statusTab).performClick()
        // runCatching turns a list that is not on screen yet, or has no matching adapter yet, into
        // false instead of an exception, so the wait keeps retrying.
        settleUntil("the list") { runCatching { list(main).data.isNotEmpty() }.getOrDefault(false) }
        // Later steps click rows and load pages, so the method returns only when every refresh
        // layout is at rest.
        settleUntil("the refresh to end") { onScreen(main).filterIsInstance<SmartRefreshLayout>().all { it.state == RefreshState.None } }
        return main
    }

    /** The row view of order [id] in the list on screen. */
    private fun row(activity: Activity, id: Long): View {
        val rv = onScreen(activity).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }
        val pos = (rv.adapter as OrderAdapter).data.indexOfFirst { it.mallOrderId == id }
        // A row off screen has no view holder, so the list scrolls to the order first and the wait
        // lets layout bind it.
        rv.scrollToPosition(pos)
        settleUntil("row $id") { rv.findViewHolderForAdapterPosition(pos) != null }
        // Looked up again rather than kept from the wait, since rebinding may hand the position to
        // another holder.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private inline fun <reified T : Activity> started(from: Activity): T {
        // nextStartedActivity consumes the intent, so each call returns the next screen started
        // and a second call for the same start gets nothing.
        val intent: Intent = shadowOf(from).nextStartedActivity
        // setup runs create, start, resume and visible, so the returned screen is showing.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Null when no toast has been shown yet; the text is turned into a String so assertEquals can
     * compare it with literals.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun orderCentreShowsCategoriesAndLiveStatusCounts() {
        val main = openList()
        assertEquals(listOf("电商", "预约", "团购", "砍价", "积分"), texts(tabs(main)[0]))
        // Each status label carries its order count; the seeded orders put one order in every
        // status.
        assertEquals(listOf("全部", "未付款1", "待发货1", "待确认1", "待评论1", "已完成1", "退款1"), texts(tabs(main)[1]))
        // Changes order 1002 on the server only; the app learns of it through the event posted
        // next.
        orders.orders[1002L]!!["orderStatus"] = 20
        // Posts event code 10100 with 14, the orderCategory the e-commerce orders carry, so the
        // open tab row recounts.
        EventBus.getDefault().post(MessageEvent(10100, 14))
        // A count of zero drops the number from the label: 1002 leaves the unpaid tab, which reads
        // bare, and the next tab goes from 1 to 2.
        settleUntil("the new counts") { texts(tabs(main)[1]).containsAll(listOf("未付款", "待发货2")) }
        tabs(main)[0].getChildAt(1).performClick()
        // The booking category has its own five status tabs, each again with its count.
        settleUntil("the booking tabs") { texts(tabs(main)[1]) == listOf("全部", "未付款1", "待核销1", "已完成1", "退款1") }
    }

    @Test
    fun orderListPagesExpandsCopiesCallsAndOpensTheDetail() {
        // Adds 25 orders in status 40 with createTime days 01 to 25, so the list spans more than
        // one page.
        for (i in 1..25) orders.add(JSONObject(mapOf("mallOrderId" to 9000L + i, "orderCategory" to 14,
            "orderStatus" to 40, "createTime" to "2024-01-%02d 08:00:00".format(i))))
        val main = openList()
        // A page holds 20 orders; scrolling to position 20 loads the next page, 11 more for 31 in
        // all.
        assertEquals(20, list(main).data.size)
        onScreen(main).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }.scrollToPosition(20)
        settleUntil("the next page") { list(main).data.size == 31 }
        val first = row(main, 1002L)
        // Expanding the row loads its products into the row's inner list, one for order 1002.
        first.findViewById<View>(R.id.ll_fold).performClick()
        settleUntil("the products") { row(main, 1002L).findViewById<RecyclerView>(R.id.rv_order_list).adapter?.itemCount == 1 }
        row(main, 1002L).findViewById<View>(R.id.tv_copy).performClick()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("T202406010002", clip.primaryClip!!.getItemAt(0).text.toString())
        // The call button starts an intent whose data is the tel: URI of the order's phone.
        row(main, 1002L).findViewById<View>(R.id.tv_order_whatsapp).performClick()
        assertEquals("tel:13900000002", shadowOf(main).nextStartedActivity.data.toString())
        // A tap on the row itself opens the detail screen of that order, which is still unpaid
        // after the reset.
        row(main, 1002L).performClick()
        val detail = started<OrderDetailActivity>(main)
        settleUntil("the detail") { detail.findViewById<TextView>(R.id.tv_slogan).text == "订单未付款" }
    }

    @Test
    fun searchFindsOrdersAndKeepsTwentyNewestKeywords() {
        // Category 2 holds order 3003, the one the last keyword finds.
        val main = openList(category = 2)
        main.findViewById<View>(R.id.btn_main_search).performClick()
        val search = started<OrderSearchActivity>(main)
        val field = search.findViewById<EditText>(R.id.etSearch)
        // Searches 21 throwaway keywords and then a real one, two more than the 20 the history
        // keeps.
        for (k in (1..21).map { "k$it" } + "卫五") {
            field.setText(k)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Before the last keyword, real time passes in 25 ms sleeps with the looper idled,
            // about half a second in all.
            if (k == "k21") repeat(20) { Thread.sleep(25); idle() }
        }
        settleUntil("the found order") { list(search).data.map { it.mallOrderId } == listOf(3003L) }
        // The history is stored as a JSON array string.
        val history = com.alibaba.fastjson.JSON.parseArray(SpUtil.decodeString("search_order_history"), String::class.java)
        assertEquals(20, history.size)
        // Newest first: the real keyword leads, and k1 and k2 have been dropped to keep 20.
        assertEquals(listOf("卫五", "k21", "k20"), history.take(3))
        search.findViewById<View>(R.id.btn_clear_keyword).performClick()
        assertEquals("", SpUtil.decodeString("search_order_history"))
        // A keyword of only a space is refused with a toast instead of a search.
        field.setText(" ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索关键字", toast())
    }

    @Test
    fun detailShowsTheWholeOrder() {
        // Status tab 2 is where order 1001 is listed.
        val main = openList(statusTab = 2)
        row(main, 1001L).performClick()
        val detail = started<OrderDetailActivity>(main)
        // Order 1001 has two products, so the wait ends once both are in the goods list.
        settleUntil("the products") { detail.findViewById<RecyclerView>(R.id.recyclerview_goods).adapter?.itemCount == 2 }
        assertEquals("订单未发货", detail.findViewById<TextView>(R.id.tv_slogan).text)
        // The phone number is shown with its middle four digits masked.
        assertEquals("139****0001", detail.findViewById<TextView>(R.id.tv_phone).text)
        assertEquals("收货人 张三", detail.findViewById<TextView>(R.id.tv_clint_name).text)
        assertEquals("T202406010001｜复制", detail.findViewById<TextView>(R.id.tv_trade_no).text)
        assertEquals("发货", detail.findViewById<TextView>(R.id.tv_action_one).text)
    }

    @Test
    fun shippingNeedsANumberAndACompanyThenMarksTheOrderShipped() {
        val main = openList(statusTab = 2)
        // The first action of an order waiting to ship opens the shipping dialog.
        row(main, 1001L).findViewById<View>(R.id.tv_action_one).performClick()
        idle()
        val ship = dialog()
        // Confirming checks the express number first and then the company, each refusal showing a
        // toast.
        ship.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入快递单号", toast())
        ship.findViewById<EditText>(R.id.et_express_number).setText("SF0001")
        ship.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择快递公司", toast())
        // the companies load while the dialog opens: until then a tap only says there are none
        settleUntil("the express companies") {
            ship.findViewById<View>(R.id.tv_express_company).performClick()
            idle()
            dialog().findViewById<RecyclerView?>(R.id.recyclerView_express_company) != null
        }
        // Measuring and laying out the dialog's list by hand creates its view holders, which the
        // next line needs.
        dialog().findViewById<RecyclerView>(R.id.recyclerView_express_company).let { it.measure(0, 0); it.layout(0, 0, 1000, 1000) }
        // Position 1 picks the second company in the list.
        dialog().findViewById<RecyclerView>(R.id.recyclerView_express_company).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("中通快递", ship.findViewById<TextView>(R.id.tv_express_company).text)
        ship.findViewById<View>(R.id.tv_sure).performClick()
        // Shipping moves the order to status 30 on the server and out of this status tab's list.
        settleUntil("the shipped order") { status(1001L) == 30 && list(main).data.none { it.mallOrderId == 1001L } }
        assertEquals("SF0001", orders.orders[1001L]!!.getString("expressNo"))
    }

    @Test
    fun refundRefusesAWrongManagerPassword() {
        // Status tab 6 holds order 1006, waiting for a refund in status -21.
        val main = openList(statusTab = 6)
        row(main, 1006L).findViewById<View>(R.id.tv_action_one).performClick()
        idle()
        val refund = dialog()
        refund.findViewById<EditText>(R.id.editText).setText("123456")
        refund.findViewById<View>(R.id.tv_sure).performClick()
        // The refusal comes back from the server, so the toast is awaited rather than read at
        // once.
        settleUntil("the server's message") { toast() == "店长密码错误" }
        // A refused password leaves the order where it was.
        assertEquals(-21, status(1006L))
        refund.findViewById<EditText>(R.id.editText).setText("888888")
        refund.findViewById<View>(R.id.tv_sure).performClick()
        // The right password sets status -50 and empties the tab, which held only this order.
        settleUntil("the refunded order") { status(1006L) == -50 && list(main).data.isEmpty() }
    }

    @Test
    fun logisticsShowsTheTracesOfAShippedOrder() {
        val main = openList(statusTab = 3)
        // For a shipped order the first action opens its logistics screen.
        row(main, 1003L).findViewById<View>(R.id.tv_action_one).performClick()
        val logistics = started<OrderLogisticsActivity>(main)
        settleUntil("the traces") { logistics.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 2 }
        // The screen shows the company with the tracking number and each trace the server
        // returned.
        assertTrue(texts(logistics.window.decorView).containsAll(listOf("顺丰速运 SF1234567890", "快件已到达宁波海曙营业部")))
    }

    @Test
    fun verificationRefusesAnotherCodeAndAcceptsTheScannedOne() {
        // Category 1 with status tab 2 lists order 2001, whose code is 860012.
        val main = openList(category = 1, statusTab = 2)
        row(main, 2001L).findViewById<View>(R.id.tv_action_one).performClick()
        val verify = started<SubscribeVerificationActivity>(main)
        verify.findViewById<EditText>(R.id.ed_code).setText("860013")
        verify.findViewById<View>(R.id.btn_search).performClick()
        // A code that does not match is refused with a toast right after the click.
        assertEquals("核销码错误", toast())
        // Encodes the right code as a QR picture, one pixel per matrix cell, black where the cell
        // is set.
        val matrix = QRCodeWriter().encode("860012", BarcodeFormat.QR_CODE, 200, 200)
        val picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // Feeds the picture to the scanner view as if the camera had read it.
        verify.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(picture)
        settleUntil("the verified order") { dialogText().contains("核销成功") }
        // Verification moves order 2001 to status 35 on the server.
        assertEquals(35, status(2001L))
    }
}
