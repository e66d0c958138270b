package com.galretec.common.router;

/**
 * ARouter paths of screens opened by path constant.
 */
public class RouterPath {

    /** The store list with industry filters (extras "typeId", "level"). */
    public static final String SHOP_ACTIVITY_ALL_SHOPS_LIST = "/app/ui/NearbyStoresActivity";

    /** The goods detail screen, which reads the extra "goods_id". */
    public static final String PRODUCT_ACTIVITY_GOODS_DETAIL = "/app/ui/MallGoodsDetailActivity";
}
