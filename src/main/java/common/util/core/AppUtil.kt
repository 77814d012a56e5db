/*
 * Reads one manifest meta-data string of the app itself; it is null when the application declares
 * no meta-data or not that key.
 */
package common.util.core

import android.content.Context
import android.content.pm.PackageManager

object AppUtil {
    /** The UMENG_CHANNEL meta-data of the manifest's application. */
    fun getUmengChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL")
}
