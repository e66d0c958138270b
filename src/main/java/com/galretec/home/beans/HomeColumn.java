/*
 * Plain holder for a shortcut's display name and int icon id; fields stay null and 0 until set,
 * and the setters do no checks.
 */
package com.galretec.home.beans;

/**
 * A fixed shortcut: its name and local icon.
 */
public class HomeColumn {
    private String columnName;
    private int iconId;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
