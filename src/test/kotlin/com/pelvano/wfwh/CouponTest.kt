/*
 * Drives the red-packet and recharge-bonus screens of a signed-in shop against the test server,
 * opening several of them from the main screen's 管理 page. The helpers open each screen from the
 * intent the previous one started, load every page of the red-packet list, find rows by matching
 * text in each item's JSON, and set the wheels of the time-picker dialogs. Each test checks both
 * what the screens show and what the server stored for the batches or activities. The two tests
 * that change the seeded recharge activity reset its fields in a finally block.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvano.wfwh.bean.CashCouponMarket
import com.pelvano.wfwh.ui.card.MemberCardChoseActivity
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.fragment.MainManagerFragment
import com.pelvano.wfwh.ui.redpacket.CouponAddEditActivity
import com.pelvano.wfwh.ui.redpacket.CouponManagerActivity
import com.pelvano.wfwh.ui.redpacket.CouponSearchScanActivity
import com.pelvano.wfwh.ui.redpacket.CouponStatisticsActivity
import com.pelvano.wfwh.ui.redpacket.CouponUseListActivity
import com.pelvano.wfwh.ui.redpacket.CouponVerRecActivity
import com.pelvano.wfwh.ui.redpacket.RechargePresentActivity
import com.umeng.socialize.ShareAction
import com.zt.commonlib.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.CouponRoutes

class CouponTest : MemberAppTest() {

    /**
     * This is a getter, so each access reads the routes of the server that is current at that
     * moment.
     */
    private val coupons: CouponRoutes get() = CouponRoutes.of(server)

    // ------------------------------------------------------------------ helpers

    /** The main screen's 管理 page: taps the entry [title] and opens the screen it starts. */
    private fun <A : Activity> fromManager(title: String, type: Class<A>): ActivityController<A> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the tab item switches to the manager page. Its fragment must be resumed before
        // its view can be searched for [title].
        main.findViewById<BottomNavigationView>(R.id.main_tabs).selectedItemId = R.id.tab_manager
        advanceUntil("the manager page") { main.supportFragmentManager.fragments.any { it is MainManagerFragment && it.isResumed } }
        click(main.supportFragmentManager.fragments.first { it is MainManagerFragment }.requireView(), title)
        return next(main, type)
    }

    /** Opens the screen [from] started last, which must be a [type]. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): ActivityController<A> {
        // Fails the test with the screen's name instead of going on with a null intent.
        val intent = started(from) ?: throw AssertionError("nothing started from $from")
        assertEquals(type.name, intent.component!!.className)
        // The new screen gets the very intent that was started, so it sees the extras as the app
        // put them.
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** The red-packet list, all pages loaded. */
    private fun couponList(): ActivityController<CouponManagerActivity> {
        val list = fromManager("红包营销", CouponManagerActivity::class.java)
        val a = list.get()
        // The first page holds at most ten batches: 13 seeded batches give 10 rows, 6 would give
        // 6.
        advanceUntil("the first page") { rows(a) == minOf(10, coupons.batches.size) }
        val more = (a.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // The next page is requested only when the first did not already show every batch. The
        // wait below then expects all batches after this single request.
        if (rows(a) < coupons.batches.size) more.loadMoreToLoading()
        advanceUntil("every batch") { rows(a) == coupons.batches.size }
        return list
    }

    /** The laid-out row of the list item whose texts include [text]. */
    private fun row(activity: Activity, text: String, listId: Int = R.id.recyclerView): View {
        val list = activity.findViewById<RecyclerView>(listId)
        // Each item is serialized to JSON and searched as text, so [text] can match any field,
        // such as a title. The first item that matches is used.
        val position = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { JSON.toJSONString(it).contains(text) }
        list.scrollToPosition(position)
        // Scrolling alone does not lay the row out; findViewByPosition stays null until the layout
        // has run.
        advanceUntil("the row of $text") { list.layoutManager!!.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /** Opens the batch [title] from the red-packet list. */
    private fun openBatch(title: String): CouponAddEditActivity {
        val list = couponList().get()
        row(list, title).performClick()
        // The batch screen is started by the click, so the test waits for that start before
        // building it.
        advanceUntil("the batch") { shadowOf(list).peekNextStartedActivity() != null }
        return next(list, CouponAddEditActivity::class.java).get()
    }

    /** Picks [fields] (year, month, day, ...) in the time picker showing now and confirms. */
    private fun pick(vararg fields: Int) {
        val wheels = all<NumberPicker>(dialogRoot())
        // The i-th value goes to the i-th NumberPicker found in the dialog, so [fields] follow the
        // wheel order. For example, (2024, 3, 2) sets only the first three wheels.
        fields.forEachIndexed { i, v -> wheels[i].value = v }
        click(dialogRoot(), "确定")
    }

    /**
     * Returns null when no toast has been shown yet.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The recharge amounts of the shop's recharge-bonus activity, as saved. */
    private fun rechargeItems(): List<Double> = JSON.parseArray(routes.activities.first { it.getIntValue("activityType") == 1 }
        .getString("itemContent")).map { (it as com.alibaba.fastjson.JSONObject).getDoubleValue("rechargeMoney") }

    // ------------------------------------------------------------------ jobs

    @Test
    fun redPacketListLoadsEveryPageAndSharesABatch() {
        val a = couponList().get()
        // For the seeded 满100减20 batch, the row shows the amount, the threshold and the counts: 95
        // left, 5 claimed, 3 used.
        assertTrue(texts(row(a, "满100减20")).containsAll(listOf("¥20.00", "满100.00立减", "剩余：95", "领取：5", "已使用3")))
        row(a, "满100减20").findViewById<View>(R.id.ll_share).performClick()
        // The share sheet is a dialog whose text names the shop and the invitation.
        advanceUntil("the share sheet") { dialogText().contains("【云帆小店】,喊你一起来领红包啦！") }
        click(dialogRoot(), "微信好友")
        // The test expects the share library's ShareAction.NOT_AVAILABLE text as the toast when
        // sharing to WeChat friends.
        assertEquals(ShareAction.NOT_AVAILABLE, toast())
        // The row of 周末特惠 has its share button disabled.
        assertFalse(row(a, "周末特惠").findViewById<View>(R.id.ll_share).isEnabled)
    }

    @Test
    fun newRedPacketNeedsItsFieldsThenIsPublished() {
        // Counted before the list loads, so the published batch shows as exactly one more.
        val before = coupons.batches.size
        val list = couponList()
        click(list.get().window.decorView, "添加")
        advanceUntil("the add screen") { shadowOf(list.get()).peekNextStartedActivity() != null }
        val a = next(list.get(), CouponAddEditActivity::class.java).get()
        click(a.window.decorView, "发布红包")
        // An empty form is refused on the first missing field, the name, and nothing is sent.
        advanceUntil("the refusal") { toast() == "请填写红包活动名称" }
        val b = a.mBinding!!
        b.etCount.setText("周年庆红包")
        a.findViewById<EditText>(R.id.et_need_money).setText("30")
        "5.555".forEach { a.findViewById<EditText>(R.id.et_coupon_money).append(it.toString()) }
        // The characters were appended one at a time, so the field's input handling saw each
        // keystroke. The third decimal digit was rejected, leaving "5.55".
        assertEquals("5.55", a.findViewById<EditText>(R.id.et_coupon_money).text.toString())
        click(a.window.decorView, "发布红包")
        advanceUntil("the refusal") { toast() == "请选择红包有效期" }
        a.findViewById<View>(R.id.layout_end_date).performClick()
        idle()
        // Opening the end-date picker and confirming at once accepts the date the picker opens on.
        click(dialogRoot(), "确定")
        a.findViewById<EditText>(R.id.et_coupon_total).setText("10")
        a.findViewById<EditText>(R.id.et_coupon_maxnum).setText("1")
        all<EditText>(a.window.decorView).first { it.hint == "请填写使用规则" }.setText("全场通用")
        a.findViewById<SwitchCompat>(R.id.switch_fission).isChecked = true
        click(a.window.decorView, "发布红包")
        advanceUntil("the published batch") { coupons.batches.size == before + 1 }
        advanceUntil("the screen closed") { a.isFinishing }
        val batch = coupons.batches.last()
        // The stored batch carries what was typed: name, threshold 30.0, amount 5.55, count 10 and
        // per-person limit 1. openShareFission is 1 because the switch was checked.
        assertEquals(listOf("周年庆红包", 30.0, 5.55, 10, 1, 1), listOf(batch["title"], batch["minUsePrice"], batch["price"],
            batch["totalCount"], batch["receiveMaxCount"], batch["openShareFission"]))
        // The list must reload when resumed. The new batch then shows among the first ten rows
        // with all 10 coupons left.
        list.pause().resume()
        advanceUntil("the list reloaded") { rows(list.get()) == 10 && texts(row(list.get(), "周年庆红包")).contains("剩余：10") }
    }

    @Test
    fun stopAndDeleteHappenOnlyAfterConfirming() {
        val a = openBatch("开业红包")
        // An existing batch opens with its name field not focusable, so it cannot be edited.
        assertFalse(a.mBinding!!.etCount.isFocusable)
        click(a.window.decorView, "停用红包")
        advanceUntil("the question") { dialogText().contains("确定停用该红包吗?") }
        click(dialogRoot(), "取消")
        // Cancelling sends nothing: the batch keeps orderStatus 2 and the screen stays open.
        advance(1)
        assertEquals(2, coupons.batch(5).getIntValue("orderStatus"))
        assertFalse(a.isFinishing)
        click(a.window.decorView, "停用红包")
        click(dialogRoot(), "确定")
        // Confirming stores orderStatus 4 on the server and closes the screen.
        advanceUntil("the batch stopped") { coupons.batch(5).getIntValue("orderStatus") == 4 && a.isFinishing }

        val expired = openBatch("春节红包")
        // An expired batch cannot be stopped: its submit button is disabled and says so, while
        // delete is still offered.
        assertFalse(expired.findViewById<TextView>(R.id.btn_submit).isEnabled)
        assertEquals("红包已过期", expired.findViewById<TextView>(R.id.btn_submit).text.toString())
        click(expired.window.decorView, "删除")
        click(dialogRoot(), "取消")
        advance(1)
        assertTrue(coupons.batch(3) != null)
        click(expired.window.decorView, "删除")
        click(dialogRoot(), "确定")
        // The batch is gone from the server only after the second, confirmed delete.
        advanceUntil("the batch deleted") { coupons.batch(3) == null && expired.isFinishing }
    }

    @Test
    fun usageListShowsClaimedAndUsedCoupons() {
        val edit = openBatch("满100减20")
        edit.findViewById<View>(R.id.btn_see_use_detail).performClick()
        val a = next(edit, CouponUseListActivity::class.java).get()
        val tabs = a.mBinding!!.tabLayout
        // The tab titles carry the counts of the seeded batch: 5 claimed and 3 used.
        advanceUntil("the counts") { texts(tabs) == listOf("已领取(5)", "已使用(3)") }
        val pager = a.mBinding!!.viewPager
        // The pager's first child is its RecyclerView. page(i) is the laid-out view of page i, and
        // count(i) is the item count of the first list inside it, or null while that page is not
        // laid out.
        val page = { i: Int -> (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(i) }
        val count = { i: Int -> page(i)?.let { (all<RecyclerView>(it)[0].adapter as BaseQuickAdapter<*, *>).data.size } }
        advanceUntil("the claimed coupons") { count(0) == 5 }
        tabs.getChildAt(1).performClick()
        // Tapping the second tab must move the pager to page 1, whose list holds the 3 used
        // coupons.
        advanceUntil("the used coupons") { pager.currentItem == 1 && count(1) == 3 }
        assertTrue(texts(page(1)!!).contains("核销:13800138000   03/02 11:00"))
    }

    @Test
    fun typedOrScannedCodeShowsItsRecordAndUnknownCodeIsRefused() {
        val scan = open(CouponSearchScanActivity::class.java)
        val search = scan.findViewById<View>(R.id.btn_search)
        search.performClick()
        // An empty code only shows a prompt dialog; no record screen is started.
        assertTrue(dialogText().contains("请输入卡券验证码"))
        // The spaces around the unknown code are typed on purpose. The record screen still opens,
        // then shows the refusal and no rows.
        scan.findViewById<EditText>(R.id.ed_code).setText(" C9999 ")
        search.performClick()
        val unknown = next(scan, CouponVerRecActivity::class.java).get()
        advanceUntil("the refusal") { dialogText().contains("卡券不存在") }
        assertEquals(0, rows(unknown))
        scan.findViewById<EditText>(R.id.ed_code).setText("C0101")
        search.performClick()
        val typed = next(scan, CouponVerRecActivity::class.java).get()
        advanceUntil("the record") { texts(typed.window.decorView).contains("核销:13800138000   03/01 10:15") }
        // A generated QR picture is decoded through the scanner view, and the scanned code's
        // record screen is started without a search tap.
        scan.findViewById<cn.bingoogolapple.qrcode.zxing.ZXingView>(R.id.zxingview).decodeQRCode(qr("C0104"))
        advanceUntil("the scanned code") { shadowOf(scan).peekNextStartedActivity() != null }
        val scanned = next(scan, CouponVerRecActivity::class.java).get()
        advanceUntil("the record") { texts(scanned.window.decorView).contains("ID:104") }
        assertTrue(texts(scanned.window.decorView).contains("领取:   03/02 09:30"))
    }

    @Test
    fun statisticsShowTotalsAndDaysForAnOptionalRange() {
        val a = open(CouponStatisticsActivity::class.java)
        val b = a.mBinding!!
        // Four verifications are seeded over two days. Without a range, the count shows 4 and the
        // deductions ¥65.00, which is 25 + 40.
        advanceUntil("all verifications") { rows(a, R.id.rw) == 4 && b.statusText.text.toString() == "4" }
        assertEquals("¥65.00", b.typeText.text.toString())
        // Every row carries its day's section head, so the heads repeat each day's tag and total:
        // two rows of 2024-03-02 with 25.0, then two of 2024-03-01 with 40.0.
        val heads = (b.recyclerView.adapter as BaseQuickAdapter<*, *>).data.map { (it as CashCouponMarket).headSection }
        assertEquals(listOf("2024-03-02" to 25.0, "2024-03-02" to 25.0, "2024-03-01" to 40.0, "2024-03-01" to 40.0),
            heads.map { it.tag to it.totalMoney })
        b.startDateText.performClick()
        idle()
        pick(2024, 3, 2)
        b.endDateText.performClick()
        idle()
        // The same day as start and end limits the range to 2024-03-02: 2 verifications for
        // ¥25.00.
        pick(2024, 3, 2)
        advanceUntil("one day's verifications") { rows(a, R.id.rw) == 2 && b.statusText.text.toString() == "2" }
        assertEquals("¥25.00", b.typeText.text.toString())
    }

    @Test
    fun rechargeBonusActivityIsEditedAndPublished() {
        // The tiers are read from the server before the screen opens, to compare the row count now
        // and the saved order later.
        val items = rechargeItems()
        val a = fromManager("充值活动", RechargePresentActivity::class.java).get()
        val b = a.mBinding!!
        // The screen shows one row per saved tier, and the bonus radio is checked.
        advanceUntil("the activity") { b.giveLayout.childCount == items.size && b.giveRadio.isChecked }
        all<EditText>(b.root).first { it.hint == "请输入活动名称" }.setText("充值送好礼")
        b.pointsInput.setText("500")
        b.amountInput.setText("100")
        // The add image appends one empty tier row.
        b.imageView.performClick()
        assertEquals(items.size + 1, b.giveLayout.childCount)
        // On this screen submitText and hintText hold the start and end times, rootLayout opens
        // the card chooser and titleText saves.
        b.rechargeRadio.isChecked = true
        b.submitText.performClick()
        idle()
        pick(2030, 1, 1, 9, 0)
        b.hintText.performClick()
        idle()
        pick(2030, 12, 31, 21, 30)
        // The start is stored at second 00 and the end at second 59.
        assertEquals(listOf("2030-01-01 09:00:00", "2030-12-31 21:30:59"), listOf(b.submitText.text.toString(), b.hintText.text.toString()))
        b.rootLayout.performClick()
        val request = started(a)!!
        // The chooser receives the ids of the cards already chosen, here card 1 from the seed.
        assertEquals(hashSetOf(1L), request.getSerializableExtra("selector_list"))
        val chooser = Robolectric.buildActivity(MemberCardChoseActivity::class.java, request).setup().get()
        advanceUntil("the cards") { rows(chooser) > 0 }
        click(chooser.window.decorView, "完成")
        // The chooser's result is passed back by hand with receiveResult, because the two screens
        // were built separately.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        b.titleText.performClick()
        advanceUntil("the save") { dialogText().contains("保存成功") }
        val saved = routes.activities.first { it.getIntValue("activityType") == 1 }
        assertEquals(listOf("充值送好礼", 1, "2030-01-01 09:00:00", "2030-12-31 21:30:59", "1"), listOf(saved["activityName"],
            saved["expireType"], saved["startTime"], saved["endTime"], saved["shopMemberCardIds"]))
        // The saved tiers are the typed 500 followed by the earlier tiers in reverse order.
        assertEquals(listOf(500.0) + items.reversed(), rechargeItems())
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    fun onlyTheShopOwnerMayAddOrEditRedPackets() {
        // Stores user id 10002, not the 10001 that signIn stores. Adding is then refused with a
        // toast, and tapping a row starts nothing.
        SpUtil.encode("userId", 10002L)
        val list = couponList().get()
        click(list.window.decorView, "添加")
        advanceUntil("the refusal") { toast() == "当前账号无权限~" }
        row(list, "满50减5").performClick()
        idle()
        assertNull(shadowOf(list).peekNextStartedActivity())
    }

    /** A batch's terms and counts are checked by the server, whatever the form lets through. */
    @Test
    fun serverRefusesARedPacketWhoseAmountExceedsItsMinimum() {
        val before = coupons.batches.size
        val list = couponList().get()
        click(list.window.decorView, "添加")
        advanceUntil("the add screen") { shadowOf(list).peekNextStartedActivity() != null }
        val a = next(list, CouponAddEditActivity::class.java).get()
        a.mBinding!!.etCount.setText("倒挂红包")
        // A 20 deduction on a 10 minimum gets through the form, and only the server's answer
        // refuses it. No batch is added and the screen stays open.
        a.findViewById<EditText>(R.id.et_need_money).setText("10")
        a.findViewById<EditText>(R.id.et_coupon_money).setText("20")
        a.findViewById<View>(R.id.layout_end_date).performClick()
        idle()
        click(dialogRoot(), "确定")
        a.findViewById<EditText>(R.id.et_coupon_total).setText("5")
        a.findViewById<EditText>(R.id.et_coupon_maxnum).setText("1")
        all<EditText>(a.window.decorView).first { it.hint == "请填写使用规则" }.setText("全场通用")
        click(a.window.decorView, "发布红包")
        advanceUntil("the refusal") { dialogText().contains("满减金额不能大于消费金额") }
        assertEquals(before, coupons.batches.size)
        assertFalse(a.isFinishing)
    }

    @Test
    fun rechargeActivityWithoutCardsOpensTheChooserAndIsRefused() {
        val activity = routes.activities.first { it.getIntValue("activityType") == 1 }
        val cards = activity.getString("shopMemberCardIds")
        // Clears the cards on the server's copy of the activity. The finally block puts them back,
        // because the store keeps its seed only once per class.
        activity["shopMemberCardIds"] = ""
        try {
            val a = fromManager("充值活动", RechargePresentActivity::class.java).get()
            advanceUntil("the activity") { a.mBinding!!.giveLayout.childCount == rechargeItems().size }
            assertTrue(texts(a.window.decorView).contains("已选择0张会员卡"))
            a.mBinding!!.rootLayout.performClick()
            // With no cards saved, the chooser is sent an empty selection, and saving is refused.
            assertEquals(0, (started(a)!!.getSerializableExtra("selector_list") as Set<*>).size)
            a.mBinding!!.titleText.performClick()
            advanceUntil("the refusal") { dialogText().contains("请至少选择1张会员卡") }
        } finally {
            activity["shopMemberCardIds"] = cards
        }
    }

    @Test
    fun rechargeTimePickersOpenAtTheSavedTimes() {
        val activity = routes.activities.first { it.getIntValue("activityType") == 1 }
        // A fixed saved range, so each picker must open at its saved value rather than at the
        // current time.
        activity["expireType"] = 1
        activity["startTime"] = "2031-05-01 10:30:00"
        activity["endTime"] = "2031-06-30 22:15:59"
        try {
            val a = fromManager("充值活动", RechargePresentActivity::class.java).get()
            advanceUntil("the activity") { a.mBinding!!.hintText.text.toString() == "2031-06-30 22:15:59" }
            a.mBinding!!.submitText.performClick()
            idle()
            // Five wheels: year, month, day, hour, minute. There is no seconds wheel, so 22:15:59
            // opens at 22:15.
            assertEquals(listOf(2031, 5, 1, 10, 30), all<NumberPicker>(dialogRoot()).map { it.value })
            click(dialogRoot(), "取消")
            a.mBinding!!.hintText.performClick()
            idle()
            assertEquals(listOf(2031, 6, 30, 22, 15), all<NumberPicker>(dialogRoot()).map { it.value })
        } finally {
            activity["expireType"] = 0
            activity["startTime"] = ""
            activity["endTime"] = ""
        }
    }

    /** A QR code picture of [text]. */
    private fun qr(text: String): android.graphics.Bitmap {
        // ZXing encodes [text] into a 200×200 bit matrix. Set modules are painted black and the
        // rest white, which gives a picture the scanner view can decode.
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) {
            bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        }
        return bitmap
    }
}
