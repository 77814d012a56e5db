/*
 * Keeps one app-wide AMap location client and passes its results on through java.util.Observable.
 * initLocation sets up the client for a single high-accuracy fix that includes the address. The
 * listener writes each outcome into the shared mLocationInfo, notifies the registered observers
 * and stops the client. The main-looper handler can force state 0 or 1 and notify again, and
 * destroyLocation swaps in a fresh client while keeping the observers and mLocationInfo.
 */
package app.util.common

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.app.base.ApplicationContext
import com.location.model.LocationInfo
import java.util.Observable
import java.util.Observer
import kotlin.LazyThreadSafetyMode

/**
 * mLocationInfo is one object reused for every result, and failures only set state 0, so observers
 * still see the coordinates, code and address of the last successful fix.
 */
class LocationHelper() : Observable() {
    lateinit var mLocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption
    val mLocationInfo = LocationInfo()

    /**
     * Runs once per fix: error code 0 with a non-empty adCode gives state 1 and fresh fields, and
     * any other result gives state 0; a null location notifies nobody but still stops the client.
     */
    val mLocationListener: AMapLocationListener = AMapLocationListener { location: AMapLocation? ->
        if (location != null) {
            if (location.getErrorCode() == 0) {
                Log.e(
                    "LocationUtils", "province:" + location.getLatitude() + "=city:" + location.getLongitude() + "=district" + location.getAddress()
                )
                // An empty getAdCode() reports state 0 even though the error code is 0.
                if (TextUtils.isEmpty(location.getAdCode())) {
                    mLocationInfo.setState(0)
                    // java.util.Observable only delivers notifyObservers after setChanged, so each
                    // branch pairs the two calls.
                    setChanged()
                    notifyObservers()
                } else {
                    val city: String = location.getCity()!!
                    // 香港、澳门使用固定的行政区划代码
                    when {
                        // For example, a city of 香港特别行政区 contains 香港, so the code becomes 810000
                        // whatever getAdCode returned.
                        city.contains("香港") -> {
                            mLocationInfo.setState(1)
                            mLocationInfo.setCode("810000")
                        }

                        location.getCity()!!.contains("澳门") -> {
                            mLocationInfo.setState(1)
                            mLocationInfo.setCode("820000")
                        }

                        else -> {
                            mLocationInfo.setState(1)
                            mLocationInfo.setCode(location.getAdCode())
                        }
                    }
                    mLocationInfo.setLatitude(location.getLatitude())
                    mLocationInfo.setLongitude(location.getLongitude())
                    mLocationInfo.setCity(location.getCity())
                    mLocationInfo.setAddrStr(location.getAddress())
                    mLocationInfo.setRadius(location.getAccuracy())

                    setChanged()
                    notifyObservers()
                }

            } else { // 定位失败
                Log.e(
                    "LocationUtils", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo()
                )
                mLocationInfo.setState(0)
                setChanged()
                notifyObservers()

            }
        }
        if (mLocationClient != null) {
            // Stopping here ends the request after its first callback.
            mLocationClient.stopLocation()
        }
    }

    /**
     * The client exists from construction, so the first getInstance call needs
     * ApplicationContext.getContext() to be ready.
     */
    init {
        initLocation()
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationHelper() }

        fun getInstance(): LocationHelper {
            return lazyInstance.value
        }

        /**
         * Messages with what 1 or 2 set state 0 or 1 on the singleton and notify observers on the
         * main thread without touching the other fields; other what values are ignored but still
         * reported as handled.
         */
        val handler = Handler(
                Looper.getMainLooper(),
                Handler.Callback { msg ->

                    when (msg.what) {
                        1 -> {
                            getInstance().apply {
                                mLocationInfo.setState(0)
                                setChanged()
                                notifyObservers()
                            }
                        }

                        2 -> {
                            getInstance().apply {
                                mLocationInfo.setState(1)
                                setChanged()
                                notifyObservers()
                            }
                        }
                    }
                    true
                }
            )
    }

    fun initLocation() {
        mLocationClient = AMapLocationClient(ApplicationContext.getContext())
        mLocationClient.setLocationListener(
            mLocationListener
        )

        //初始化AMapLocationClientOption对象
        mLocationOption =
            AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        )
        mLocationOption.setNeedAddress(true)
        // Each start gives one result rather than periodic updates.
        mLocationOption.setOnceLocation(true)

        mLocationOption.setOnceLocationLatest(true)

        mLocationOption.setHttpTimeOut(10000)

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(
            mLocationOption
        )
    }

    /**
     * 注册用于更新位置的回调处理类
     * @param observer
     */
    fun addLocationObserver(observer: Observer) {
        // java.util.Observable skips an observer that is already registered, so repeated calls do
        // not cause duplicate notifications.
        addObserver(observer)
    }

    /**
     * The client is destroyed and a fresh one takes its place, since the cached instance stays and
     * later getInstance calls locate through it.
     */
    fun destroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation()
            // After onDestroy the old client is no longer used, so initLocation rebuilds it with
            // the same listener and options before any later request.
            mLocationClient.onDestroy()
            initLocation()
        }
    }
}
