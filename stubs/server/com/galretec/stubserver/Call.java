/* Part of the stand-in API server (see StubServer): one request's parameters and uploads. */
package com.galretec.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Store store;

    private Call(Store store) {
        this.store = store;
    }

    static Call parse(HttpExchange ex, byte[] body, Store store) {
        Call call = new Call(store);
        call.params.putAll(StubServer.parseQuery(ex.getRequestURI().getRawQuery()));
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            call.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            call.params.putAll(StubServer.parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        String header = ex.getRequestHeaders().getFirst("token");
        if (!call.params.containsKey("token") && header != null) call.params.put("token", header);
        return call;
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A parameter, or "" when absent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The page the call asks for ("page", from 1; 1 when absent or not a number). */
    public int pageNumber() {
        try {
            return Math.max(1, Integer.parseInt(get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The call's page of the rows, ten a page: {page: how many pages, list: that page's rows}. */
    public Map<String, Object> page(List<?> rows) {
        int from = Math.min(rows.size(), (pageNumber() - 1) * 10);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("page", String.valueOf((rows.size() + 9) / 10));
        info.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
        return info;
    }

    /** A parameter that must be there, else the call is refused with the message. */
    public String require(String name, String message) throws Reply {
        String v = get(name);
        if (v.isEmpty()) throw Reply.fail("0001", message);
        return v;
    }

    /** The signed-in user of the call's token; "0002" when the token is missing or expired. */
    public Store.User user() throws Reply {
        Store.User u = store.userByToken(get("token"));
        if (u == null) throw Reply.expired();
        return u;
    }
}
