/*
 * Two callbacks, a click and a delete, each receiving a SellerCentreImagesItem and its position in
 * the list.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.SellerCentreImagesItem;

public interface OnSellerCentreImageSeeItemClickListener {
    void onItemClick(SellerCentreImagesItem sellerCentreImagesItem, int position);
    void onItemDelClick(SellerCentreImagesItem sellerCentreImagesItem, int position);
}
