/*
 * Holds three lists of strings, one each for qq_service, wx_service and tel_service. The getters
 * return the stored lists themselves, not copies. A list stays null until it is set.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class CustomerServiceInfo {

    /**
     * Each list may hold several entries for its channel, or none.
     */
    private List<String> qq_service;

    private List<String> wx_service;

    private List<String> tel_service;

    public List<String> getQq_service() {
        return qq_service;
    }

    public void setQq_service(List<String> qq_service) {
        this.qq_service = qq_service;
    }

    public List<String> getWx_service() {
        return wx_service;
    }

    public void setWx_service(List<String> wx_service) {
        this.wx_service = wx_service;
    }

    public List<String> getTel_service() {
        return tel_service;
    }

    public void setTel_service(List<String> tel_service) {
        this.tel_service = tel_service;
    }
}
