/*
 * Models a mall category as a tree. Each node has an id, a name, an image string, an int icon id
 * and a child list of the same type, so categories can nest to any depth. Because the class is
 * Serializable, serializing a node also serializes its whole child list, and ArrayList and each
 * child node are serializable.
 */
package com.galretec.common.base;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A mall category. iconID is a local drawable, shown when image is empty.
 */
public class MallCategoryClassA implements Serializable {
    private String id;
    private String name;
    private String image;
    private int iconID;
    private ArrayList<MallCategoryClassA> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public ArrayList<MallCategoryClassA> getChild() {
        return child;
    }

    public void setChild(ArrayList<MallCategoryClassA> child) {
        this.child = child;
    }
}
