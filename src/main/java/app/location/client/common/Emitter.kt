package app.location.client.common

import com.amap.api.location.AMapLocationListener

/** Takes each location the client reports. */
fun interface Emitter : AMapLocationListener
