/* Stand-in for the Baidu map SDK, a map renderer that is not served: it draws nothing and keeps what it is handed. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerOptions extends OverlayOptions {
	LatLng position;
	ArrayList<BitmapDescriptor> icons;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
		this.icons = icons;
		return this;
	}

	/**
	 * zIndex and period are ignored here, while the SDK uses them for drawing order and for how
	 * often an animated marker changes icon.
	 */
	public MarkerOptions zIndex(int zIndex) {
		return this;
	}

	public MarkerOptions period(int period) {
		return this;
	}
}
