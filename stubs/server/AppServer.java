/*
 * Replacement for the app's server (/web/LoginServlet) and the weather service
 * (/weatherinfo/GetMoreWeather), neither of which can be had here: a small working server on this
 * machine. Users and the addresses they send are kept in memory; the weather comes from
 * weather.properties beside this file. The app's URLs stay as written: the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT) sends its requests here, served by their path.
 * Run: java stubs/server/AppServer.java [port] [weather file]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AppServer {
	private static final String[] FORECAST_KEYS = { "temp1", "weather1", "temp2", "weather2", "temp3", "weather3" };
	private static final String[] NOW_KEYS = { "temp", "WD", "WS", "SD" };
	private final HttpServer server;
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, List<String[]>> addresses = new HashMap<String, List<String[]>>();
	private final Properties weather = new Properties();
	/** When the weather reports were issued: when the server started. */
	private final String reportTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

	/** Starts serving on 127.0.0.1:port (0 for any free port). */
	public AppServer(int port, String weatherFile) throws IOException {
		try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(weatherFile)),
				StandardCharsets.UTF_8)) {
			weather.load(in);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/web/LoginServlet", exchange -> {
			Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			answer(exchange, 200, loginServlet(form));
		});
		server.createContext("/weatherinfo/GetMoreWeather", exchange -> {
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			String json = weather(query.get("cityCode"), "1".equals(query.get("weatherType")) ? NOW_KEYS : FORECAST_KEYS);
			answer(exchange, json == null ? 404 : 200, json == null ? "no weather for city code " + query.get("cityCode") : json);
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String loginServlet(Map<String, String> form) {
		String userName = form.get("userName");
		String style = String.valueOf(form.get("style"));
		switch (style) {
		case "register":
			if (passwords.containsKey(userName)) {
				return "用户已存在";
			}
			passwords.put(userName, form.get("psw"));
			return "添加用户成功";
		case "login":
			if (!passwords.containsKey(userName)) {
				return "用户不存在";
			}
			return passwords.get(userName).equals(form.get("psw")) ? "成功登录" : "密码不正确";
		case "address":
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			addresses.computeIfAbsent(userName, name -> new ArrayList<String[]>()).add(new String[] { form.get("addr"), time });
			return "地址已保存";
		case "getAddr":
			StringBuilder json = new StringBuilder("[");
			for (String[] address : addresses.getOrDefault(userName, new ArrayList<String[]>())) {
				json.append(json.length() > 1 ? "," : "").append("{\"addr\":").append(quote(address[0]))
						.append(",\"time\":").append(quote(address[1])).append("}");
			}
			return json.append("]").toString();
		default:
			return "未知请求：" + style;
		}
	}

	/** {"weatherinfo":{...}} with the given fields of a city, or null when there is no data for it. */
	private String weather(String cityCode, String[] keys) {
		StringBuilder json = new StringBuilder("{\"weatherinfo\":{");
		for (String key : keys) {
			String value = weather.getProperty(cityCode + "." + key);
			if (value == null) {
				return null;
			}
			json.append(quote(key)).append(":").append(quote(value)).append(",");
		}
		if (keys == NOW_KEYS) {
			json.append("\"time\":").append(quote(reportTime)).append(",");
		}
		return json.deleteCharAt(json.length() - 1).append("}}").toString();
	}

	private static String quote(String value) {
		return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> fields = new HashMap<String, String>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type",
				(text.startsWith("{") || text.startsWith("[") ? "application/json" : "text/plain") + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8328,
				args.length > 1 ? args[1] : "stubs/server/weather.properties");
		System.out.println("AppServer on 127.0.0.1:" + server.getPort()
				+ "; point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.getPort());
	}
}
