/*
 * Wraps a materiel order list reply whose nested Info holds an int page and a list of
 * MaterielOrderItem entries.
 */
package com.galretec.merchant.beans;

import java.util.List;

public class MaterielOrderData {

    private String status;

    private String message;

    private Info info;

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

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * A static class, so it can be created without a MaterielOrderData instance.
     */
    public static class Info {

        /**
         * An int here, unlike the String page in CollectMoneyInfo and MaterielInfo, so it reads 0
         * when never set.
         */
        private int page;

        /**
         * Null until setList is called.
         */
        private List<MaterielOrderItem> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public List<MaterielOrderItem> getList() {
            return list;
        }

        public void setList(List<MaterielOrderItem> list) {
            this.list = list;
        }
    }
}
