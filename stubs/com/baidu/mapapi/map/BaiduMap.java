/* Stand-in for the Baidu map SDK, a map renderer that is not served: it draws nothing and keeps what it is handed. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Keeps the map's state so that a run can read it back. */
public class BaiduMap {
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private final List<Marker> overlays = new ArrayList<Marker>();
	private MapStatus mapStatus;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public MyLocationData getLocationData() {
		return myLocationData;
	}

	public Marker addOverlay(OverlayOptions options) {
		Marker marker = new Marker((MarkerOptions) options, overlays);
		overlays.add(marker);
		return marker;
	}

	public List<Marker> getOverlays() {
		return overlays;
	}

	/**
	 * Sets the status at once; the SDK takes a MapStatusUpdate and animates the map to it.
	 */
	public void animateMapStatus(MapStatus update) {
		mapStatus = update;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}
}
