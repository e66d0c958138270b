/*
 * Registers the mall group's one activity route, which ARouter$$Root$$kotlin reaches through group
 * "mall".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galretec.mall.ui.NewMallGoodsDetailsActivity;

import java.util.Map;

/** Routes of group "mall" (Kotlin screens; see ARouter$$Root$$kotlin). */
public class ARouter$$Group$$mall implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The lookup key keeps its case, while the stored path is lowercased.
        atlas.put("/mall/ui/NewMallGoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY,
                NewMallGoodsDetailsActivity.class, "/mall/ui/newmallgoodsdetailsactivity", "mall", null, -1, -2147483648));
    }
}
