/*
 * Stand-in for the RxEasyHttp library (com.zhouyou.http), not served: only the members the app
 * calls.
 */
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Works out the full reply type (e.g. MyApiResult<UserBean>) from a proxy subclass. */
final class ProxyTypes {
    private ProxyTypes() {
    }

    /** The type argument that subclass passes at position index to base, or null. */
    static Type typeArgument(Class<?> subclass, Class<?> base, int index) {
        for (Class<?> c = subclass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == base) {
                return ((ParameterizedType) superType).getActualTypeArguments()[index];
            }
        }
        return null;
    }

    /** The result class the proxy names (ApiResult when it names none) wrapped around dataType. */
    static Type resultType(Class<?> proxyClass, Class<?> proxyBase, Type dataType) {
        Type resultArgument = typeArgument(proxyClass, proxyBase, 0);
        Class<?> resultClass = ApiResult.class;
        if (resultArgument instanceof ParameterizedType) {
            resultClass = (Class<?>) ((ParameterizedType) resultArgument).getRawType();
        } else if (resultArgument instanceof Class) {
            return resultArgument;
        }
        if (dataType == null || !(dataType instanceof Class || dataType instanceof ParameterizedType)) {
            dataType = Object.class;
        }
        return TypeToken.getParameterized(resultClass, dataType).getType();
    }
}
