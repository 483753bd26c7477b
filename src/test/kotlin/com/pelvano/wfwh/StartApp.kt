/*
 * Runs the app inside Robolectric from a JVM test. StandInServer is started, and Url's base, web
 * and upload addresses are pointed at it before any activity exists. The activity named by the
 * package's launch intent is then built, made visible and drained of queued work. show prints
 * every visible text of the window and of a showing dialog, then draws the window into a PNG. With
 * the signin property set, the terms dialog is clicked through, the account is typed and the loop
 * polls until an activity start is recorded; that activity is then built and shown as well.
 */
package com.pelvano.wfwh

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import com.pelvano.wfwh.network.Url
import com.zt.commonlib.utils.SpUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.ShopRoutes
import standin.StandInServer
import java.io.File

/**
 * The start command (see README): the stand-in server, then the launcher activity as Android
 * starts it; prints what the screen shows and saves a PNG under target/screens/. With
 * -Dsignin=true it agrees to the terms, signs in with the seeded account and shows the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start()
        // All three addresses are assigned before any activity is built; baseUrl and webUrl share
        // the server root, while uploads use the address ShopRoutes derives from the same server.
        Url.baseUrl = server.baseUrl()
        Url.webUrl = server.baseUrl()
        Url.uploadUrl = ShopRoutes.of(server).uploadUrl()
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run when the manifest declares no launcher activity for this package.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws a ClassCastException if the launcher component is not an Activity.
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(Activity::class.java)
        // visible() attaches the window so the decor view gets a size for drawing; screen is a var
        // because the main screen replaces it after sign-in.
        var screen: Activity = Robolectric.buildActivity(activityClass, launcher).setup().visible().get()
        settle()
        show("launcher", screen)
        if (System.getProperty("signin") == "true") {
            // Both buttons are clicked only when the latest dialog is still showing, agree first
            // and then the policy confirm.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                dialog.findViewById<View>(R.id.btn_agree).performClick()
                dialog.findViewById<View>(R.id.btn_policy_sure).performClick()
            }
            // edits returns EditTexts in depth-first order, so index 0 gets the account and 1 the
            // password; fewer than two fields throws IndexOutOfBoundsException.
            val inputs = edits(screen.window.decorView)
            inputs[0].setText("13800138000")
            inputs[1].setText("123456")
            screen.findViewById<View>(R.id.tv_login_subtitle).performClick()
            // Polls for up to 10 seconds of real time. Each round runs queued main-thread work,
            // takes any recorded start intent, and sleeps 50 ms so that replies produced off the
            // main thread can arrive.
            val deadline = System.currentTimeMillis() + 10_000
            var next: Intent? = null
            while (next == null && System.currentTimeMillis() < deadline) {
                settle()
                next = shadowOf(screen).nextStartedActivity
                Thread.sleep(50)
            }
            println("signed in as 13800138000, userId " + SpUtil.decodeLong("userId"))
            // If the deadline passed with no start, next is null and the !! ends the run here.
            val main = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(main, next).setup().visible().get()
            // 20 rounds of draining plus 50 ms sleeps give the main screen about a second to load
            // before it is captured.
            repeat(20) { settle(); Thread.sleep(50) }
            show("main", screen)
        }
        server.stop()
    }

    /**
     * Runs every main-looper task that is due now; delayed posts stay queued because the clock is
     * not moved.
     */
    private fun settle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Depth-first, children in index order; a view that is neither an EditText nor a group adds
     * nothing.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View, indent: String, out: StringBuilder) {
        // A view that is not VISIBLE (invisible or gone) prunes its whole subtree. The indent is
        // never deepened, so nesting is not shown in the output.
        if (view.visibility != View.VISIBLE) return
        if (view is android.widget.TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            // Shows the text, or the hint in brackets when the text is empty, e.g. an empty field
            // with hint X prints "[X]".
            out.append(indent).append(if (view.text.isNotEmpty()) view.text else "[" + view.hint + "]").append('\n')
        }
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), indent, out) }
    }

    private fun show(name: String, activity: Activity) {
        val out = StringBuilder("== ${activity.javaClass.simpleName} ==\n")
        texts(activity.window.decorView, "  ", out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            out.append("  -- dialog --\n")
            texts(it.window!!.decorView, "    ", out)
        }
        println(out)
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from rejecting a zero width or height when the
        // window has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target/screens when it is
        // missing.
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved " + file.absolutePath)
    }
}
