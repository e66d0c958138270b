/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.ApiResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the request through OkHttp on an io thread with EasyHttp's headers, timeouts and retries
 * (for network errors), parses the body with Gson into the proxy's reply type, and delivers its
 * data on the main thread. A reply whose isOk() is false is an error carrying its message.
 */
public abstract class BaseRequest {
    private static final Gson GSON = new Gson();
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    protected final String url;

    public BaseRequest(String url) {
        this.url = url;
    }

    /** Finishes the builder, which already has the url and headers, with the method and body. */
    protected abstract Request buildRequest(Request.Builder builder);

    public <T> Observable<T> execute(Type type) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(type) {
        });
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(clazz) {
        });
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {
        });
    }

    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return call(proxy.getType());
    }

    /** Calls onSuccess with the data (null when the reply has none) or onError. */
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final CallBack<T> callBack = proxy.getCallBack();
        Observable<T> observable = call(proxy.getType());
        return observable.subscribeWith(new DisposableObserver<T>() {
            private boolean delivered;

            @Override
            public void onNext(T data) {
                delivered = true;
                callBack.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onComplete() {
                if (!delivered) callBack.onSuccess(null);
            }
        });
    }

    private <T> Observable<T> call(final Type resultType) {
        final EasyHttp config = EasyHttp.getInstance();
        Observable<T> observable = Observable.create(emitter -> {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : config.getCommonHeaders().headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            Call call = config.getOkHttpClient().newCall(buildRequest(builder));
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                ApiResult<T> result = GSON.fromJson(body.string(), resultType);
                if (result == null) {
                    throw new IOException("Empty reply");
                }
                if (!result.isOk()) {
                    throw new IllegalStateException(result.getMsg());
                }
                if (result.getData() != null) {
                    emitter.onNext(result.getData());
                }
                emitter.onComplete();
            } catch (Exception e) {
                // A cancelled call fails here too; tryOnError drops it once disposed.
                emitter.tryOnError(e);
            }
        });
        final int retryCount = config.getRetryCount();
        final int retryDelay = config.getRetryDelay();
        return observable
                .retryWhen(errors -> {
                    AtomicInteger tries = new AtomicInteger();
                    return errors.flatMap(e -> e instanceof IOException && tries.incrementAndGet() <= retryCount
                            ? Observable.timer(retryDelay, TimeUnit.MILLISECONDS, Schedulers.io())
                            : Observable.<Long>error(e));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD);
    }
}
