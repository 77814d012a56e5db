/*
 * Routes string reads and writes to the sp_utils preferences file through SpHelper, opening a new
 * wrapper on every call.
 */
package common.util.core

import app.util.common.SpHelper

/**
 * The app's default preferences; an unset key reads as "".
 */
object SpUtils {
    private fun prefs() = SpHelper.getInstance("sp_utils")

    fun putString(key: String, value: String?) {
        prefs().put(key, value)
    }

    fun getString(key: String): String = prefs().getString(key) ?: ""
}
