/*
 * Builds List<cls> as a runtime type so that Gson creates elements of cls rather than maps. A null
 * or empty json gives null.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonToolsClient {
	/** The list of T that a JSON array holds. */
	public static <T> List<T> getTLists(String json, Class<T> cls) {
		return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
	}
}
