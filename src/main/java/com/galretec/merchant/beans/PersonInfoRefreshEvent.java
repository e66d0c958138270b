/*
 * Carries an int userFieldType that is meant to be one of the constants 1 or 2. The setter accepts
 * any int, and the field defaults to 0.
 */
package com.galretec.merchant.beans;

public class PersonInfoRefreshEvent {

    public static final int Type_MOBILE_Phone = 1;
    public static final int Type_MOBILE_Portrait = 2;
    private int userFieldType;

    public int getUserFieldType() {
        return userFieldType;
    }

    public void setUserFieldType(int userFieldType) {
        this.userFieldType = userFieldType;
    }
}
