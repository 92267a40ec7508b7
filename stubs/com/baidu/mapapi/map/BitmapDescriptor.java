/* Stand-in for the Baidu map SDK, a map renderer that is not served: it draws nothing and keeps what it is handed. */
package com.baidu.mapapi.map;

/** A marker icon, kept as the drawable resource it came from. */
public class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
