/*
 * Three callbacks, for a click, a delete and an edit, each receiving the same MyGoodsAddressItem;
 * implementers must provide all three.
 */
package com.galretec.merchant.interfaces;

import com.galretec.common.bean.MyGoodsAddressItem;

public interface OnMyGoodsAddressItemClickListener {
    void onItemClick(MyGoodsAddressItem myCollectMoneyItem);
    void onItemDeleteClick(MyGoodsAddressItem myCollectMoneyItem);
    void onItemEditClick(MyGoodsAddressItem myCollectMoneyItem);
}
