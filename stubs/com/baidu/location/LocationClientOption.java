/* Stand-in for the Baidu location SDK, a location device that is not served: only the members this app calls. */
package com.baidu.location;

/** The request settings; the stand-in device takes them and locates the same way whatever they say. */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	/**
	 * Every setter here ignores its argument, unlike the real SDK, where they shape how it
	 * locates.
	 */
	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int span) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setOpenGps(boolean open) {
	}

	public void setLocationNotify(boolean notify) {
	}

	public void setIsNeedLocationDescribe(boolean need) {
	}

	public void setIsNeedLocationPoiList(boolean need) {
	}

	public void setIgnoreKillProcess(boolean ignore) {
	}

	public void SetIgnoreCacheException(boolean ignore) {
	}

	public void setEnableSimulateGps(boolean enable) {
	}
}
