package ixsalin;

import java.time.LocalTime;

/**
 * Names the local time of day: morning from 5:00, afternoon from 12:00, evening from 18:00 and
 * night from 22:00.
 */
public class DayBean {
	private DayBean() {
		// do nothing - can't create one
	}

	public static String getTimeOfDayAsString() {
		int hour = LocalTime.now().getHour();
		return hour < 5 || hour > 21 ? "night" : hour < 12 ? "morning" : hour < 18 ? "afternoon" : "evening";
	}
}
