package com.galretec.common.common;

import com.galretec.common.LibApp;
import com.galretec.common.utils.CacheDataUtil;

/**
 * The signed-in user's stored values.
 */
public class UserInfoMgr {

    /** The stored login token ("" when signed out). */
    public static String getToken() {
        return CacheDataUtil.getInstance().getToken(LibApp.getContext());
    }
}
