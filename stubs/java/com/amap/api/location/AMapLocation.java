/*
 * Stand-in for AMap location's result (com.amap.api:location needs a device): either a fix with
 * its reverse-geocoded address, or a non-zero error code with its reason.
 */
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String address;
    private final String cityCode;

    /** A successful fix, as the host hands it to AMapLocationClient.setHostFix. */
    public AMapLocation(double latitude, double longitude, String province, String city,
                        String district, String address, String cityCode) {
        this(LOCATION_SUCCESS, "success", latitude, longitude, province, city, district, address,
                cityCode);
    }

    /** A failed location: no position and no address. */
    AMapLocation(int errorCode, String errorInfo) {
        this(errorCode, errorInfo, 0, 0, "", "", "", "", "");
    }

    private AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                         String province, String city, String district, String address,
                         String cityCode) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.cityCode = cityCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }
}
