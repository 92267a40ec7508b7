/*
 * Tests the weather tab against the server's forecast for Hangzhou, the timing of the start logo,
 * a reply with no data, and the pure helpers for relative time, lunar dates and city codes. Icons
 * are checked by the drawable resource each bitmap was decoded from. The failure test points the
 * proxy at a local HttpServer that answers every request with an empty weatherinfo object.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.test_periscopedemo.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.Content;
import utils.LocalCity;
import utils.Lunar;

@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest extends AppTest {
	@Test
	public void showsTheLocatedCitysWeatherThenHidesTheLogo() throws Exception {
		fix(HANGZHOU);
		long started = System.currentTimeMillis();
		MainActivity main = startMain();
		assertTrue(idleUntil(() -> main.findViewById(R.id.iv_logo).getVisibility() == View.GONE
				&& text(main, R.id.tv_weatherTime).length() > 0));
		// The logo may only go after at least 2 s, however fast the forecast arrives.
		assertTrue(System.currentTimeMillis() - started >= 2000);
		assertEquals("杭州", text(main, R.id.tv_cityName));
		// The expected date is built with the same helpers, so the check holds on any day.
		assertEquals(Content.getNowTime() + "  农历: " + new Lunar(Calendar.getInstance()), text(main, R.id.tv_time));
		assertEquals("12℃ 多云 东北风3级 湿度：72%", text(main, R.id.tv_temp) + " " + text(main, R.id.tv_style) + " "
				+ text(main, R.id.tv_wdAndws) + " " + text(main, R.id.tv_sd));
		// Only a single-digit minute count passes, meaning the forecast time must be under 10
		// minutes old.
		assertTrue(text(main, R.id.tv_weatherTime).matches("天气预报时间：\\d分钟 前"));
		int[] ids = { R.id.tv_toDay_tempTop, R.id.tv_toDay_tempBottom, R.id.tv_toDayStyle, R.id.tv_nextDay_tempTop,
				R.id.tv_nextDay_tempBottom, R.id.tv_nextDayStyle, R.id.tv_afterDay_tempTop,
				R.id.tv_afterDay_tempBottom, R.id.tv_afterDayStyle };
		StringBuilder days = new StringBuilder();
		for (int id : ids) {
			days.append(text(main, id)).append(' ');
		}
		assertEquals("15℃ 8℃ 多云 13℃ 9℃ 小雨 16℃ 6℃ 晴 ", days.toString());
		assertEquals(R.drawable.weather_duoyun, icon(main, R.id.iv_weatherStyle));
		assertEquals(R.drawable.weather_duoyun64, icon(main, R.id.iv_toDayStyle));
		assertEquals(R.drawable.weather_xiaoyu64, icon(main, R.id.iv_nextDayStyle));
		assertEquals(R.drawable.weather_qing64, icon(main, R.id.iv_afterDayStyle));
	}

	@Test
	public void hidesTheLogoWhenTheForecastComesAfterTheTimerStarted() throws Exception {
		fix(HANGZHOU);
		MainActivity main = startMain();
		// Nothing runs on the main looper during this sleep, so the fix and everything it posts
		// are handled only in the idles below.
		Thread.sleep(4000);
		assertTrue(idleUntil(() -> main.findViewById(R.id.iv_logo).getVisibility() == View.GONE));
	}

	@Test
	public void anIncompleteWeatherReplyIsTakenAsAFailure() throws Exception {
		AtomicInteger served = new AtomicInteger();
		HttpServer weather = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		weather.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			// Valid JSON that parses, but with every weather field missing.
			exchange.getResponseBody().write("{\"weatherinfo\":{}}".getBytes());
			exchange.close();
			served.incrementAndGet();
		});
		weather.start();
		System.setProperty("http.proxyPort", String.valueOf(weather.getAddress().getPort()));
		fix(HANGZHOU);
		MainActivity main = startMain();
		// Waits for two requests, then gives their replies a second and one more idle to be
		// handled.
		assertTrue(idleUntil(() -> served.get() == 2));
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		weather.stop(0);
		// All three texts must stay empty, so the joined string is just the two separating spaces.
		assertEquals("  ", text(main, R.id.tv_toDay_tempTop) + " " + text(main, R.id.tv_wdAndws) + " "
				+ text(main, R.id.tv_weatherTime));
	}

	private static int icon(MainActivity main, int id) {
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) main.findViewById(id)).getDrawable();
		return shadowOf(drawable.getBitmap()).getCreatedFromResId();
	}

	@Test
	public void timeAgoLunarDatesAndUnknownCities() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		// The format drops milliseconds, which can make the parsed time up to 999 ms later. The
		// extra second keeps the count at 5 rather than 4.
		assertEquals("5分钟", Content.getLastMsgTimeVsNowTime(format.format(new Date(now - 5 * 60000 - 1000))));
		assertEquals("3小时", Content.getLastMsgTimeVsNowTime(format.format(new Date(now - 3 * 3600000 - 1000))));
		// 50 h is 3000 minutes, and 3000 / 1440 = 2 whole days.
		assertEquals("2天", Content.getLastMsgTimeVsNowTime(format.format(new Date(now - 50 * 3600000L))));

		assertEquals("甲辰年正月初一", new Lunar(new GregorianCalendar(2024, Calendar.FEBRUARY, 10)).toString());
		assertEquals("甲辰年正月二十", new Lunar(new GregorianCalendar(2024, Calendar.FEBRUARY, 29)).toString());
		// In 2023 a leap month followed the second month, so IS_LEAP_MONTH is 1 and MONTH is 1,
		// giving 闰二月.
		assertEquals("癸卯年闰二月廿一", new Lunar(new GregorianCalendar(2023, Calendar.APRIL, 11)).toString());

		assertEquals("101210101", LocalCity.getCityIdByName("杭州"));
		// The keys carry no 市 suffix, so a full city name such as the fix's 杭州市 finds nothing.
		assertNull(LocalCity.getCityIdByName("杭州市"));
		assertNull(LocalCity.getCityIdByName("火星"));
	}
}
