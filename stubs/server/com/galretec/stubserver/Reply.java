/* Part of the stand-in API server (see StubServer): a reply other than plain success. */
package com.galretec.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Reply extends Exception {
    final String status;
    final Object info;

    public Reply(String status, String message, Object info) {
        super(message, null, false, false);
        this.status = status;
        this.info = info;
    }

    /** A refusal: status code and the message the app shows. */
    public static Reply fail(String status, String message) {
        return new Reply(status, message, null);
    }

    /** A missing or expired token. */
    public static Reply expired() {
        return fail("0002", "登录已过期，请重新登录");
    }

    static Map<String, Object> envelope(String status, String message, Object info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (info != null) m.put("info", info);
        return m;
    }
}
