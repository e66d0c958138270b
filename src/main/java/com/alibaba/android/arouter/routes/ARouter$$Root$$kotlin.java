package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route table of the Kotlin screens that the code reaches by path. ARouter's processor sees
 * only Java classes here (kapt isn't run), so the groups it would write for them are written here.
 */
public class ARouter$$Root$$kotlin implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("mall", ARouter$$Group$$mall.class);
    }
}
