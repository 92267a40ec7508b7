/*
 * A plain holder with one getter and setter per field and no checks of any kind. Every value stays
 * the text it was set to, so temperatures and humidity are never parsed or range-checked here. A
 * field that was never set reads as null. Callers must treat that null as possible, because the
 * same class carries both a forecast day and the current conditions, and each kind sets only its
 * own fields.
 */
package vo;

/**
 * One day's forecast (lowtemp, toptemp, weather) or the current conditions (temp, wind, windfl,
 * sd, gxtime), as WeatherFragment parses them from the weather service.
 */
public class Weather {
	private String lowtemp;
	private String toptemp;
	private String weather;
	private String temp;
	private String wind;
	private String windfl;
	private String sd;
	private String gxtime;

	public String getLowtemp() {
		return lowtemp;
	}

	public void setLowtemp(String lowtemp) {
		this.lowtemp = lowtemp;
	}

	public String getToptemp() {
		return toptemp;
	}

	public void setToptemp(String toptemp) {
		this.toptemp = toptemp;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getTemp() {
		return temp;
	}

	public void setTemp(String temp) {
		this.temp = temp;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public String getWindfl() {
		return windfl;
	}

	public void setWindfl(String windfl) {
		this.windfl = windfl;
	}

	public String getSd() {
		return sd;
	}

	public void setSd(String sd) {
		this.sd = sd;
	}

	public String getGxtime() {
		return gxtime;
	}

	public void setGxtime(String gxtime) {
		this.gxtime = gxtime;
	}
}
