/*
 * Posts three messages without waiting for any, so each fragment handles its message later on its
 * handler's thread. All three static myHandler fields must be set before the first fix arrives, or
 * the call throws.
 */
package ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Hands each fix to the three tabs: the city to WeatherFragment (what = 1), the fix to
 * LocationFragment (what = 0), and a nudge to MeFragment (what = 0) to send the address.
 */
public class MyLocationListener implements BDLocationListener {
	@Override
	public void onReceiveLocation(BDLocation location) {
		WeatherFragment.myHandler.obtainMessage(1, location.getCity()).sendToTarget();
		LocationFragment.myHandler.obtainMessage(0, location).sendToTarget();
		MeFragment.myHandler.obtainMessage(0).sendToTarget();
	}
}
