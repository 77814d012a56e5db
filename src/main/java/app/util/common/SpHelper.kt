/*
 * Wraps one private SharedPreferences file, reached through ApplicationContext, for boolean and
 * string reads and writes; getInstance makes a new wrapper per call. Writes use apply, so later
 * reads see them at once while the disk write follows in the background.
 */
package app.util.common

import android.content.Context
import com.app.base.ApplicationContext

/**
 * One SharedPreferences file of the application, by name.
 */
class SpHelper private constructor(name: String) {
    /**
     * Throws if ApplicationContext has not been set yet.
     */
    private val prefs = ApplicationContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        fun getInstance(name: String): SpHelper = SpHelper(name)
    }
}
