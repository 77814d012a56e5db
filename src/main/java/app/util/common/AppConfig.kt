package app.util.common

import android.content.Context
import com.amap.api.location.AMapLocationClient

/** The app's location client. */
class AppConfig(context: Context) : AMapLocationClient(context)
