/*
 * Keeps one random UUID in SpUtils as the device id, creating it on first demand.
 */
package common.util.core

import java.util.UUID

object DeviceUtil {
    /** Made once, then kept, so every later call gives the same id. */
    @Synchronized
    fun getUniqueDeviceId(): String {
        val id = SpUtils.getString("unique_device_id")
        if (id.isNotEmpty()) return id
        return UUID.randomUUID().toString().also { SpUtils.putString("unique_device_id", it) }
    }
}
