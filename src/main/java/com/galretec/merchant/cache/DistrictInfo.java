package com.galretec.merchant.cache;

/**
 * 区域选择结果: the province, city and county picked in the district choice screens. The
 * pickers write each level into the one shared instance, and the forms read it back when the
 * DistrictRefreshEvent (or its ET / settle-card variants) arrives.
 */
public class DistrictInfo {
    private static DistrictInfo districtInstance;

    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;

    private DistrictInfo() {
    }

    public static synchronized DistrictInfo getDistrictInstance() {
        if (districtInstance == null) {
            districtInstance = new DistrictInfo();
        }
        return districtInstance;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
