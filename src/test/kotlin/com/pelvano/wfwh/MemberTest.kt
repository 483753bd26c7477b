/*
 * End-to-end tests of the member screens: searching and paging the member list, the phone check,
 * the add-member wizard, editing, adding and subtracting points, coupons, statistics, points
 * history, the day-grouped bill, and recharging in cash or by pay code. Members reach screens as
 * JSON through memberIntent, and the results are checked both on screen and in the records that
 * routes reads afterwards. Some tests change routes directly, through bindWx or markPaid, to act
 * as the outside party, then let time pass so the open screen can react.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.MemberInfoBean
import com.pelvano.wfwh.ui.member.MemberAddNewActivity
import com.pelvano.wfwh.ui.member.MemberCheckPhoneActivity
import com.pelvano.wfwh.ui.member.MemberCouponListActivity
import com.pelvano.wfwh.ui.member.MemberDetailActivity
import com.pelvano.wfwh.ui.member.MemberEditInfoActivity
import com.pelvano.wfwh.ui.member.MemberHistoryScoreActivity
import com.pelvano.wfwh.ui.member.MemberManagerActivity
import com.pelvano.wfwh.ui.member.MemberRechargeActivity
import com.pelvano.wfwh.ui.member.MemberRechargeHistoryActivity
import com.pelvano.wfwh.ui.member.MemberStatisticActivity
import com.pelvano.wfwh.ui.member.PayScanCodeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.MemberRoutes
import java.time.Duration

class MemberTest : MemberAppTest() {

    // ------------------------------------------------------------------ jobs

    @Test
    fun memberListSearchesRefreshesAndLoadsMore() {
        val a = open(MemberManagerActivity::class.java)
        // The adapter's load-more module, whose status shows when a page request is still running.
        val more = (a.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // Each step waits until the list's own load-more (of a short page) has settled.
        val settled = { advance(1); advanceUntil("the load-more") { more.loadMoreStatus != LoadMoreStatus.Loading } }
        advanceUntil("the first page") { rows(a) >= 10 }
        val search = a.findViewById<EditText>(R.id.etSearch)
        // The search starts on the IME search action, not while typing.
        search.setText("13900000003")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advanceUntil("the search result") { rows(a) == 1 }
        // Waits for a trailing load-more, so the check below shows that no rows were added after
        // the single result.
        settled()
        assertEquals(1, rows(a))
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        advanceUntil("the list again") { rows(a) >= 10 }
        settled()
        // Asks for the next page only when not every member is shown yet; if all members fit on
        // the first page, the wait below passes at once.
        if (rows(a) < routes.members.size) more.loadMoreToLoading()
        advanceUntil("the second page") { rows(a) == routes.members.size }
    }

    @Test
    fun phoneCheckRefusesBadNumberAndOpensWizardOrDetail() {
        val a = open(MemberCheckPhoneActivity::class.java)
        a.mBinding!!.phoneInput.setText("12345")
        a.findViewById<View>(R.id.btn_next).performClick()
        // The short number is refused without a server call, so idling is enough before checking
        // the dialog.
        idle()
        assertTrue(dialogText().contains("请输入正确的手机号"))
        // A number with no member behind it opens the wizard with that number in the bean and
        // closes this screen.
        a.mBinding!!.phoneInput.setText("13911112222")
        a.findViewById<View>(R.id.btn_next).performClick()
        advanceUntil("the wizard") { a.isFinishing }
        val wizard = started(a)!!
        assertEquals(MemberAddNewActivity::class.java.name, wizard.component!!.className)
        assertTrue(wizard.getStringExtra("memberInfoBean")!!.contains("13911112222"))
        val b = open(MemberCheckPhoneActivity::class.java)
        // A number that belongs to a stored member opens that member's detail screen instead.
        b.mBinding!!.phoneInput.setText("13900000001")
        b.findViewById<View>(R.id.btn_next).performClick()
        advanceUntil("the detail") { b.isFinishing }
        assertEquals(MemberDetailActivity::class.java.name, started(b)!!.component!!.className)
    }

    @Test
    fun wizardAddsMemberBindsWeChatThenRecharges() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MemberAddNewActivity::class.java)
            .putExtra("memberInfoBean", JSON.toJSONString(MemberInfoBean().apply { phoneNum = "13911113333" }))
        val a = open(MemberAddNewActivity::class.java, intent)
        click(a.window.decorView, "下一步")
        // Tapping 下一步 with the name empty brings up a refusal dialog.
        advanceUntil("the server's refusal") { dialogText().contains("请输入会员姓名") }
        // The first EditText inside fl_next is the member's name.
        all<EditText>(a.findViewById(R.id.fl_next))[0].setText("新会员")
        click(a.window.decorView, "下一步")
        // The screen's title shows which step of the wizard is open.
        advanceUntil("the bind step") { a.title == "绑定" }
        val member = routes.memberByPhone("13911113333")
        assertEquals("新会员", member.getString("fullName"))
        // Marks the new member as bound, as if from outside; the four seconds that follow give the
        // screen time to notice and move on to the recharge step.
        routes.bindWx(member.getLongValue("shopMemberId"))
        advance(4)
        advanceUntil("the recharge step") { a.title == "充值" }
    }

    @Test
    fun editSavesSexBirthdayRegionCardAndRemark() {
        val a = open(MemberEditInfoActivity::class.java, memberIntent(MemberEditInfoActivity::class.java, 4))
        // Tapping the current value opens a picker dialog; choosing 男 is saved as sex 1.
        click(a.findViewById(R.id.btn_sex), "女")
        click(dialogRoot(), "男")
        a.findViewById<View>(R.id.btn_birthday).performClick()
        idle()
        // The three wheels are set to year, month and day, as the saved birthday checked below
        // confirms.
        val wheels = all<NumberPicker>(dialogRoot())
        wheels[0].value = 1995
        wheels[1].value = 6
        wheels[2].value = 15
        click(dialogRoot(), "确定")
        a.findViewById<View>(R.id.btn_address).performClick()
        idle()
        for (place in listOf("浙江省", "杭州市", "西湖区")) {
            // Each pick replaces the dialog's list with the next level, so the list is looked up
            // again each time; first() throws if the place is not offered.
            val list = all<ListView>(dialogRoot())[0]
            val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == place }
            list.performItemClick(null, pos, pos.toLong())
            idle()
        }
        a.findViewById<View>(R.id.btn_chose_card).performClick()
        val chooser = started(a)!!
        // Stands in for the chooser's answer by giving this screen card 1's JSON as a result, so
        // MemberCardChoseActivity never runs.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK,
            Intent().putExtra("extra_card_chose_single", JSON.toJSONString(routes.card(1))))
        // The second EditText in fl_recharge is the remark.
        all<EditText>(a.findViewById(R.id.fl_recharge))[1].setText("老顾客")
        click(a.window.decorView, "保存")
        advanceUntil("the save") { a.isFinishing }
        val m = routes.member(4)
        assertEquals(1, m.getIntValue("sex"))
        assertEquals("1995-06-15", m.getString("birthday"))
        assertEquals(330106L, m.getLongValue("districtId"))
        assertEquals(1L, m.getLongValue("shopMemberCardId"))
        assertEquals("老顾客", m.getString("remark"))
    }

    @Test
    fun detailShowsMemberAndAddsOrSubtractsPoints() {
        val score = routes.member(1).getIntValue("score")
        // The balance is shown with two decimals followed by 元; waiting for that text marks the
        // detail as loaded.
        val wallet = String.format("%.2f元", routes.member(1).getDoubleValue("wallet"))
        val a = open(MemberDetailActivity::class.java, memberIntent(MemberDetailActivity::class.java, 1))
        advanceUntil("the member") { texts(a.window.decorView).contains(wallet) }
        assertTrue(texts(a.window.decorView).containsAll(listOf("张三", "13900000001", "$score", "已绑定", "浙江省杭州市西湖区")))
        a.findViewById<View>(R.id.btn_integral_add).performClick()
        idle()
        all<EditText>(dialogRoot())[0].setText("20")
        click(dialogRoot(), "确定")
        // The screen shows the new total only after the server has accepted the change, and the
        // history records the 20 points.
        advanceUntil("the new points") { texts(a.window.decorView).contains("${score + 20}") }
        assertEquals(score + 20, routes.member(1).getIntValue("score"))
        assertEquals(20, routes.scoreHistory.last().getIntValue("userScore"))
    }

    @Test
    fun subtractingMorePointsThanHeldIsRefused() {
        val score = routes.member(1).getIntValue("score")
        val a = open(MemberDetailActivity::class.java, memberIntent(MemberDetailActivity::class.java, 1))
        advanceUntil("the member") { texts(a.window.decorView).contains("$score") }
        a.findViewById<View>(R.id.btn_integral_minus).performClick()
        idle()
        all<EditText>(dialogRoot())[0].setText("${score + 30}")
        click(dialogRoot(), "确定")
        // The over-large subtraction leaves the dialog open and shows a toast instead of calling
        // the server, so the stored score stays the same.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("积分不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(score, routes.member(1).getIntValue("score"))
    }

    @Test
    fun memberCouponsAreListed() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MemberCouponListActivity::class.java)
            .putExtra("customerUserId", 20001L)
        val a = open(MemberCouponListActivity::class.java, intent)
        advanceUntil("the coupons") { rows(a) == 2 }
        assertTrue(texts(a.window.decorView).contains("¥20.00"))
    }

    @Test
    fun statisticsShowTotals() {
        val a = open(MemberStatisticActivity::class.java)
        // The statistics screen shows the member total, which must equal the number of stored
        // members.
        advanceUntil("the totals") { texts(a.window.decorView).contains("${routes.members.size}") }
        assertTrue(texts(a.window.decorView).contains("¥30.00"))
    }

    @Test
    fun pointsHistoryIsListed() {
        val a = open(MemberHistoryScoreActivity::class.java)
        advanceUntil("the history") { rows(a) == routes.scoreHistory.size }
        assertTrue(texts(a.window.decorView).contains("+50"))
    }

    @Test
    fun billGroupsOrdersByDay() {
        val a = open(MemberRechargeHistoryActivity::class.java)
        // The bill lists only orders with orderStatus 2, one row per order.
        val paid = routes.orders.count { it.getIntValue("orderStatus") == 2 }
        advanceUntil("the bill") { rows(a) == paid }
        // Each row carries its day's head section, with that day's date and total.
        val heads = (a.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).data
            .map { (it as com.pelvano.wfwh.bean.MemberOrderBean).headSection }
        // The last two rows' head dates run newest first.
        assertEquals(listOf("2024-03-02", "2024-03-01"), heads.map { it.date }.takeLast(2))
        // The day's head shows the sum of that day's orders.
        assertEquals(30.0, heads.first { it.date == "2024-03-02" }.total_consume, 0.001)
    }

    @Test
    fun rechargeInCashCreditsWalletAndByPayCodeOpensScanner() {
        val wallet = routes.member(1).getDoubleValue("wallet")
        val a = open(MemberRechargeActivity::class.java, memberIntent(MemberRechargeActivity::class.java, 1))
        val packages = a.findViewById<RecyclerView>(R.id.rv_data)
        // Waits both for the data and for the laid-out children, because the click below needs a
        // child view.
        advanceUntil("the packages") { packages.adapter!!.itemCount == 2 && packages.childCount == 2 }
        packages.getChildAt(0).performClick()
        idle()
        click(a.window.decorView, "现金收款")
        click(dialogRoot(), "确认")
        // Paying the first package in cash raises the stored wallet by 110.
        advanceUntil("the recharge") { routes.member(1).getDoubleValue("wallet") == wallet + 110 }
        val b = open(MemberRechargeActivity::class.java, memberIntent(MemberRechargeActivity::class.java, 1))
        all<EditText>(b.window.decorView)[0].setText("50")
        // A typed amount paid by pay code only opens the scanner with rechargeMoney set; the
        // wallet changes only after payment.
        click(b.window.decorView, "扫码收款")
        advanceUntil("the scanner") { shadowOf(b).peekNextStartedActivity() != null }
        val scan = started(b)!!
        assertEquals(PayScanCodeActivity::class.java.name, scan.component!!.className)
        assertEquals(50.0, scan.getDoubleExtra("rechargeMoney", 0.0), 0.0)
        assertEquals(wallet + 110, routes.member(1).getDoubleValue("wallet"), 0.0)
    }

    @Test
    fun payCodeScanFailsUntilPaidThenFinishes() {
        val wallet = routes.member(2).getDoubleValue("wallet")
        // Built without open so the controller stays at hand, letting the test pause and resume
        // the detail screen around the recharge.
        val detail = Robolectric.buildActivity(MemberDetailActivity::class.java, memberIntent(MemberDetailActivity::class.java, 2)).setup()
        advanceUntil("the member") { texts(detail.get().window.decorView).contains(String.format("%.2f元", wallet)) }
        // Paused, the detail screen sits behind the recharge, as it does when a user moves on from
        // it.
        detail.pause()
        val b = open(MemberRechargeActivity::class.java, memberIntent(MemberRechargeActivity::class.java, 2))
        all<EditText>(b.window.decorView)[0].setText("50")
        click(b.window.decorView, "扫码收款")
        advanceUntil("the scanner") { shadowOf(b).peekNextStartedActivity() != null }
        val a = open(PayScanCodeActivity::class.java, started(b))
        assertTrue(texts(a.window.decorView).contains("收款50.00元"))
        // The recharge order's id, taken from the extra, links the scanned code to that order in
        // routes.
        val orderId = JSON.parseObject(a.intent.getStringExtra("rechargeOrder")).getLongValue("mallOrderId")
        val scanner = a.findViewById<cn.bingoogolapple.qrcode.zxing.ZXingView>(R.id.zxingview)
        // Sends a picture of the code straight to the scanner's decoder, without a camera.
        scanner.decodeQRCode(qr("134567890123456789"))
        advanceUntil("the scanned code") { routes.scannedCodes[orderId] == "134567890123456789" }
        // The order is not paid yet, so the payment attempt fails and the screen shows a failure
        // dialog.
        advanceUntil("the failure") { dialogText().contains("支付失败") }
        advance(4)
        // After the failure, the scanner is scanning again, ready for another try.
        assertTrue(scanner.isSpotting)
        scanner.decodeQRCode(qr("134567890123456789"))
        advance(4)
        // A second scan of the same unpaid order still leaves the screen open.
        assertTrue(!a.isFinishing)
        routes.markPaid(orderId)
        // Once the order is marked paid, the screen finishes, and the member's wallet has grown by
        // 50.
        advanceUntil("the payment") { a.isFinishing }
        assertEquals(wallet + 50, routes.member(2).getDoubleValue("wallet"), 0.0)
        // The recharge screen says so and closes; the member's detail shows the new balance.
        assertTrue(dialogText().contains("充值成功"))
        advanceUntil("the recharge screen to close") { b.isFinishing }
        // After resuming, the detail screen shows the new balance.
        detail.resume()
        advanceUntil("the new balance") { texts(detail.get().window.decorView).contains(String.format("%.2f元", wallet + 50)) }
    }

    /** A QR code picture of [text]. */
    private fun qr(text: String): android.graphics.Bitmap {
        // ZXing encodes the text as a 200 by 200 matrix of on and off modules.
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
        // Copies each module into a pixel, black where the matrix is set and white elsewhere:
        // 40,000 setPixel calls.
        for (x in 0 until 200) for (y in 0 until 200) {
            bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        }
        return bitmap
    }
}
