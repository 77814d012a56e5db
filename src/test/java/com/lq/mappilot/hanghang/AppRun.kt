/*
 * Helpers that let tests run the whole app under Robolectric. startBackend brings up the local
 * server on the port taken from the app's api_base_url string. launchApp resolves the launcher
 * intent, and start builds that activity through Robolectric's setup, which runs create, start,
 * resume and visible in order. Work finished by other threads only reaches the paused main looper
 * through idleUntil, and dump prints a view tree for inspection.
 */
package com.lq.mappilot.hanghang

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StubBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI

/** Starts the stub backend at the app's api_base_url, as a run of the app needs it. */
fun startBackend() {
    // Only the port of the URL is used. StubBackend.start ignores calls once a server exists, so
    // calling this before every test keeps the first server.
    StubBackend.start(URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)
}

/** Starts the manifest's launcher activity, as Android does when the app's icon is tapped. */
fun launchApp(): ActivityController<out Activity> {
    val app = RuntimeEnvironment.getApplication()
    // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, and
    // the !! then fails the test at once.
    return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Starts the activity that the intent names, as Android does. */
@Suppress("UNCHECKED_CAST")
fun start(intent: android.content.Intent): ActivityController<out Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

/** Runs the main looper until the condition holds, for work that other threads finish. */
fun idleUntil(condition: () -> Boolean) {
    // The 10-second deadline turns a condition that never holds into an IllegalStateException
    // "timed out" rather than a hung test.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeping gives other threads time to post their results, and idle runs what they posted
        // to the paused main looper, so each recheck sees the latest batch.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The view tree, one view a line, with each text. */
fun dump(view: View, indent: String = ""): String {
    // Only positive ids are looked up as resource entry names. View.NO_ID (-1) prints no name.
    val id = if (view.id > 0) " #" + view.resources.getResourceEntryName(view.id) else ""
    val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
    // Each level of children is indented by two more spaces. For example, a FrameLayout holding a
    // TextView with id title and text Hi prints "FrameLayout" and then "  TextView #title \"Hi\"".
    val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { dump(group.getChildAt(it), "$indent  ") } } ?: ""
    return "$indent${view.javaClass.simpleName}$id$text\n$children"
}
