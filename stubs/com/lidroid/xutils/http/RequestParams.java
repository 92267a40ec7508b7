/* Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: only the members this app calls. */
package com.lidroid.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The body parameters of a request, sent as a UTF-8 form. */
public class RequestParams {
	private final Map<String, String> bodyParams = new LinkedHashMap<String, String>();

	public void addBodyParameter(String name, String value) {
		// Adding a name a second time replaces its value here, whereas xUtils keeps every pair in
		// a list and sends them all.
		bodyParams.put(name, value);
	}

	public Map<String, String> getBodyParams() {
		return bodyParams;
	}
}
