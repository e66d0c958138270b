package com.galretec.merchant.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * JSON 字符串转为 type 所指的对象
     */
    public static <T> T getObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 对象按 type 转为 JSON 字符串
     */
    public static String getJson(Object object, Type type) {
        return gson.toJson(object, type);
    }
}
