/*
 * Drives the splash screen end to end against the local backend. On first launch, the agreement
 * links must be fetched into SpUtils and a consent dialog must be shown, whose links go out as
 * view intents. Agreeing shows the iv_ani view, waits exactly 3000 ms on the main looper, then
 * starts MainActivity with type 1 and finishes, while a login token is still stored in the
 * background. Rejecting finishes without consent or a later start, stored consent skips the dialog
 * and swallows Back, and the baidu channel stores fixed agreement pages.
 */
package com.lq.mappilot.hanghang.ui.splash

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.config.common.Transformer
import com.garvetor.llpldf.MainActivity
import com.lq.mappilot.hanghang.R
import com.lq.mappilot.hanghang.idleUntil
import com.lq.mappilot.hanghang.launchApp
import com.lq.mappilot.hanghang.startBackend
import common.util.core.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityZsTest {
    /**
     * Prefix of every agreement link the tests expect; each assertion appends the page name, such
     * as privacy.html or user.html.
     */
    private val agreements = "https://h5.policy-host.example/protocol-config/xxdtdh/"

    /**
     * The backend must be listening before launch, because the splash screen's agreement and token
     * requests go to it.
     */
    @Before
    fun backend() = startBackend()

    /**
     * Delayed posts on Robolectric's paused main looper run only when its clock is advanced here.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun firstStartAsksConsentThenOpensMainScreenWithToken() {
        val splash = launchApp().get()
        // The agreement request completes off the main thread, so the test waits until
        // detailed_list_agreement is stored and then expects the privacy and SDK-list links to be
        // present too.
        idleUntil { SpUtils.getString("detailed_list_agreement").isNotEmpty() }
        assertEquals(agreements + "privacy.html", SpUtils.getString("privacy_agreement"))
        assertEquals(agreements + "sdk-list.html", SpUtils.getString("sdk_list_agreement"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_user_agreement).performClick()
        // Robolectric records started activities instead of running them, so the link's intent is
        // read back here and the splash screen stays in front.
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(agreements + "user.html", link.dataString)

        // Agreeing must record consent, close the dialog and show the animation view before any
        // navigation happens.
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(Transformer.isAgreed())
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.iv_ani).visibility)
        // After 2999 ms nothing has started, and the next millisecond starts MainActivity, so the
        // delay is exactly 3000 ms from the click.
        idleFor(2999)
        assertNull(shadowOf(splash).nextStartedActivity)
        idleFor(1)
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // A missing extra would read as the default 0 and fail this check for 1.
        assertEquals(1, main.getIntExtra("type", 0))
        assertTrue(splash.isFinishing)
        // The token request outlives the finished splash screen, and a non-empty login_token shows
        // that the /token reply was stored.
        idleUntil { SpUtils.getString("login_token").isNotEmpty() }
    }

    @Test
    fun rejectFinishesWithoutConsent() {
        val splash = launchApp().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reject).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(Transformer.isAgreed())
        // Advancing the full 3000 ms shows that no start of MainActivity is left queued after a
        // rejection.
        idleFor(3000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterStartSkipsDialogAndSwallowsBack() {
        // Storing consent before launch acts as a later start, so no dialog may appear at all.
        Transformer.setAgreed(true)
        val splash = launchApp().get()
        assertNull(ShadowDialog.getLatestDialog())
        // A true return for Back means the key was consumed. The splash screen keeps running until
        // its timer opens MainActivity.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(splash.isFinishing)
        idleFor(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun baiduChannelStoresTheFixedUrls() {
        val app = RuntimeEnvironment.getApplication()
        // Puts the channel into the installed package's meta-data before launch, so the app reads
        // UMENG_CHANNEL as baidu.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("UMENG_CHANNEL", "baidu")
        launchApp()
        // The links are checked straight after launch with no idling, so for this channel they
        // must be stored during setup rather than from the backend's agreement reply.
        assertEquals(
            "https://h5.policy-host.example/protocol-config/xxdtdh/d8de43a62ea0490198ac2521746ef073.html",
            SpUtils.getString("privacy_agreement")
        )
        assertTrue(SpUtils.getString("detailed_list_agreement").endsWith("30e43258fc7541edb9b37721a28d9364.html"))
    }
}
