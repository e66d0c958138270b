/*
 * Carries a banner's thumb string, and is Serializable, so the whole object can go through Java
 * serialization.
 */
package com.galretec.common.base;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
