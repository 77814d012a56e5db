/*
 * Forwards to DeviceUtil for the app's persisted device id.
 */
package app.util.common

import common.util.core.DeviceUtil

object DeviceUtils {
    fun deviceId(): String = DeviceUtil.getUniqueDeviceId()
}
