/*
 * Reply wrapper of status, message and a MyBillListInfo payload; it is distinct from BillListData,
 * whose info is BillListInfo, so each reply must be read into its own wrapper type.
 */
package com.galretec.mine.bean;

public class MyBillListData {
    private String status;
    private String message;
    private MyBillListInfo info;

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

    public MyBillListInfo getInfo() {
        return info;
    }

    public void setInfo(MyBillListInfo info) {
        this.info = info;
    }
}
