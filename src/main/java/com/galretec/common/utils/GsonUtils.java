package com.galretec.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The shared Gson instance.
 */
public class GsonUtils {

    public static final Gson gson = new Gson();

    /** Serializes src as the given (possibly generic) type. */
    public static String getJson(Object src, Type type) {
        return gson.toJson(src, type);
    }
}
