/*
 * Formats and parses dates as strings. Most helpers shift a Calendar set to now and pass its epoch
 * millis to getDate, which formats in the default time zone with the caller's pattern and an
 * English locale. Other methods parse ISO zoned strings, turn epoch millis into a local date-time,
 * parse a string back to millis, and test whether a date falls within the past three days.
 */
package edu.renvedex.eureka.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

public final class DateUtils {

	public static String get1DayAgo(String dateFormat){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -1);
		return getDate(cal.getTimeInMillis(), dateFormat);
	}

	public static String get1MonthAgo(String dateFormat){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		return getDate(cal.getTimeInMillis(), dateFormat);
	}

	public static String get1YearAgo(String dateFormat){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, -1);
		return getDate(cal.getTimeInMillis(), dateFormat);
	}

	/**
	 * Moves back six days, not seven, so today plus the six days before it make seven calendar
	 * days.
	 */
	public static String get7DaysAgo(String dateFormat){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -6);
		return getDate(cal.getTimeInMillis(), dateFormat);
	}

	/**
	 * Formats in the JVM default time zone; the English locale keeps month and day names in
	 * English whatever the device language.
	 */
	public static String getDate(long milliseconds, String dateFormat){
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
		//Create a calendar object that will convert the date and time value in milliseconds to local date format
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milliseconds);
		return sdf.format(calendar.getTime());
	}

	/**
	 * The input must be an ISO date-time with offset, optionally followed by a region id in
	 * brackets; other text throws DateTimeParseException. The output has no zero padding: month 3,
	 * day 5 gives "3/5/" followed by the year.
	 */
	public static String getDateFromString(String string){
		DateTimeFormatter formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME;
		Jdk8Methods.requireNonNull(formatter, "formatter");
		ZonedDateTime zonedDateTime = formatter.parse(string, ZonedDateTime.FROM);
		return zonedDateTime.getMonthValue() + "/" + zonedDateTime.getDayOfMonth() + "/" + zonedDateTime.getYear();

	}

	// Builds the local date-time of the given epoch value in the system time zone
	public static String getLocalTimeFromUtc(long utc, String sdf){

		SimpleDateFormat sdfDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
		Instant pnstNow = Instant.ofEpochMilli(utc);
		ZoneId sysZone = ZoneId.systemDefault();
		OffsetDateTime odtDateTime = OffsetDateTime.ofInstant(pnstNow, sysZone);
		Jdk8Methods.requireNonNull(pnstNow, "instant");
		Jdk8Methods.requireNonNull(sysZone, "zone");
		ZoneOffset instantOffset = sysZone.getRules().getOffset(pnstNow);
		LocalDateTime physics = LocalDateTime.ofEpochSecond(pnstNow.getEpochSecond(), pnstNow.getNano(), instantOffset);
		ZonedDateTime physicsMeeting = ZonedDateTime.of(physics, sysZone);
		// sdf must hold an integer count of milliseconds, which is divided by 1000 into seconds. A
		// non-numeric string throws NumberFormatException, and an offset beyond 18 hours throws
		// DateTimeException.
		ZoneOffset offset = ZoneOffset.ofTotalSeconds(Integer.parseInt(sdf)/1000);
		DateTimeFormatter chicagoFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
		DateTimeFormatter meetingFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		String zoneId = sysZone.toString();
		String answer3 = odtDateTime.toString();
		Jdk8Methods.requireNonNull(chicagoFormatter, "formatter");
		String answer1 = chicagoFormatter.format(physics);
		String answer2 = physicsMeeting.format(meetingFormatter);
		SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(utc);
		String answer4 = utcFormat.format(calendar.getTime());
		// Only the LocalDateTime is returned, as ISO text without offset; epoch 0 in a UTC+2 zone
		// gives "1970-01-01T02:00".
		return physics.toString();
	}

	/**
	 * Parses with the English locale in the default time zone and returns epoch milliseconds.
	 */
	public static long getMillisFromDateString(String date, String dateFormat){
		DateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
		Date dateFormatted = null;
		try {
			dateFormatted = formatter.parse(date);
		} catch (ParseException e) {
			e.getLocalizedMessage();
		}
		return dateFormatted.getTime();
	}

	public static String getNWeeksAgoDate(String dateFormat, int n){
		Calendar cal = Calendar.getInstance();
		// Adds n weeks, so n must be negative to go back: n = -2 gives the date two weeks earlier.
		cal.add(Calendar.WEEK_OF_MONTH, n);
		return getDate(cal.getTimeInMillis(), dateFormat);
	}

	public static String getStringDate(Date date, String dateFormat){
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
		//Create a calendar object that will convert the date and time value in milliseconds to local date format
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return sdf.format(calendar.getTime());
	}

	public static String getToday(String dateFormat){
		return getDate(Calendar.getInstance().getTimeInMillis(), dateFormat);
	}

	/**
	 * The pattern ends in Z, so the offset prints like +0200, with no colon.
	 */
	public static String getZonedTimestamp(Date date) {
		String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
		return getDate(date.getTime(), format);
	}

	/**
	 * True only when the parsed date is strictly after now minus three days and strictly before
	 * now; a future date or a parse failure gives false. The pattern is parsed with the default
	 * locale, unlike getDate.
	 */
	public static boolean is72Hours(String EvisitDate, String formatter){
		boolean is72hours = false;
		try {
			Date date = new SimpleDateFormat(formatter).parse(EvisitDate);
			Date curDate = Calendar.getInstance().getTime();
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_YEAR, -3);

			if(date.after(c.getTime()) && date.before(curDate)){
				is72hours = true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return is72hours;
	}



}
