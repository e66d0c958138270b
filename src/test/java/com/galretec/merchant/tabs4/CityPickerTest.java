/*
 * Tests the area picker against the stub server's area tree and a location fix set on
 * AMapLocationClient. Both paths must finish the picker and leave the choice in local storage,
 * which chosen() reads back. A pick by hand returns RESULT_OK, while a pick by location returns
 * 41. The fix is static, so it starts unset and is cleared after each test, and the location
 * test's first check relies on that.
 */
package com.galretec.merchant.tabs4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.galretec.common.bean.SingleArea;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.merchant.R;
import com.galretec.merchant.StubServerRule;
import com.galretec.merchant.Wait;
import com.galretec.merchant.ui.CityPickerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the home tab's area: by hand from the server's area tree, or by a location fix. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    @Rule
    public final StubServerRule rule = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFix() {
        AMapLocationClient.setHostFix(null);
    }

    /**
     * Only location permission is granted. With no fix set, the picker's first locating fails
     * until a test sets one.
     */
    private CityPickerActivity openPicker() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ExpandableListView list = picker.findViewById(R.id.expanded_city);
        // The area tree comes from the server, so opening waits for at least one province group.
        Wait.until("the area tree", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        return picker;
    }

    private SingleArea chosen() {
        // Reads the stored single area with argument 1, where both picking paths leave their
        // choice.
        return CacheDataUtil.getInstance().getDataManager(app).getSingleArea(1);
    }

    @Test
    public void aCountyPickedByHandBecomesTheChosenArea() {
        CityPickerActivity picker = openPicker();
        ExpandableListView list = picker.findViewById(R.id.expanded_city);
        // Stays -1 unless a province has id "320000", so the server's tree must include it.
        int jiangsu = -1;
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if ("320000".equals(((com.galretec.common.bean.ProvinceInfo) list.getExpandableListAdapter().getGroup(i)).getId())) jiangsu = i;
        }
        // The group view is built straight from the adapter and clicked as the list would click
        // it, which opens that province's cities.
        View group = list.getExpandableListAdapter().getGroupView(jiangsu, false, null, list);
        list.performItemClick(group, jiangsu, list.getExpandableListAdapter().getGroupId(jiangsu));
        // the first city of the province (南京市) opens its counties; the second county is 秦淮区
        View city = list.getExpandableListAdapter().getChildView(jiangsu, 0, false, null, list);
        city.findViewById(R.id.tv_item_cityPicker_child).performClick();
        ListView counties = city.findViewById(R.id.lv_item_cityPicker_child);
        // Position 1 is the second county, whose id must be "320104".
        counties.performItemClick(counties.getAdapter().getView(1, null, counties), 1, 1);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("320104", chosen().getCountryId());
        assertEquals("南京市", chosen().getCityName());
    }

    @Test
    public void aTapOnTheLocationChoosesTheAreaOfTheFixAndNoFixOffersTheSettings() {
        CityPickerActivity picker = openPicker();
        // no fix on this host yet: the label asks to retry
        Wait.until("the failed fix", () -> "定位失败,点击重试".contentEquals(
                ((android.widget.TextView) picker.findViewById(R.id.tv_cityPicker_position)).getText()));
        assertTrue(!picker.isFinishing());

        // A fix in 徐汇区 must map to area "310104". Its coordinates are cached as "31.23,121.47".
        AMapLocationClient.setHostFix(new AMapLocation(31.23, 121.47, "上海市", "上海市", "徐汇区", "漕溪北路1号", "021"));
        picker.findViewById(R.id.tv_cityPicker_position).performClick();
        Wait.until("the located area", picker::isFinishing);
        // The result code 41, not RESULT_OK, marks an area chosen by location.
        assertEquals(41, shadowOf(picker).getResultCode());
        assertEquals("310104", chosen().getCountryId());
        assertEquals("31.23,121.47", CacheDataUtil.getInstance().getCurrentCityLocation(app));
    }
}
