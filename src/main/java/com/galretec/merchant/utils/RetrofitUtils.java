/*
 * Builds one shared Retrofit client with 60-second timeouts, a Gson converter and an RxJava call
 * adapter; callers obtain it through getInstance and make service proxies with create. An
 * interceptor sends requests for the parcel-tracking host to a configurable server.
 */
package com.galretec.merchant.utils;

import com.galretec.common.utils.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 入口：接口以 AppConfig.baseCommonUrl 为根地址，返回 RxJava 的 Observable，JSON 由 Gson 解析。
 */
public class RetrofitUtils {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RetrofitUtils instance;

    private final Retrofit retrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                // The parcel-tracking service RetrofitService names by its full address is reached
                // through the setting "galretec.logistics" (by default the API server's stand-in).
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Requests to any other host pass through unchanged.
                    if (!"poll.kuaidi100.com".equals(request.url().host())) return chain.proceed(request);
                    // The property is read on every request, so it can change at runtime; a
                    // malformed value makes HttpUrl.get throw.
                    HttpUrl base = HttpUrl.get(System.getProperty("galretec.logistics", AppConfig.baseCommonUrl));
                    // Dropping the leading slash makes the path resolve under the base path, e.g.
                    // a base ending in /api/ and path /query give /api/query; method, headers and
                    // body are kept, the original query string is not.
                    return chain.proceed(request.newBuilder().url(base.resolve(request.url().encodedPath().substring(1))).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseCommonUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
