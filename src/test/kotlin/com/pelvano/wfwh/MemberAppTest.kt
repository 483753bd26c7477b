/*
 * Shared base for the member and member-card tests: it signs in before each test, builds
 * activities directly with Robolectric, and offers helpers that search the view tree, click by
 * label and move the main looper's clock. A test opens a screen with open, acts through click or
 * direct view calls, then waits with advanceUntil for a condition on the views or on routes. The
 * helpers that click, open or advance also run the work queued on the main looper, so later checks
 * see its effects.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvano.wfwh.bean.MemberInfoBean
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.MemberRoutes
import java.time.Duration

/** Helpers for the member and member-card tests: signed in, screens opened directly. */
abstract class MemberAppTest : AppTest() {

    /**
     * Runs before each test in every subclass, so no test starts signed out.
     */
    @Before
    fun login() = signIn()

    /**
     * A getter, so each read calls MemberRoutes.of on the current server instead of keeping one
     * value from construction time.
     */
    val routes: MemberRoutes get() = MemberRoutes.of(server)

    // ------------------------------------------------------------------ helpers

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent()).setup().get().also { idle() }

    /**
     * The record is turned into a MemberInfoBean and back into JSON, so the extra holds only what
     * the bean keeps, under the key the member screens read.
     */
    fun memberIntent(cls: Class<*>, id: Long) = Intent(RuntimeEnvironment.getApplication(), cls)
        .putExtra("memberInfoBean", JSON.toJSONString(routes.member(id).toJavaObject(MemberInfoBean::class.java)))

    /**
     * Counts adapter data, not laid-out children, so rows scrolled off screen still count; the
     * list must use a BaseQuickAdapter, or the cast throws.
     */
    fun rows(activity: Activity, id: Int = R.id.recyclerView): Int =
        ((activity.findViewById<RecyclerView>(id).adapter) as BaseQuickAdapter<*, *>).data.size

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * text; partial matches do not count, and buttons match because they are TextViews.
     */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Pre-order walk with the root first, so the order follows the layout tree; tests that index
     * the result, such as all<EditText>(...)[0], rely on this order.
     */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    inline fun <reified T : View> all(root: View): List<T> = views(root).filterIsInstance<T>()

    /**
     * Throws if no dialog has been shown yet or the dialog has no window.
     */
    fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Clicks the view showing [text] (or its nearest clickable parent) in [root]. */
    fun click(root: View, text: String) {
        // On a miss, the error lists the texts on screen, to show what was there instead.
        var v: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // Labels are often not clickable themselves, so this climbs to the nearest ancestor that
        // has a listener; at the top the parent is not a View and v becomes null, so the next line
        // throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Runs the work the click posted before the caller checks anything.
        idle()
    }

    /** Lets [seconds] pass on the main looper while the server answers. */
    fun advance(seconds: Long) {
        // Four steps of 250 ms for each second; for example advance(4) makes 16 steps, or 4 s of
        // looper time, and zero or negative seconds do nothing.
        repeat(seconds.toInt() * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // idleFor only moves the looper's clock, so a short real sleep gives the server's own
            // threads time to answer, about 240 ms in all for advance(4).
            Thread.sleep(15)
        }
    }

    /** Lets time pass on the main looper until [done] holds. */
    fun advanceUntil(what: String, done: () -> Boolean) {
        // Up to 1500 checks of 100 ms each, which is 150 s of looper time and at least 15 s of
        // real sleep before it fails; a condition that already holds returns at once, without
        // moving the clock.
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Robolectric removes the intent it returns, so a second call gives the next started activity
     * or null.
     */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

}
