/*
 * Registers the home group's two activity routes with ARouter: ARouter$$Root$$kotlin maps group
 * "home" to this class, and loadInto puts one RouteMeta per path into the shared atlas, so
 * navigation by those paths resolves to the activity classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galretec.home.ui.NewMessageListActivity;
import com.galretec.home.ui.NewShopDetailsActivity;

import java.util.Map;

/** Routes of group "home" (Kotlin screens; see ARouter$$Root$$kotlin). */
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps the class-name case while the path stored in RouteMeta is lowercased,
        // and a map lookup matches the key string exactly.
        atlas.put("/home/ui/NewShopDetailsActivity", RouteMeta.build(RouteType.ACTIVITY,
                NewShopDetailsActivity.class, "/home/ui/newshopdetailsactivity", "home", null, -1, -2147483648));
        atlas.put("/home/ui/NewMessageListActivity", RouteMeta.build(RouteType.ACTIVITY,
                NewMessageListActivity.class, "/home/ui/newmessagelistactivity", "home", null, -1, -2147483648));
    }
}
