/*
 * Tests the member card screens: creating and editing a card, the points ratio and validity forms,
 * the card chooser in its single and multiple modes, and the card list. A card goes into a screen
 * as JSON in the memberCardBean extra built by cardIntent, and a form's answer comes back in the
 * result intent read by result. Each test changes a field or clicks a label, then waits until the
 * server record in routes, a dialog or the view shows the expected change.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.pelvano.wfwh.bean.MemberCardBean
import com.pelvano.wfwh.ui.card.CardValidScoreActivity
import com.pelvano.wfwh.ui.card.CardValidTimeActivity
import com.pelvano.wfwh.ui.card.MemberCardChoseActivity
import com.pelvano.wfwh.ui.card.MemberCardManagerActivity
import com.pelvano.wfwh.ui.card.MemberCardNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.member.adapter.ColorAdapter
import com.pelvano.wfwh.widget.ColorRadioButton
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tests depend on seeded cards: the one named 金卡 has id 1, card 2 has ended, and card 3 starts
 * disabled.
 */
class MemberCardTest : MemberAppTest() {

    /**
     * Same round trip through the bean as memberIntent, but for a card, under the memberCardBean
     * key.
     */
    private fun cardIntent(cls: Class<*>, id: Long) = Intent(RuntimeEnvironment.getApplication(), cls)
        .putExtra("memberCardBean", JSON.toJSONString(routes.card(id).toJavaObject(MemberCardBean::class.java)))

    /** Cards a member can be given: enabled and not past their end date (seed card 2 has ended). */
    private fun usable() = routes.cards.count { it.getIntValue("isEnable") == 1 && it.getLongValue("shopMemberCardId") != 2L }

    /** The laid-out row of the card named [name]. */
    private fun row(activity: Activity, listId: Int, name: String): View {
        val list = activity.findViewById<RecyclerView>(listId)
        // Finds the adapter position of the first card with this name; if there is none, the
        // result is -1, and the wait below times out.
        val position = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .indexOfFirst { (it as MemberCardBean).cardName == name }
        // RecyclerView only lays out rows near the visible area, and findViewByPosition gives null
        // for any other row, so the list must scroll first.
        list.scrollToPosition(position)
        // Scrolling only takes effect at the next layout pass, which runs while the looper idles
        // here.
        advanceUntil("the row of $name") { list.layoutManager!!.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /**
     * Stays null until the screen calls setResult, which is how the refusal tests check that
     * nothing was returned.
     */
    private fun result(activity: Activity) = shadowOf(activity).resultIntent

    @Test
    fun newCardIsSavedWithItsColourDiscountAndName() {
        // The card count before saving, so the save shows as exactly one new record.
        val cards = routes.cards.size
        val a = open(MemberCardNewActivity::class.java)
        val colours = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the three swatches to be laid out, because clicking needs their child views.
        advanceUntil("the colours") { colours.childCount == 3 }
        colours.getChildAt(1).performClick()
        // The chosen swatch, and only it, is the checked colour dot, in the chosen colour.
        val chosen = (colours.adapter as ColorAdapter).getItem(1)
        // Reads the checked and color fields of each colour dot by reflection.
        val swatch = { i: Int -> colours.getChildAt(i).findViewById<ColorRadioButton>(R.id.v_color) }
        val field = { name: String -> ColorRadioButton::class.java.getDeclaredField(name).apply { isAccessible = true } }
        // Waits until, of the three swatches, only the second one is checked.
        advanceUntil("the chosen swatch") { (0..2).map { field("checked").getBoolean(swatch(it)) } == listOf(false, true, false) }
        assertEquals(chosen.startBackGroundColor, field("color").getInt(swatch(1)))
        val b = a.mBinding!!
        // The text of phoneInput is what gets saved as cardName, as the check on cardName below
        // shows.
        b.phoneInput.setText("储值卡")
        b.nameInput.setText("1")
        // After setText("1"), the field's own formatting must make the text at least four
        // characters long, or delete(3, 4) would throw; taking out the fourth character leaves
        // "1.0".
        b.nameInput.text.delete(3, 4)
        assertEquals("1.0", b.nameInput.text.toString())
        // Typing 85 is shown as 0.85, and 0.85 is what gets saved as the discount.
        b.nameInput.setText("85")
        assertEquals("0.85", b.nameInput.text.toString())
        click(a.window.decorView, "保存")
        // Finishes once exactly one more card is stored; the new card is the last one in the list.
        advanceUntil("the save") { routes.cards.size == cards + 1 }
        val card = routes.cards.last()
        assertEquals("储值卡", card.getString("cardName"))
        assertEquals(0.85, card.getDoubleValue("discount"), 0.001)
        assertEquals(chosen.shopMemberCardColorId, card.getLongValue("shopMemberCardColorId"))
    }

    @Test
    fun editedCardKeepsItsColourAndCanBeEnabled() {
        val a = open(MemberCardNewActivity::class.java, cardIntent(MemberCardNewActivity::class.java, 3))
        advanceUntil("the colours") { a.findViewById<RecyclerView>(R.id.recyclerView).childCount == 3 }
        // Enabling asks for confirmation in a dialog, and only after that does the server flag
        // change.
        click(a.window.decorView, "启用")
        click(dialogRoot(), "确定")
        advanceUntil("the card enabled") { routes.card(3).getIntValue("isEnable") == 1 }
        // After enabling, the same control shows 停用.
        advanceUntil("the control flipped") { find(a.window.decorView, "停用") != null }
        a.mBinding!!.noteInput.setText("尊享会员")
        click(a.window.decorView, "保存")
        advanceUntil("the save") { routes.card(3).getString("cardSlogan") == "尊享会员" }
        // Saving the edited note must not change the card's colour id.
        assertEquals(3L, routes.card(3).getLongValue("shopMemberCardColorId"))
    }

    @Test
    fun wrongCardValuesAreRefused() {
        val cards = routes.cards.size
        val a = open(MemberCardNewActivity::class.java)
        // With both fields empty, the name is refused first; with only the name filled in, the
        // discount is refused next.
        click(a.window.decorView, "保存")
        advanceUntil("the refusal") { dialogText().contains("请输入会员卡名称") }
        a.mBinding!!.phoneInput.setText("次卡")
        click(a.window.decorView, "保存")
        advanceUntil("the refusal") { dialogText().contains("请输入会员折扣") }
        // Neither refusal stored a card.
        assertEquals(cards, routes.cards.size)
    }

    @Test
    fun pointsRatioNeedsBothFieldsAndReturnsThem() {
        val a = open(CardValidScoreActivity::class.java)
        click(a.window.decorView, "完成")
        // The empty form is refused at once, without a server call, so no wait is needed before
        // checking the dialog.
        assertTrue(dialogText().contains("请输入正确的金额"))
        a.findViewById<EditText>(R.id.et_full_consume).setText("10.567")
        // The amount keeps two decimals and cuts off the rest: 10.567 becomes 10.56, not 10.57.
        assertEquals("10.56", a.findViewById<EditText>(R.id.et_full_consume).text.toString())
        // A number above Int's largest value, 2147483647, is refused with the same message as an
        // empty field.
        a.findViewById<EditText>(R.id.et_integral).setText("99999999999")
        click(a.window.decorView, "完成")
        assertTrue(dialogText().contains("请输入赠送积分"))
        a.findViewById<EditText>(R.id.et_integral).setText("2")
        click(a.window.decorView, "完成")
        // Only with both fields valid does the screen set RESULT_OK with the amount and the
        // points.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(10.56, result(a).getDoubleExtra("extra_vip_score_money", 0.0), 0.0)
        assertEquals(2, result(a).getIntExtra("extra_vip_score_integral", 0))
    }

    @Test
    fun chooserOffersUsableCardsInSingleAndMultipleMode() {
        val single = Intent(RuntimeEnvironment.getApplication(), MemberCardChoseActivity::class.java)
            .putExtra("selector_mode", 1)
        val a = open(MemberCardChoseActivity::class.java, single)
        // The list shows only usable cards, so the counts match only after disabled and ended
        // cards are left out.
        advanceUntil("the cards") { rows(a) == usable() }
        row(a, R.id.recyclerView, "金卡").performClick()
        // In single mode, one tap returns the chosen card as JSON and closes the screen.
        assertTrue(a.isFinishing)
        assertEquals("金卡", JSON.parseObject(result(a).getStringExtra("extra_card_chose_single")).getString("cardName"))
        val multiple = Intent(RuntimeEnvironment.getApplication(), MemberCardChoseActivity::class.java)
            .putExtra("selector_mode", 2)
        val b = open(MemberCardChoseActivity::class.java, multiple)
        advanceUntil("the cards") { rows(b) == usable() }
        click(b.window.decorView, "完成")
        // In multiple mode, 完成 with nothing selected is refused; the answer is a HashSet of card
        // ids.
        assertTrue(dialogText().contains("至少选择一张会员卡"))
        row(b, R.id.recyclerView, "金卡").performClick()
        click(b.window.decorView, "完成")
        assertEquals(hashSetOf(1L), result(b).getSerializableExtra("extra_card_chose"))
    }

    @Test
    fun validityByDaysIsReturnedAndReversedDatesRefused() {
        val a = open(CardValidTimeActivity::class.java, cardIntent(CardValidTimeActivity::class.java, 1))
        // Switches the form to choosing by date before the two date pickers are used.
        a.findViewById<View>(R.id.layout_by_date).performClick()
        a.mBinding!!.layout.performClick()
        idle()
        click(dialogRoot(), "确定")
        // Waits for the chosen start date, written as a 10-character date, to appear in the
        // layout.
        advanceUntil("the start date") { texts(a.mBinding!!.layout).any { it.length == 10 } }
        a.mBinding!!.foreverLayout.performClick()
        idle()
        val wheels = all<android.widget.NumberPicker>(dialogRoot())
        // Turns the first wheel back by one; the refusal checked below shows this makes the end
        // date fall before the start date.
        wheels[0].value = wheels[0].value - 1
        click(dialogRoot(), "确定")
        click(a.window.decorView, "完成")
        advanceUntil("the refusal") { dialogText().contains("开始日期不能晚于结束日期") }
        // The refused form must not have set a result.
        assertNull(result(a))
        // Switching to a number of days makes the form valid; the result is a card with expireType
        // 1 and the day count.
        a.findViewById<View>(R.id.layout_by_time).performClick()
        a.mBinding!!.periodInput.setText("30")
        click(a.window.decorView, "完成")
        val card = JSON.parseObject(result(a).getStringExtra("extra_vip_valid"))
        assertEquals(1, card.getIntValue("expireType"))
        assertEquals(30, card.getIntValue("expireDayNum"))
    }

    @Test
    fun cardListOpensCardsToEditAndAddsNew() {
        val a = open(MemberCardManagerActivity::class.java)
        // Unlike the chooser, the manager lists every card, including disabled and ended ones.
        advanceUntil("the cards") { rows(a, R.id.recycler_view) == routes.cards.size }
        assertTrue(texts(row(a, R.id.recycler_view, "银卡")).contains("已过期"))
        row(a, R.id.recycler_view, "金卡").performClick()
        // started removes this intent, so the started call after the title click gets the next
        // one.
        val edit = started(a)!!
        assertEquals(MemberCardNewActivity::class.java.name, edit.component!!.className)
        assertEquals("金卡", JSON.parseObject(edit.getStringExtra("memberCardBean")).getString("cardName"))
        a.findViewById<View>(R.id.title_text).performClick()
        // Tapping the title opens the new-card screen with no card extra, that is, a blank form.
        assertNull(started(a)!!.getStringExtra("memberCardBean"))
    }
}
