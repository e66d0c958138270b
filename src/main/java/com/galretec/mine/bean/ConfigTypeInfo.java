/*
 * Holds three String-to-String maps, msg_type, points_type and money_type, behind plain getters
 * and setters with no checks.
 */
package com.galretec.mine.bean;

import java.util.Map;

public class ConfigTypeInfo {

    private Map<String,String> msg_type;
    private Map<String,String> points_type;
    private Map<String,String> money_type;

    public Map<String,String> getMsg_type() {
        return msg_type;
    }

    /**
     * The setter keeps the caller's own map, not a copy, so later changes to it show through the
     * getter; each map is null until set.
     */
    public void setMsg_type(Map<String,String>msg_type) {
        this.msg_type = msg_type;
    }

    public Map<String,String> getPoints_type() {
        return points_type;
    }

    public void setPoints_type(Map<String,String> points_type) {
        this.points_type = points_type;
    }

    public Map<String,String> getMoney_type() {
        return money_type;
    }

    public void setMoney_type(Map<String,String>  money_type) {
        this.money_type = money_type;
    }
}
