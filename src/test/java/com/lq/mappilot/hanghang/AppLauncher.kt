/*
 * Runs as a test so the whole launch happens in one JVM without a device; dump, startBackend,
 * launchApp and start are test helpers of this package.
 */
package com.lq.mappilot.hanghang

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the app under Robolectric (the README's start command): the stub backend, then the
 * launcher, whose screen and privacy dialog are printed; Agree is tapped and, 3 s later, the main
 * screen is printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        startBackend()
        val splash = launchApp().get()
        println("== ${splash.javaClass.name}\n" + dump(splash.window.decorView))
        val dialog = ShadowDialog.getLatestDialog()
        println("== privacy dialog\n" + dump(dialog.window!!.decorView))
        dialog.findViewById<android.view.View>(R.id.tv_agree).performClick()
        // Runs main-looper tasks due within the next 3 s, which lets the splash move on to the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // Robolectric only records started activities, so the splash's intent is launched here to
        // get the main screen.
        val main = start(shadowOf(splash).nextStartedActivity).get()
        println("== ${main.javaClass.name}\n" + dump(main.window.decorView))
    }
}
