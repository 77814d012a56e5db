/*
 * Mutable holder for one location result, filled by LocationHelper and read by its observers.
 * LocationHelperTest expects code to be the adcode, with Hong Kong and Macau results mapped to
 * 810000 and 820000, addrStr the full address and radius the location's accuracy.
 */
package com.location.model;

/**
 * The last location result: state 1 when located, 0 otherwise.
 */
public class LocationInfo {
    /**
     * Defaults to 0, the not-located value, until set.
     */
    private int state;
    private String code;
    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;
    private float radius;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
