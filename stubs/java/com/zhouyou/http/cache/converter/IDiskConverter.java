/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.cache.converter;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/** Reads and writes cached values. */
public interface IDiskConverter {
    <T> T load(InputStream source, Type type);

    boolean writer(OutputStream sink, Object data);
}
