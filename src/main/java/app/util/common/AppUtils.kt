/*
 * Reads the app's own version name from the package manager; an absent one becomes an empty
 * string.
 */
package app.util.common

import com.app.base.ApplicationContext

object AppUtils {
    fun versionName(): String {
        val context = ApplicationContext.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
