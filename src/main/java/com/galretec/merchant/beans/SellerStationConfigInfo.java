/*
 * Bundles a list of ProvinceInfo areas, a list of IndustryParentInfo industries and a shop_rate
 * kept as text. The setters take ArrayList rather than List, so callers must pass that concrete
 * type; nothing is copied or checked.
 */
package com.galretec.merchant.beans;

import com.galretec.common.bean.ProvinceInfo;

import java.util.ArrayList;

public class SellerStationConfigInfo {
    private ArrayList<ProvinceInfo> areas;
    private ArrayList<IndustryParentInfo> industry;
    private String shop_rate;

    public String getShop_rate() {
        return shop_rate;
    }

    public void setShop_rate(String shop_rate) {
        this.shop_rate = shop_rate;
    }

    public ArrayList<IndustryParentInfo> getIndustry() {
        return industry;
    }

    public void setIndustry(ArrayList<IndustryParentInfo> industry) {
        this.industry = industry;
    }

    public ArrayList<ProvinceInfo> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<ProvinceInfo> areas) {
        this.areas = areas;
    }
}
