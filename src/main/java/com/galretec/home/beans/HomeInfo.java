/*
 * Groups the notices, version info, shop list, message count, member and industry list under one
 * object. Each field is a plain reference with a getter and setter; nothing is copied or checked,
 * so a list returned is the same object that was set.
 */
package com.galretec.home.beans;

import com.galretec.common.bean.HomeIndustry;
import com.galretec.common.bean.VersionInfo;

import java.util.List;

public class HomeInfo {
    private List<HomeNotice> notice;
    private VersionInfo version;
    private List<ShopInfo> shop;
    /**
     * The count is kept as a String, so callers must parse it, and it reads as null until set.
     */
    private String msg_count;
    private HomeMember member;
    private List<HomeIndustry> industry;

    public List<HomeNotice> getNotice() {
        return notice;
    }

    public void setNotice(List<HomeNotice> notice) {
        this.notice = notice;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }

    public List<ShopInfo> getShop() {
        return shop;
    }

    public void setShop(List<ShopInfo> shop) {
        this.shop = shop;
    }

    public String getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(String msg_count) {
        this.msg_count = msg_count;
    }

    public HomeMember getMember() {
        return member;
    }

    public void setMember(HomeMember member) {
        this.member = member;
    }

    public List<HomeIndustry> getIndustry() {
        return industry;
    }

    public void setIndustry(List<HomeIndustry> industry) {
        this.industry = industry;
    }
}
