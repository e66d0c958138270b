/*
 * Two callbacks, a click and a delete, each receiving a picture-library LocalMedia and its
 * position.
 */
package com.galretec.merchant.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnSellerCentreImageEditItemClickListener {
    void onItemClick(LocalMedia localMedia,int position);
    void onItemDelClick(LocalMedia localMedia,int position);
}
