/*
 * Part of the stand-in API server (see StubServer): a member's messages (message/index.html,
 * message/info.html, mark read with message/read.html) and the system notices
 * (news/index.html, news/info.html).
 */
package com.galretec.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MessageRoutes {
    private static final Map<Store, MessageRoutes> STATES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A message to one member; status "0" unread, "1" read. */
    public static final class Message {
        public final String id;
        public final String phone;
        public final String title;
        public final String content;
        public final String time = LocalDateTime.now().format(TIME);
        public String status = "0";

        Message(String id, String phone, String title, String content) {
            this.id = id;
            this.phone = phone;
            this.title = title;
            this.content = content;
        }
    }

    public final Map<String, Message> messages = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> notices = new LinkedHashMap<>();
    private int nextId = 1;

    private MessageRoutes() {
    }

    /** The message state of a running server. */
    public static MessageRoutes of(StubServer s) {
        return STATES.get(s.store);
    }

    public synchronized Message send(Store.User to, String title, String content) {
        Message m = new Message(String.valueOf(nextId++), to.phone, title, content);
        messages.put(m.id, m);
        return m;
    }

    public synchronized Map<String, Object> notice(String title, String description, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", String.valueOf(nextId++));
        n.put("title", title);
        n.put("thumb", "");
        n.put("description", description);
        n.put("time", LocalDateTime.now().format(TIME));
        n.put("content", content);
        notices.put((String) n.get("id"), n);
        return n;
    }

    /** The member's unread messages. */
    public synchronized int unread(Store.User u) {
        int n = 0;
        for (Message m : messages.values()) {
            if (m.phone.equals(u.phone) && "0".equals(m.status)) n++;
        }
        return n;
    }

    /** The system notices, newest first. */
    public synchronized List<Map<String, Object>> newestNotices() {
        List<Map<String, Object>> rows = new ArrayList<>(notices.values());
        Collections.reverse(rows);
        return rows;
    }

    static void register(StubServer s) {
        MessageRoutes st = new MessageRoutes();
        STATES.put(s.store, st);

        s.route("message/index.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Message m : st.messages.values()) {
                    if (m.phone.equals(u.phone)) rows.add(0, row(m));
                }
                return c.page(rows);
            }
        });
        s.route("message/info.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                Message m = st.own(u, c.get("id"));
                m.status = "1";
                return row(m);
            }
        });
        s.route("message/read.html", c -> {
            Store.User u = c.user();
            synchronized (st) {
                List<Message> marked = new ArrayList<>();
                for (String id : c.require("ids", "请先选中未读消息").split(",")) marked.add(st.own(u, id.trim()));
                for (Message m : marked) m.status = "1";
                return null;
            }
        });

        s.route("news/index.html", c -> {
            synchronized (st) {
                return c.page(st.newestNotices());
            }
        });
        s.route("news/info.html", c -> {
            synchronized (st) {
                Map<String, Object> n = st.notices.get(c.get("id"));
                if (n == null) throw Reply.fail("0001", "公告不存在");
                return n;
            }
        });
    }

    private Message own(Store.User u, String id) throws Reply {
        Message m = messages.get(id);
        if (m == null || !m.phone.equals(u.phone)) throw Reply.fail("0001", "消息不存在");
        return m;
    }

    private static Map<String, Object> row(Message m) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", m.id);
        r.put("status", m.status);
        r.put("title", m.title);
        r.put("content", m.content);
        r.put("time", m.time);
        return r;
    }

}
