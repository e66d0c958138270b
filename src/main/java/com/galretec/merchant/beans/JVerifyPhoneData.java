/*
 * Wraps a phone-verification reply whose info is the nested Info class, which carries one phone
 * string.
 */
package com.galretec.merchant.beans;

public class JVerifyPhoneData {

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
     * A static class, so it needs no outer instance. Its simple name matches LoginData.Info, so
     * refer to it as JVerifyPhoneData.Info to keep the two apart.
     */
    public static class Info {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
