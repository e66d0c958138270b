/*
 * Wraps a status string, a message string and a nested Info object whose only content is a token
 * string. A caller reaches the token through getInfo().getToken(), which fails with a
 * NullPointerException when info was never set.
 */
package com.galretec.merchant.beans;

/**
 * 注册、找回/修改密码等接口的返回
 */
public class RegisterUserData {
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
     * Static nested class, so an Info can be created and filled without any outer RegisterUserData
     * instance.
     */
    public static class Info {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
