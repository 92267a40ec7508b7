/* Stand-in for the Baidu location SDK, a location device that is not served: only the members this app calls. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() hands each registered listener, on the main looper, the fix that the system properties
 * location.latitude, location.longitude, location.radius, location.addr and location.city give.
 * Without location.latitude there is no fix and nothing is delivered; after stop() neither.
 */
public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Delivers one fix per start(), read from system properties and posted to the main looper. The
	 * real client locates the device and, with a scan span set, keeps reporting.
	 */
	public void start() {
		String latitude = System.getProperty("location.latitude");
		started = true;
		if (latitude == null) {
			return;
		}
		final BDLocation location = new BDLocation(Double.parseDouble(latitude),
				Double.parseDouble(System.getProperty("location.longitude", "0")),
				Float.parseFloat(System.getProperty("location.radius", "0")),
				System.getProperty("location.addr"), System.getProperty("location.city"));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					if (started) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}
}
