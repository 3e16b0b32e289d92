/*
 * Robolectric test of the customer map, opened from the members page of the home screen, which
 * filters members by region and places them on a map. The helpers measure and lay out the screen,
 * the region list and the map at fixed pixel sizes, so that rows and touches have real bounds.
 * They pick regions through the tab-and-list selector and tap the map near its centre to read the
 * info window. The location text pairs the chosen region with its member count, so each pick is
 * checked through that text before the map is tapped.
 */
package com.veltevik.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.veltevik.AppTestCase;
import com.veltevik.R;
import com.veltevik.ui.customer.CustomerFragmentTwo;
import com.veltevik.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Members on a map, filtered by province, city and district, signed in as 王丽. */
public class CustomersMapTest extends AppTestCase {

    private static CustomersMapActivity openMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = signIn("13800000001", "123456");
        // The members page is found among the home screen's fragments by type; get() fails if none
        // is attached.
        Fragment members = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerFragmentTwo).findFirst().get();
        members.getView().findViewById(R.id.customer_map).performClick();
        CustomersMapActivity map = next(home, CustomersMapActivity.class);
        // An exact 480×800 measure and layout gives the views real bounds, which the list rows and
        // map touches depend on.
        map.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        map.getWindow().getDecorView().layout(0, 0, 480, 800);
        return map;
    }

    private static String location(CustomersMapActivity map) {
        return ((TextView) map.findViewById(R.id.tv_location)).getText().toString();
    }

    /** The names the region list shows for the selected tab. */
    private static List<String> regions(CustomersMapActivity map) {
        RecyclerView list = map.findViewById(R.id.recyclerview);
        // A height of 2000 pixels lets every region row be laid out as a child, since only
        // attached children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.itemTvTitle)).getText().toString());
        }
        return names;
    }

    private static void choose(CustomersMapActivity map, String region) {
        RecyclerView list = map.findViewById(R.id.recyclerview);
        // Lays out the list so that its rows exist before they are searched.
        regions(map);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.itemTvTitle);
            if (item.getText().toString().equals(region)) {
                item.performClick();
                idle();
                return;
            }
        }
        // Fails with the regions actually shown, so a missing name can be traced.
        throw new AssertionError(region + " not in " + regions(map));
    }

    private static void pick(CustomersMapActivity map, String... path) {
        tap(map, R.id.linear_arrow);
        assertTrue(map.findViewById(R.id.linear_address_select).isShown());
        ((TabLayout) map.findViewById(R.id.tlTabLayout)).getTabAt(0).select();
        idle();
        for (String region : path) {
            choose(map, region);
        }
        tap(map, R.id.tvSure);
    }

    /** Taps the map just above the point it is centred on, where the chosen region's members stand; the info window's name, once the geocoder has centred it. */
    private static String tapCentre(CustomersMapActivity map) {
        MapView view = map.findViewById(R.id.mapview);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 500);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (240, 240), ten pixels above the 250-pixel vertical centre of the
        // 480×500 map.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 240, 240, 0));
        idle();
        TextView name = map.findViewById(R.id.tv_shop_name);
        // Returns empty text while no info window exists, so the caller's waitFor keeps retrying.
        return name == null ? "" : name.getText().toString();
    }

    @Test
    public void showsMembersByRegion() {
        CustomersMapActivity map = openMap();
        // With no filter, all 17 members are counted, and the province list offers "不限" plus two
        // provinces.
        waitFor(() -> location(map).equals("区域 (17人)"));
        assertEquals(List.of("不限", "浙江省", "上海市"), regions(map));

        // the city tab before a province is chosen asks for the province first
        tap(map, R.id.linear_arrow);
        ((TabLayout) map.findViewById(R.id.tlTabLayout)).getTabAt(1).select();
        idle();
        // Choosing the city tab before any province gives a toast and an empty list; the arrow is
        // then tapped again before pick opens the selector anew.
        assertEquals("请您先选择省份", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), regions(map));
        tap(map, R.id.linear_arrow);

        pick(map, "浙江省", "杭州市", "上城区");
        waitFor(() -> location(map).equals("浙江省杭州市上城区 (1人)"));
        waitFor(() -> tapCentre(map).equals("姓名：陈静"));
        assertEquals("电话：13900000002", ((TextView) map.findViewById(R.id.tv_shop_phone)).getText().toString());
        assertEquals("地址：杭州市上城区解放路88号", ((TextView) map.findViewById(R.id.tv_shop_address)).getText().toString());

        // "不限" at the district level keeps the whole city.
        pick(map, "浙江省", "宁波市", "不限");
        waitFor(() -> location(map).equals("浙江省宁波市 (1人)"));
        waitFor(() -> tapCentre(map).equals("姓名：王磊"));

        pick(map, "浙江省", "杭州市", "不限");
        waitFor(() -> location(map).equals("浙江省杭州市 (15人)"));
        // "不限" at the province level returns to all members.
        pick(map, "不限");
        waitFor(() -> location(map).equals("区域 (17人)"));
    }
}
