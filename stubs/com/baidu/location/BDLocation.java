/* Stand-in for the Baidu location SDK, a location device that is not served: only the members this app calls. */
package com.baidu.location;

/** One fix: where, how precise, and its address. */
public class BDLocation {
	private final double latitude, longitude;
	private final float radius;
	private final String addrStr, city;

	public BDLocation(double latitude, double longitude, float radius, String addrStr, String city) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
		this.city = city;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}
}
