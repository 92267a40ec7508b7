/*
 * Checks the location tab. With no fix, tapping the centre button leaves the map without a status.
 * With the Hangzhou fix, the address text, the location layer, the marker and its four arrow icons
 * all match the fix, and the map is centred at zoom 16. After the map is moved away, a tap centres
 * it there again.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.example.test_periscopedemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest extends AppTest {
	@Test
	public void aFixShowsTheAddressAndMarksAndCentresTheMap() throws Exception {
		MainActivity noFix = startMain();
		noFix.findViewById(R.id.iBtn_custom).performClick();
		// This activity starts before fix is called, so its location client finds no
		// location.latitude and delivers nothing.
		assertNull(((MapView) noFix.findViewById(R.id.bmapview)).getMap().getMapStatus());

		fix(HANGZHOU);
		MainActivity main = startMain();
		assertTrue(idleUntil(() -> text(main, R.id.tv_addr).equals("定位地址：浙江省杭州市西湖区文三路")));
		BaiduMap map = ((MapView) main.findViewById(R.id.bmapview)).getMap();
		assertTrue(map.isMyLocationEnabled());
		Marker marker = map.getOverlays().get(0);
		assertEquals(30.2741, marker.position.latitude, 0);
		assertEquals(120.1551, marker.position.longitude, 0);
		int[] arrows = { R.drawable.location_arrows96, R.drawable.location_arrows72, R.drawable.location_arrows64,
				R.drawable.location_arrows48 };
		for (int i = 0; i < arrows.length; i++) {
			assertEquals(arrows[i], marker.icons.get(i).resourceId);
		}
		assertEquals(30.2741, map.getLocationData().latitude, 0);
		assertEquals(40f, map.getLocationData().accuracy, 0);
		assertCentredOnTheFix(map);

		// Moving to 0,0 at zoom 3 makes the second check prove that the tap recentres the map,
		// rather than passing on the earlier state.
		map.animateMapStatus(new MapStatus.Builder().target(new LatLng(0, 0)).zoom(3).build());
		main.findViewById(R.id.iBtn_custom).performClick();
		assertCentredOnTheFix(map);
	}

	private static void assertCentredOnTheFix(BaiduMap map) {
		assertEquals(30.2741, map.getMapStatus().target.latitude, 0);
		assertEquals(120.1551, map.getMapStatus().target.longitude, 0);
		assertEquals(16f, map.getMapStatus().zoom, 0);
	}
}
