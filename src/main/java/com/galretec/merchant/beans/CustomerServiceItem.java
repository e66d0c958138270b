/*
 * Describes one contact entry as an int connectType plus a value string and a name string.
 * connectType defaults to 0 until it is set, and the two strings default to null.
 */
package com.galretec.merchant.beans;

public class CustomerServiceItem {

    /**
     * Only this field is numeric; the meaning of each value is not defined in this class.
     */
    private int connectType;

    private String connectValue;

    private String connectName;

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getConnectValue() {
        return connectValue;
    }

    public void setConnectValue(String connectValue) {
        this.connectValue = connectValue;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }
}
