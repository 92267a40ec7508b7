/* Stand-in for the Baidu map SDK, a map renderer that is not served: it draws nothing and keeps what it is handed. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A marker on the map: its point and its icons, until it is removed. */
public class Marker {
	public final LatLng position;
	public final List<BitmapDescriptor> icons;
	private final List<Marker> overlays;

	Marker(MarkerOptions options, List<Marker> overlays) {
		this.position = options.position;
		this.icons = options.icons;
		this.overlays = overlays;
	}

	public void remove() {
		overlays.remove(this);
	}
}
