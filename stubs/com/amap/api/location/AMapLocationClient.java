package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (the SDK is not served here, and there is no
 * location device): each start reports, on the main looper, the fix that the run set with
 * setFix, or an error fix while none is set. Stopping before the report drops it.
 */
public class AMapLocationClient {
    private static AMapLocation fix;

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The fix that later starts report, as the device would find it. */
    public static void setFix(AMapLocation location) {
        fix = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The stand-in reports one fix per start, whatever the option says. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(fix != null ? fix : noFix());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation noFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(4);
        location.setErrorInfo("no fix");
        return location;
    }
}
