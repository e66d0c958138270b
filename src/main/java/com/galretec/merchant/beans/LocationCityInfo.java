/*
 * Combines a hot list with a list of LocationCityCharacterInfo groups, each of which holds its own
 * city list. This gives a two-level structure.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class LocationCityInfo {

    private List<LocationHotCity> hot;

    private List<LocationCityCharacterInfo> list;

    public List<LocationHotCity> getHot() {
        return hot;
    }

    public void setHot(List<LocationHotCity> hot) {
        this.hot = hot;
    }

    public List<LocationCityCharacterInfo> getList() {
        return list;
    }

    public void setList(List<LocationCityCharacterInfo> list) {
        this.list = list;
    }
}
