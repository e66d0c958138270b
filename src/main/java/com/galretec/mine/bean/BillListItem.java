/*
 * One bill entry: id, type, prefix, three money amounts, an info text and the creation time, all
 * held as strings.
 */
package com.galretec.mine.bean;

public class BillListItem {
    /**
     * Every field is null until its setter runs, so views must guard each getter before use.
     */
    private String id;
    private String type;
    private String prefix;
    /**
     * money, account_money and freeze_money are text, so sums and comparisons need parsing first;
     * compared as strings, "10.00" sorts before "9.00".
     */
    private String money;
    private String account_money;
    private String freeze_money;
    /**
     * Here info is a plain String, unlike the info payload object of reply wrappers such as
     * BillListData.
     */
    private String info;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
