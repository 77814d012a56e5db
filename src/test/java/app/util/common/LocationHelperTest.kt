/*
 * Drives LocationHelper through its real start path, HasOne.onPrivacyAgreed, with a location
 * preset on AMapLocationClient, and records what the helper hands its observers. It checks how a
 * location maps onto LocationInfo, the Hong Kong and Macau codes, state 0 on error or empty
 * adcode, and that destroying the client drops an undelivered location.
 */
package app.util.common

import android.os.Looper
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.location.model.LocationInfo
import com.lq.mappilot.hanghang.R
import com.lq.mappilot.hanghang.launchApp
import com.lq.mappilot.hanghang.startBackend
import com.navapp.core.HasOne
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {
    private var seen: LocationInfo? = null

    @Before
    fun observe() {
        // Registered before each test; every notification copies the helper's current LocationInfo
        // into seen.
        LocationHelper.getInstance().addLocationObserver { helper, _ -> seen = (helper as LocationHelper).mLocationInfo }
    }

    private fun fix(city: String, adCode: String) = AMapLocation("gps").apply {
        latitude = 22.28
        longitude = 114.16
        accuracy = 35f
        this.city = city
        address = city + "某路1号"
        this.adCode = adCode
    }

    /** Starts the client as the app does once privacy is agreed, and lets the fix arrive. */
    private fun locate(location: AMapLocation): LocationInfo? {
        AMapLocationClient.setFix(location)
        // Cleared first so a location that never arrives shows as null, not as an earlier result.
        seen = null
        HasOne.getInstance().onPrivacyAgreed()
        // The location reaches observers through the main looper, so seen stays unchanged until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun agreeingOnTheSplashLocatesOnce() {
        startBackend()
        AMapLocationClient.setFix(fix("杭州市", "330106"))
        launchApp()
        // Tapping Agree in the launch's privacy dialog is what starts locating here; there is no
        // direct start call.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = seen!!
        assertEquals(1, info.state)
        assertEquals("330106", info.code)
        assertEquals(22.28, info.latitude, 0.0)
        assertEquals(114.16, info.longitude, 0.0)
        assertEquals("杭州市", info.city)
        assertEquals("杭州市某路1号", info.addrStr)
        assertEquals(35f, info.radius, 0f)
    }

    @Test
    fun hongKongAndMacauGetTheirFixedCodes() {
        // An adcode inside either region is replaced by the region's code: 810001 gives 810000 and
        // 820002 gives 820000.
        assertEquals("810000", locate(fix("香港特别行政区", "810001"))!!.code)
        assertEquals("820000", locate(fix("澳门特别行政区", "820002"))!!.code)
    }

    @Test
    fun errorOrEmptyAdcodeGivesStateZero() {
        assertEquals(0, locate(fix("杭州市", ""))!!.state)
        assertEquals(1, locate(fix("杭州市", "330106"))!!.state)
        val error = AMapLocation("gps").apply {
            errorCode = 12
            errorInfo = "no permission"
        }
        assertEquals(0, locate(error)!!.state)
    }

    @Test
    fun destroyDropsThePendingFixAndALaterStartLocatesAgain() {
        AMapLocationClient.setFix(fix("杭州市", "330106"))
        seen = null
        HasOne.getInstance().onPrivacyAgreed()
        // Destroy runs before the looper is idled, so the already-queued location must never reach
        // the observer.
        LocationHelper.getInstance().destroyLocation()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(seen)
        assertEquals("330106", locate(fix("杭州市", "330106"))!!.code)
    }
}
