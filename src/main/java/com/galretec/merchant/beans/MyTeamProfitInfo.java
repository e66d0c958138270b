/*
 * Holds one team profit row as a name, a time and a profit amount, all kept as Strings.
 */
package com.galretec.merchant.beans;

public class MyTeamProfitInfo {

    private String name;

    private String time;

    /**
     * A String, so any total needs this value parsed first.
     */
    private String profit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
