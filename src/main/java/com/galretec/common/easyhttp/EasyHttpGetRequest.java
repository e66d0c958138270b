/*
 * Extends the EasyHttp GetRequest so that responses are unwrapped through EasyHttpApiResult and
 * callback requests can be tracked. with() takes the Disposable list returned by getRequestList()
 * on a BaseActivity or BaseFragment, and execute(CallBack) adds each new Disposable to that list.
 */
package com.galretec.common.easyhttp;

import com.galretec.common.base.view.BaseActivity;
import com.galretec.common.base.view.BaseFragment;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EasyHttpGetRequest extends GetRequest {
    private ArrayList<Disposable> requestList;

    public EasyHttpGetRequest(String url) {
        super(url);
    }

    /**
     * Must be called before execute(CallBack) to have an effect; any other object, or null, leaves
     * requestList null.
     */
    public EasyHttpGetRequest with(Object object) {
        if (object instanceof BaseActivity) {
            requestList = ((BaseActivity) object).getRequestList();
        }else if(object instanceof BaseFragment){
            requestList = ((BaseFragment) object).getRequestList();
        }
        return this;
    }

    @Override
    public <T> Observable<T> execute(final Type type) {
        // The trailing {} creates an anonymous subclass, which records EasyHttpApiResult<T> as its
        // generic superclass where reflection can read it.
        return super.execute(new CallClazzProxy<EasyHttpApiResult<T>, T>(type) {
        });
    }

    @Override
    public <T> Observable<T> execute(final Class<T> clazz) {
        return super.execute(new CallClazzProxy<EasyHttpApiResult<T>, T>(clazz) {
        });
    }

    @Override
    public <T> Disposable execute(final CallBack<T> callBack) {
        Disposable disposable = super.execute(new CallBackProxy<EasyHttpApiResult<T>, T>(callBack) {
        });
        // Only the callback form is tracked; the Observable forms return without touching
        // requestList.
        if (requestList != null) {
            requestList.add(disposable);
        }
        return disposable;
    }
}
