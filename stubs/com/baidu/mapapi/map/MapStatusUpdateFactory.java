/* Stand-in for the Baidu map SDK, a map renderer that is not served: it draws nothing and keeps what it is handed. */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
	/** The update that moves the map to the given status is that status itself here. */
	public static MapStatus newMapStatus(MapStatus mapStatus) {
		return mapStatus;
	}
}
