/*
 * Wraps the address list reply as status and message strings plus info, a List of
 * MyGoodsAddressItem entries; info stays null until a parser or setInfo assigns it.
 */
package com.galretec.common.bean;

import java.util.List;

/**
 * Reply of address/items.html: the signed-in user's delivery addresses.
 */
public class MyGoodsAddressListData {
    private String status;
    private String message;
    private List<MyGoodsAddressItem> info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MyGoodsAddressItem> getInfo() {
        return info;
    }

    public void setInfo(List<MyGoodsAddressItem> info) {
        this.info = info;
    }
}
