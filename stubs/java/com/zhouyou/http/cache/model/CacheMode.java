/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.cache.model;

/** How replies are cached; this stand-in keeps no cache. */
public enum CacheMode {
    NO_CACHE
}
