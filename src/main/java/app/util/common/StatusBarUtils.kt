/*
 * Adjusts an activity's status-bar spacing and icon colour through ImmersionBar.
 */
package app.util.common

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object StatusBarUtils {
    /** Pads the view's top by the status bar's height, so its content starts below the bar. */
    fun applyTopInset(activity: Activity, view: View) {
        // Adds to the current padding rather than replacing it, so calls stack: a top padding of 8
        // with a 24-pixel bar becomes 32, and a second call makes it 56.
        view.setPadding(view.paddingLeft, view.paddingTop + ImmersionBar.getStatusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    /** With light true, the status bar's icons and text are dark, for a light background. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        ImmersionBar.with(activity).statusBarDarkFont(light).init()
    }
}
