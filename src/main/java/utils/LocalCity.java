/*
 * Loads citycode.properties from this class's package on the first lookup and keeps it for all
 * later calls. synchronized makes that first load happen once even when threads race.
 */
package utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** The weather service's city codes, from citycode.properties (city name without 市 = code). */
public class LocalCity {
	private static Properties cityIds;

	/** The city code for a name such as 杭州, or null for a name it doesn't know. */
	public static synchronized String getCityIdByName(String name) {
		if (cityIds == null) {
			cityIds = new Properties();
			try (InputStreamReader in = new InputStreamReader(
					LocalCity.class.getResourceAsStream("citycode.properties"), StandardCharsets.UTF_8)) {
				cityIds.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		// Names are matched exactly, so 杭州市 gives null.
		return cityIds.getProperty(name);
	}
}
