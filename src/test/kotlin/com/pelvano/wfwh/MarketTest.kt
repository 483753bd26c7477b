/*
 * Exercises the marketing pages (group buy, bargain and points exchange) through the UI, with
 * checks against the fixture data held by `MarketRoutes` and `GoodsRoutes` on the shared `server`.
 * A typical test opens a list through the main screen's manager tab with `list`. It then follows
 * each launch with `next`, which builds the started activity from the very intent that was fired.
 * Forms are filled with `edit`, `editHinted`, `pickOneYear` and `choose`, and the results are
 * awaited with `advanceUntil` on the server record or the redrawn rows. Row lookups go through the
 * JSON of each adapter item, so a row is found by text anywhere in its data, not only by the text
 * shown.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvano.wfwh.ui.main.MainActivity
import com.pelvano.wfwh.ui.main.fragment.MainManagerFragment
import com.pelvano.wfwh.ui.marketmanager.BargainDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.BargainNewActivity
import com.pelvano.wfwh.ui.marketmanager.GroupDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.GroupNewActivity
import com.pelvano.wfwh.ui.marketmanager.IntegralDetailsActivity
import com.pelvano.wfwh.ui.marketmanager.IntegralNewActivity
import com.pelvano.wfwh.ui.marketmanager.MarketChoseGoodsActivity
import com.pelvano.wfwh.ui.marketmanager.MarketManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.GoodsRoutes
import standin.MarketRoutes

class MarketTest : MemberAppTest() {

    /**
     * A getter, so each use builds the routes from `server` anew rather than caching them.
     */
    private val market: MarketRoutes get() = MarketRoutes.of(server)

    // ------------------------------------------------------------------ helpers

    /** The Manager page entry [title]: its activity list, first page shown. */
    private fun list(title: String, type: Int): MarketManagerActivity {
        // The expected row count is taken from the server's activities whose `promotionType`
        // equals `type`, before the UI loads anything.
        val count = market.activities.count { it.getIntValue("promotionType") == type }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.main_tabs).selectedItemId = R.id.tab_manager
        advanceUntil("the manager page") { main.supportFragmentManager.fragments.any { it is MainManagerFragment && it.isResumed } }
        val grid = main.findViewById<RecyclerView>(R.id.tv_today_price)
        // Scrolling to the last item lays out the entries near the end of the grid, so `click` can
        // find `title` among the laid-out views.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        idle()
        click(grid, title)
        val a = next(main, MarketManagerActivity::class.java) as MarketManagerActivity
        // Returns only after the list shows exactly as many rows as the server holds for this
        // type; the `adapter?.let` keeps the check false while the RecyclerView or its adapter is
        // missing.
        advanceUntil("the $title list") { a.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { rows(a) } == count }
        return a
    }

    /**
     * Consumes the next intent fired by `from`, checks that it targets `type` and sets up a new
     * activity of that type from that intent, so extras reach it as the app sent them.
     */
    private fun next(from: Activity, type: Class<out Activity>, forResult: Boolean = false): Activity {
        advanceUntil("a screen started") { shadowOf(from).peekNextStartedActivity() != null }
        // A result request is taken from the for-result queue; otherwise the shared `started`
        // helper supplies the intent and must return one.
        val intent = if (forResult) shadowOf(from).nextStartedActivityForResult.intent else started(from)!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The laid-out row of the list item whose JSON includes [text]. */
    private fun row(activity: Activity, text: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // `text` must occur in some item's JSON; the first match wins, and no match gives position
        // -1.
        val position = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { JSON.toJSONString(it).contains(text) }
        list.scrollToPosition(position)
        // Scrolling only asks for layout, so the view is awaited until the layout manager actually
        // has it.
        advanceUntil("the row of $text") { list.layoutManager!!.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    private fun edit(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Finds the field by its hint text, for inputs reached without an id; `first` throws when no
     * EditText carries that hint.
     */
    private fun editHinted(a: Activity, hint: String, text: String) =
        all<EditText>(a.window.decorView).first { it.hint?.toString() == hint }.setText(text)

    /** Picks now .. one year on in the start/end picker of [a]. */
    private fun pickOneYear(a: Activity) {
        a.findViewById<View>(R.id.btn_time_section).performClick()
        idle()
        // The end-time picker is opened, and its first WheelView receives the drag below.
        click(dialogRoot(), "结束时间")
        val year = all<WheelView>(dialogRoot()).first()
        val t = SystemClock.uptimeMillis()
        // For example, a scaledDensity of 1 gives a step of 30, so the drag moves from y 300 up to
        // y 270.
        val step = year.resources.displayMetrics.scaledDensity * 15 * 2
        // A full down, move, up gesture with events 50 ms apart on one down time, so the wheel
        // reads it as a single drag.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 300f - step, 0))
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 300f - step, 0))
        click(dialogRoot(), "确定")
    }

    /** How many goods the shop has. */
    private fun shopGoods() = GoodsRoutes.of(server).goods.size

    /** In the goods chooser the form started: ticks [goods], picks the spec row showing [product], hands it back. */
    private fun choose(form: Activity, goods: String, product: String? = null) {
        form.findViewById<View>(R.id.btn_select_goods).performClick()
        val chooser = next(form, MarketChoseGoodsActivity::class.java, forResult = true)
        advanceUntil("the goods") { rows(chooser) == shopGoods() }
        // Ticking a goods row may open a spec dialog; in that case the row showing `product` is
        // clicked and the dialog is confirmed.
        row(chooser, goods).findViewById<View>(R.id.cb_checked).performClick()
        idle()
        if (product != null) {
            click(dialogRoot(), product)
            click(dialogRoot(), "确定")
        }
        chooser.findViewById<View>(R.id.btn_save).performClick()
        val result = shadowOf(chooser)
        // The chooser's result is fed back into the form. The request intent was already taken by
        // `next`, so a new intent for the chooser class is used when none is queued.
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivity() ?: Intent(form, MarketChoseGoodsActivity::class.java),
            result.resultCode, result.resultIntent)
        idle()
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    // ------------------------------------------------------------------ jobs

    @Test
    fun groupListTogglesRecommendDeletesAndOpensDetailsEditAndAdd() {
        val a = list("拼团活动", 1)
        val shown = texts(row(a, "柠檬茶两人团"))
        // The row texts are passed as the failure message, so a failed check shows what the row
        // actually held.
        assertTrue(shown.toString(), shown.containsAll(listOf("柠檬茶两人团", "已成团 3 / 已参团 7", "¥7.5", "推荐")))
        row(a, "柠檬茶两人团").findViewById<View>(R.id.btn_recommend).performClick()
        // The server record changes first, and only then is the redrawn row awaited; both must
        // hold before the next click.
        advanceUntil("recommended") { market.activity(4001).getIntValue("isRecommend") == 1 }
        advanceUntil("the row redrawn") { texts(row(a, "柠檬茶两人团")).contains("不推荐") }
        row(a, "柠檬茶两人团").findViewById<View>(R.id.btn_details).performClick()
        // The details screen receives the row's id as `groupId`; the default of 0 makes a missing
        // extra fail the check.
        assertEquals(4001L, next(a, GroupDetailsActivity::class.java).intent.getLongExtra("groupId", 0))
        row(a, "柠檬茶两人团").findViewById<View>(R.id.btn_edit).performClick()
        // Editing passes the activity as JSON in `activityInfoBean`, while adding a new one passes
        // no such extra, as the next check shows.
        assertTrue(next(a, GroupNewActivity::class.java).intent.getStringExtra("activityInfoBean")!!.contains("柠檬茶两人团"))
        click(a.window.decorView, "新增")
        assertNull(next(a, GroupNewActivity::class.java).intent.getStringExtra("activityInfoBean"))
        row(a, "炸鸡翅三人团").findViewById<View>(R.id.btn_delete).performClick()
        advanceUntil("the confirmation") { dialogText().contains("是否删除炸鸡翅三人团") }
        click(dialogRoot(), "删除")
        advanceUntil("the activity deleted") { market.activity(4002) == null }
        // The list must shrink to match the server's remaining group activities, which proves it
        // reloaded after the delete.
        advanceUntil("the row removed") { rows(a) == market.activities.count { it.getIntValue("promotionType") == 1 } }
    }

    @Test
    fun goodsChooserFiltersByCategoryAndNameAndShowsThePreviousChoice() {
        val form = list("拼团活动", 1).let { click(it.window.decorView, "新增"); next(it, GroupNewActivity::class.java) }
        choose(form, "柠檬茶", "中杯")
        // Reopens the chooser with the form's chosen goods as `goodsBean` JSON, so it must mark
        // the spec that was picked before.
        val again = Intent(form, MarketChoseGoodsActivity::class.java)
            .putExtra("goodsBean", JSON.toJSONString((form as GroupNewActivity).viewModel.goods.get()))
        val chooser = Robolectric.buildActivity(MarketChoseGoodsActivity::class.java, again).setup().get()
        advanceUntil("all goods") { rows(chooser) == shopGoods() }
        assertTrue(texts(row(chooser, "柠檬茶")).contains("中杯"))
        click(chooser.window.decorView, "小吃")
        advanceUntil("the snacks") { rows(chooser) == 1 }
        click(chooser.window.decorView, "全部")
        advanceUntil("all goods again") { rows(chooser) == shopGoods() }
        edit(chooser, R.id.etSearch, "柠檬")
        // Typing alone does not filter; the search runs when the editor action IME_ACTION_SEARCH
        // is sent.
        chooser.findViewById<EditText>(R.id.etSearch).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        advanceUntil("the search") { rows(chooser) == 1 && texts(row(chooser, "柠檬茶")).contains("柠檬茶") }
    }

    @Test
    fun newGroupBuyRefusesEmptyFieldsThenSaves() {
        val list = list("拼团活动", 1)
        click(list.window.decorView, "新增")
        val form = next(list, GroupNewActivity::class.java)
        // Fields are checked in order: name, then goods; each save attempt stops at the first
        // empty one, with its own toast.
        click(form.window.decorView, "保存")
        advanceUntil("the refusal") { toast() == "请输入活动名称" }
        editHinted(form, "请输入活动名称", "周末拼团")
        pickOneYear(form)
        click(form.window.decorView, "保存")
        advanceUntil("the goods refusal") { toast() == "请选择商品" }
        choose(form, "柠檬茶", "中杯")
        // The description is built from the chosen spec, here unit, price ¥8 and stock 80.
        assertEquals("商品单位 杯,商品价格¥8,库存80", (form as GroupNewActivity).viewModel.goodsDesc.get())
        click(form, "自提")
        edit(form, R.id.tv_target_count, "3")
        edit(form, R.id.et_group_price, "9.9")
        edit(form, R.id.tv_hours, "24")
        click(form.window.decorView, "保存")
        advanceUntil("saved") { dialogText().contains("保存成功") }
        val saved = market.activityNamed("周末拼团")
        // Boxed numbers compare by type as well as value, so 9.9 is a Double and 3004L a Long to
        // match the getters; `pattern` is 2 after choosing the self-pickup option.
        assertEquals(listOf(1, 3, 9.9, 24, 3004L, 2), listOf(saved.getIntValue("promotionType"), saved.getIntValue("targetCount"),
            saved.getDoubleValue("price"), saved.getIntValue("hours"), saved.getLongValue("productId"), saved.getIntValue("pattern")))
    }

    /**
     * Overload that searches the whole window of `a`, used by later tests instead of passing the
     * decor view.
     */
    private fun click(a: Activity, text: String) = click(a.window.decorView, text)

    @Test
    fun bargainIsLoadedEditedAndSaved() {
        val list = list("砍价活动", 2)
        row(list, "酸辣粉砍到1元").findViewById<View>(R.id.btn_edit).performClick()
        val form = next(list, BargainNewActivity::class.java) as BargainNewActivity
        // The edit form loads the activity from its intent, and the goods description shows once
        // that load has finished.
        advanceUntil("the activity loaded") { form.viewModel.goodsDesc.get() == "商品单位 碗,商品价格¥12,库存5" }
        assertEquals("酸辣粉", texts(form.window.decorView).first { it == "酸辣粉" })
        edit(form, R.id.et_group_price, "2")
        edit(form, R.id.tv_target_count, "6")
        click(form, "配送")
        click(form, "保存")
        advanceUntil("saved") { dialogText().contains("保存成功") }
        val saved = market.activity(4003)
        // Choosing the delivery option saves `pattern` as 1; the price is compared as 2.0 because
        // it is read with `getDoubleValue`.
        assertEquals(listOf(2.0, 6, 1), listOf(saved.getDoubleValue("price"), saved.getIntValue("targetCount"), saved.getIntValue("pattern")))
    }

    @Test
    fun pointsItemNeedsAScoreThenIsAdded() {
        val list = list("积分兑换", 3)
        click(list, "新增")
        val form = next(list, IntegralNewActivity::class.java)
        editHinted(form, "请输入商品名称", "积分换炸鸡翅")
        pickOneYear(form)
        choose(form, "炸鸡翅", "库存40")
        click(form, "保存")
        // Name, dates and goods are set, so the save is refused only for the missing exchange
        // score.
        advanceUntil("the score refusal") { toast() == "请输入兑换积分" }
        edit(form, R.id.et_group_price, "300")
        click(form, "保存")
        advanceUntil("saved") { dialogText().contains("保存成功") }
        assertEquals(300, market.activityNamed("积分换炸鸡翅").getIntValue("score"))
        // Rows are awaited against the server's points activities, so the list must reload after
        // saving.
        advanceUntil("the list refreshed") { rows(list) == market.activities.count { it.getIntValue("promotionType") == 3 } }
    }

    @Test
    fun groupDetailsShowEachStatusTab() {
        val a = Robolectric.buildActivity(GroupDetailsActivity::class.java,
            Intent().putExtra("groupId", 4001L)).setup().get()
        // Before a tab is chosen, some RecyclerView on the screen holds all three records of group
        // 4001.
        advanceUntil("all records") { all<RecyclerView>(a.window.decorView).any { (it.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 3 } }
        click(a, "成团成功")
        advanceUntil("the succeeded ones") {
            // `isShown` limits the check to the visible tab's list; after the tab is chosen it
            // holds exactly one record.
            all<RecyclerView>(a.window.decorView).any { r -> r.isShown && texts(r).contains("完成") && (r.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 1 }
        }
    }

    @Test
    fun bargainDetailsShowTheRecords() {
        val a = Robolectric.buildActivity(BargainDetailsActivity::class.java,
            Intent().putExtra("groupId", 4003L)).setup().get()
        advanceUntil("the records") { all<RecyclerView>(a.window.decorView).any { texts(it).containsAll(listOf("砍价中", "砍价成功", "4.60")) } }
    }

    @Test
    fun pointsRecordsListTheExchanges() {
        val a = Robolectric.buildActivity(IntegralDetailsActivity::class.java,
            Intent().putExtra("groupId", 4004L)).setup().get()
        // The points record screen of activity 4004 must show exactly one exchange row.
        advanceUntil("the record") { rows(a) == 1 }
    }

    @Test
    fun serverRefusesAGroupOfOneAndTheFormShowsWhy() {
        val list = list("拼团活动", 1)
        row(list, "柠檬茶两人团").findViewById<View>(R.id.btn_edit).performClick()
        val form = next(list, GroupNewActivity::class.java) as GroupNewActivity
        // Editing starts only after the form has loaded the activity's goods, whose id is 2004.
        advanceUntil("the activity loaded") { form.viewModel.goods.get()?.goodsId == 2004L }
        edit(form, R.id.tv_target_count, "1")
        click(form, "保存")
        // The refusal text comes from the server and appears in a dialog.
        advanceUntil("the refusal") { dialogText().contains("成团人数不能少于2人") }
        // The server keeps the target count at 2, so a rejected save leaves the stored activity
        // unchanged.
        assertEquals(2, market.activity(4001).getIntValue("targetCount"))
    }
}
