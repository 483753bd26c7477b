package com.pelvano.wfwh

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvano.wfwh.network.Url
import com.zt.commonlib.utils.SpUtil
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ShopRoutes
import standin.StandInServer

/** Runs the app against the stand-in server; the server's store starts from the seed for each class. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val PHONE = "13800138000"
        const val PASSWORD = "123456"

        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** Every server setting points at the stand-in server and its upload host, as the start does. */
    @Before
    fun pointAtServer() {
        Url.baseUrl = server.baseUrl()
        Url.webUrl = server.baseUrl()
        Url.uploadUrl = ShopRoutes.of(server).uploadUrl()
    }

    /** Signs the seeded owner in, as a login would: a live session on the server, its ids stored. */
    fun signIn() {
        val sessionId = "test-session"
        server.store.sessions[sessionId] = 10001L
        SpUtil.encode("userId", 10001L)
        SpUtil.encode("sessionId", sessionId)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialogs that are showing, newest first, or "" when none shows. */
    fun dialogText(): String = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).reversed()
        .joinToString(" ") { texts(it.window!!.decorView).joinToString(" ") }
}
