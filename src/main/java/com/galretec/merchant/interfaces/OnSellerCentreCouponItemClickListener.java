/*
 * Three callbacks, for an item click, a main click and a transform click, each receiving the same
 * SellerCentreCouponItem; implementers must provide all three.
 */
package com.galretec.merchant.interfaces;

import com.galretec.merchant.beans.SellerCentreCouponItem;

public interface OnSellerCentreCouponItemClickListener {
    void onItemClick(SellerCentreCouponItem sellerCentreCouponItem);
    void onItemMainClick(SellerCentreCouponItem sellerCentreCouponItem);
    void onItemTransformClick(SellerCentreCouponItem sellerCentreCouponItem);

}
