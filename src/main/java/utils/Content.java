/*
 * Gives two static text helpers plus two instance methods that turn a weather word into a decoded
 * icon. The icon methods need an instance because decoding reads the context's resources. The icon
 * table is filled once when the class loads and is only read afterwards. Both icon methods share
 * one lookup that picks from each pair by index.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.test_periscopedemo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Dates and weather icons for the weather tab. */
public class Content {
	/** A weather word and its icons: the large one and the 64 px one. */
	private static final Map<String, int[]> WEATHER_ICONS = new HashMap<String, int[]>();
	static {
		WEATHER_ICONS.put("晴", new int[] { R.drawable.weather_qing, R.drawable.weather_qing64 });
		WEATHER_ICONS.put("多云", new int[] { R.drawable.weather_duoyun, R.drawable.weather_duoyun64 });
		WEATHER_ICONS.put("多云转阵雨", new int[] { R.drawable.weather_duoyunzhuanzhenyu, R.drawable.weather_duoyunzhuanzhenyu64 });
		WEATHER_ICONS.put("阴转阵雨", new int[] { R.drawable.weather_yingzhuazhenyu, R.drawable.weather_yingzhuazhenyu64 });
		WEATHER_ICONS.put("小雨", new int[] { R.drawable.weather_xiaoyu, R.drawable.weather_xiaoyu64 });
		WEATHER_ICONS.put("大雨", new int[] { R.drawable.weather_dayu, R.drawable.weather_dayu64 });
		WEATHER_ICONS.put("雷阵雨", new int[] { R.drawable.weather_leiyu, R.drawable.weather_leiyu64 });
		WEATHER_ICONS.put("雪", new int[] { R.drawable.weather_xue, R.drawable.weather_xue64 });
	}
	private final Context context;

	public Content(Context context) {
		this.context = context;
	}

	/** Today's date, such as 2026年12月16日. */
	public static String getNowTime() {
		// A new SimpleDateFormat on each call, since that class keeps state while formatting. The
		// fixed locale keeps the output the same whatever the device's locale is.
		return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
	}

	/** The large icon for a weather word, or null for a word without one. */
	public Bitmap getBitmap2String(String weather) {
		return icon(weather, 0);
	}

	/** The 64 px icon for a weather word, or null for a word without one. */
	public Bitmap getBitmap2String64(String weather) {
		return icon(weather, 1);
	}

	/**
	 * size 0 picks the large icon and 1 the 64 px one. A word must equal a key exactly, so 多云转晴 or
	 * a word with extra spaces gives null rather than a nearby icon.
	 */
	private Bitmap icon(String weather, int size) {
		int[] icons = WEATHER_ICONS.get(weather);
		return icons == null ? null : BitmapFactory.decodeResource(context.getResources(), icons[size]);
	}

	/**
	 * How long ago a "yyyy-MM-dd HH:mm:ss" time was: "5分钟" under an hour, "3小时" under a day,
	 * else "2天"; an unreadable time gives "".
	 */
	public static String getLastMsgTimeVsNowTime(String time) {
		Date last;
		try {
			last = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
		} catch (ParseException e) {
			return "";
		}
		// Whole minutes, truncated: 5 min 59 s ago gives 5. A time in the future gives a negative
		// count, which is under 60 and so comes out as minutes.
		long minutes = (System.currentTimeMillis() - last.getTime()) / 60000;
		if (minutes < 60) {
			return minutes + "分钟";
		}
		if (minutes < 24 * 60) {
			return minutes / 60 + "小时";
		}
		// Each unit is truncated, never rounded. For example, 50 hours is 3000 minutes, which is
		// not under 1440, and 3000 / 1440 = 2 gives 2天.
		return minutes / (24 * 60) + "天";
	}
}
