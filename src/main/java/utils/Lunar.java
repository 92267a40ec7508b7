/*
 * The calendar's instant is converted once, at construction, into an ICU ChineseCalendar. toString
 * then builds the stem-branch year, the month name, and the day in the 初/十/廿 form.
 */
package utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/** A day's date in the Chinese lunar calendar, such as 丙午年冬月初八. */
public class Lunar {
	private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
	private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
	private static final String[] MONTHS = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };
	private static final String[] DAY_TENS = { "初", "十", "廿", "三" };
	private static final String DIGITS = "十一二三四五六七八九";
	private final ChineseCalendar chinese;

	public Lunar(Calendar calendar) {
		chinese = new ChineseCalendar(calendar.getTime());
	}

	@Override
	public String toString() {
		// ICU counts YEAR from 1 to 60, so subtracting 1 gives 0 to 59. For example, 41 becomes
		// 40: stem 40 % 10 = 0 is 甲 and branch 40 % 12 = 4 is 辰, giving 甲辰.
		int cycleYear = chinese.get(ChineseCalendar.YEAR) - 1;// 1 is 甲子
		int day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
		// The other days index DAY_TENS by the tens and DIGITS by the units: 21 gives 廿一 and 8
		// gives 初八.
		String dayName = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十"
				: DAY_TENS[day / 10] + DIGITS.charAt(day % 10);
		return "" + STEMS.charAt(cycleYear % 10) + BRANCHES.charAt(cycleYear % 12) + "年"
				+ (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
				+ MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月" + dayName;
	}
}
