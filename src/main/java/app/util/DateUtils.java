/*
 * Static date helpers built on Calendar and SimpleDateFormat that convert between strings, Date
 * objects and epoch milliseconds, and that give current-date parts, month offsets, month lengths
 * and rough duration text. Several methods store a new SimpleDateFormat in the shared static
 * formatter field just before using it. The month-offset helpers likewise replace the shared
 * static calendar field on each call. Parse failures become null, 0, false or "" instead of
 * exceptions reaching the caller.
 */
package app.util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Replaced by a fresh, shifted Calendar in each month-offset helper, so it holds whatever the
     * most recent such call computed.
     */
    public static Calendar calendar;
    /**
     * Not reused between calls: each method that uses it first assigns a new instance built from
     * that method's own pattern.
     */
    private static SimpleDateFormat formatter;
    /**
     * One shared instance, used by isToday to parse its input.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String MONTH_DAY_TIME_CN_PATTERN = "MM月dd日 HH:mm";
    public static String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static String YEAR_MONTH_DAY_CN_PATTERN = "yyyy年MM月dd日";
    public static String MONTH_DAY_SLASH_TIME_PATTERN = "MM/dd HH:mm";
    public static String COMPACT_DATE_PATTERN = "yyyyMMdd";
    public static String COMPACT_DATE_HOUR_PATTERN = "yyyyMMddHH";
    public static String COMPACT_DATE_MINUTE_PATTERN = "yyyyMMddHHmm";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String DAY_PATTERN = "dd";
    public static String MONTH_PATTERN = "MM";
    public static String YEAR_PATTERN = "yyyy";
    public static String SLASH_DATE_PATTERN = "yyyy/MM/dd";
    public static String MONTH_DAY_PATTERN = "MM/dd";
    public static String MONTH_DAY_CN_PATTERN = "MM月dd日";
    public static String YEAR_MONTH_DOT_PATTERN = "yyyy.MM";
    public static String TIME_PATTERN = "HH:mm";
    public static String TIME_SECONDS_PATTERN = "HH:mm:ss";

    public static String SLASH_DATETIME_PATTERN = "yyyy/MM/dd HH:mm:ss";
    public static String MINUTE_SECOND_PATTERN = "mm:ss";
    /**
     * Gives each thread its own yyyy-MM-dd formatter; isToday uses it to print both the input date
     * and now before comparing them.
     */
    private static final ThreadLocal<SimpleDateFormat> THREAD_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>(){
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Calendar.MONTH is 0-based, so the +1 yields 1 to 12.
     */
    public static int getCurrentMonth(){
        return Calendar.getInstance().get(Calendar.MONTH)+1;
    }
    public static int getCurrentYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * The month is padded to two digits, so month 3 gives the current year followed by "-03".
     */
    public static String getCurrentYearMonth(){
        String month;
        if(getCurrentMonth()<10){
            month = "0"+getCurrentMonth();
        }else{
            month = getCurrentMonth()+"";
        }
        return getCurrentYear()+"-"+month;
    }

    /**
     * Values of 9 or less get a leading zero (7 gives "07"), and larger values print unchanged (12
     * gives "12").
     */
    public static String padZero(int v){
        return String.valueOf(v > 9? v:"0"+v);
    }

    /**
     * 判断指定时间与当前时间是否是同一天
     */
    public static boolean isToday(String date){
        // A parse failure prints the stack trace and leaves d null, so the method returns false.
        Date d = null;
        try {
            d = DATE_FORMAT.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date now=new Date();
        boolean sameDay=false;
        if(d!=null){
            // Both dates are printed as yyyy-MM-dd, so only year, month and day are compared and
            // any time of day is ignored.
            sameDay=THREAD_DATE_FORMAT.get().format(now).equals(THREAD_DATE_FORMAT.get().format(d));
        }
        return sameDay;
    }

    /**
     * Formats the instant with the pattern, then parses it back, which drops every field the
     * pattern lacks; with "yyyy-MM-dd" the result is local midnight of that day. The parse step
     * returns null on failure, so the declared ParseException does not come from it.
     */
    public static Date normalizeMillis(final long millis, final String pattern) throws ParseException {
        return parseDateOrNull(formatDate(new Date(millis), pattern), pattern);
    }

    /**
     * Uses Locale.CHINA, and returns null when the text does not match the pattern.
     */
    public static Date parseDate(String date, String pattern){
        Date result = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            result = sdf.parse(date);
        } catch (ParseException e) {
            result = null;
        }
        return result;
    }
    /**
     * Catches every Throwable, so any failure yields 0, which cannot be told apart from the epoch
     * itself.
     */
    private static long parseMillis(String value, String pattern) {
        long result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            result = sdf.parse(value).getTime();
        } catch (Throwable t) {
            result = 0;
        }
        return result;
    }

    /**
     * hasTime true parses "yyyy-MM-dd HH:mm"; false parses "yyyy-MM-dd".
     */
    public static long parseMillisByMode(final String value, final boolean hasTime) {
        return parseMillis(value, selectPattern(hasTime));
    }

    private static String selectPattern(final boolean hasTime) {
        return hasTime ? MINUTE_PATTERN : DATE_PATTERN;
    }

    /**
     * Uses the default locale, and only a ParseException is turned into 0.
     */
    public static long parseMillisOrZero(String value, String pattern) {
        long result = 0;
        formatter = new SimpleDateFormat(pattern);
        try {
            result = formatter.parse(value).getTime();
        } catch (ParseException e) {
            result = 0;
        }
        return result;
    }

    /**
     * Shares the static formatter, and returns null on a ParseException.
     */
    public static Date parseDateOrNull(String value, String pattern) {
        Date result = null;
        formatter = new SimpleDateFormat(pattern);
        try {
            result = formatter.parse(value);
        } catch (ParseException e) {
            result = null;
        }
        return result;
    }

    public static String normalizeDefaultDate(String date) {
        String result = "";
        // Null, empty or unparsable input returns "". Otherwise the date is reparsed and reprinted,
        // so single-digit months and days come back zero-padded.
        if (!TextUtils.isEmpty(date)) {
            formatter = new SimpleDateFormat(DATE_PATTERN);
            Date tempDate = null;
            try {
                tempDate = formatter.parse(date);
            } catch (ParseException e) {
                tempDate = null;
            }
            if (tempDate != null) {
                result = formatter.format(tempDate);
            }
        }
        return result;
    }

    /**
     * Works like normalizeDefaultDate but with a caller-chosen pattern; the same formatter both
     * parses and reprints, so the output always follows the pattern.
     */
    public static String normalizeDate(String date, String pattern) {
        String result = "";
        if (!TextUtils.isEmpty(date)) {
            formatter = new SimpleDateFormat(pattern);
            Date temp = null;
            try {
                temp = formatter.parse(date);
            } catch (ParseException e) {
                temp = null;
            }
            if (temp != null) {
                result = formatter.format(temp);
            }
        }
        return result;
    }

    /**
     * Formats in the device's default locale and time zone.
     */
    public static String formatMillis(long millis, String pattern) {
        Date date = new Date(millis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static boolean contains(String content, String part) {
        boolean matched = false;
        // part is matched as literal text, not as a pattern. content must not be null.
        if (content.contains(part)) {
            matched = true;
        }
        return matched;
    }

    /**
     * Integer division truncates, so any fraction of a second is dropped.
     */
    public static long currentUnixSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String formatNow(String pattern) {
        formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date());
    }

    /**
     * @return String型当前日期yyyyMMdd .
     */
    public static String getCurrentDateCompact() {
        // Builds yyyyMMdd by hand with the same padding rules as formatCompactDate, padding month
        // 5 and day 7 to "05" and "07".
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DATE);
        String result = "" + year;
        result += month < 10 ? "0" + month : month;
        result += day < 10 ? "0" + day : day;
        return result;
    }

    /**
     * @return String型日期 yyyyMMdd .
     */
    public static String formatCompactDate(int year, int month, int day) {
        // month is 1-based and unchecked. Only month and day are padded; the year is printed as
        // given.
        String result = "" + year;
        result += month < 10 ? "0" + month : month;
        result += day < 10 ? "0" + day : day;
        return result;
    }

    /**
     * Returns the unpadded month number from 1 to 12; Calendar.add carries into the year, so in
     * January it gives "12".
     */
    public static String getLastMonth() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    /**
     * Steps back monthCount + 1 months, so 0 matches getLastMonth; in month 3 with monthCount 2 it
     * lands on the previous December and gives "12".
     */
    public static String getMonthsAgo(int monthCount) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -(monthCount+1));
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    /**
     * The year and the unpadded month are joined directly, so months 1 to 9 give one fewer
     * character than months 10 to 12.
     */
    public static String getLastMonthYearMonth() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return String.valueOf(calendar.get(Calendar.YEAR)) + String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    /**
     * Differs from the current year only when the current month is January.
     */
    public static String getLastMonthYear() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    /**
     * The year after stepping back monthCount + 1 months, matching the month from getMonthsAgo for
     * the same count.
     */
    public static String getYearMonthsAgo(int monthCount) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -(monthCount+1));
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    /**
     * In December the add carries into the next year, so the result is "1".
     */
    public static String getNextMonth() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    /**
     * Steps forward monthCount + 1 months, so 0 matches getNextMonth.
     */
    public static String getMonthsAhead(int monthCount) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthCount+1);
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }
    public static String getNextMonthYear() {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    /**
     * The year after stepping forward monthCount + 1 months, matching getMonthsAhead for the same
     * count.
     */
    public static String getYearMonthsAhead(int monthCount) {
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthCount+1);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }
    public static int getDaysInCurrentMonth() {
        // The current month's last day number, 28 to 31.
        return Calendar.getInstance().getActualMaximum(Calendar.DATE);
    }

    /**
     * 获取某个月最后一天
     *
     * @param year  年
     * @param month 月
     * @return 最后一天
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Day 1 first, so today's day cannot spill the month change into the next month.
        cal.set(Calendar.DATE, 1);
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);
        //直接使用最大值
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));

        // Prints yyyy-MM-dd, so February of a leap year ends in "-02-29".
        SimpleDateFormat s=new SimpleDateFormat("yyyy-MM-dd");
        return s.format(cal.getTime());
    }

    /**
     * @return int 指定月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        // Sets day 1, then rolls DATE back by one; roll wraps within the same month instead of
        // moving to the previous one, so the result is that month's last day, for example 28 for
        // February of a non-leap year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * @return int 当前的日期
     */
    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DATE);
    }



    /**
     * Strictly more than 24 hours; exactly one day returns false.
     */
    public static boolean isOverOneDay(long millis) {
        return millis > DAY_MILLIS;
    }

    /**
     * Picks the largest unit that is strictly exceeded, using 31-day months and 372-day years. For
     * example, 40 days gives 40 / 31 = 1 and so "1个月", while exactly 31 days falls to the day
     * branch and gives "31天". One day or less returns "".
     */
    public static String formatDuration(long millis) {
        String result = "";
        if (millis > YEAR_MILLIS) {
            long year = millis / YEAR_MILLIS;
            result = year + "年";
        } else if (millis > MONTH_MILLIS) {
            long month = millis / MONTH_MILLIS;
            result = month + "个月";
        } else if (millis > DAY_MILLIS) {
            long day = millis / DAY_MILLIS;
            result = day + "天";
        }
        return result;
    }

    /**
     * On a parse failure the stack trace is printed and 0 is returned.
     */
    public static long parseDefaultToMillis(String date) {
        long millis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            millis = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Formats in the default locale, through the shared formatter.
     */
    public static String formatDate(Date date, String pattern) {
        formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    /**
     * Compile-time constants, so using them in methods above this point is fine. A month is fixed
     * at 31 days and a year at 12 of those, or 372 days.
     */
    private static final long MINUTE_MILLIS = 60 * 1000;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final long MONTH_MILLIS = 31 * DAY_MILLIS;
    private static final long YEAR_MILLIS = 12 * MONTH_MILLIS;

    public static long toUnixSeconds(final Date date) {
        // The Timestamp keeps the same millisecond value, and dividing by 1000 truncates to whole
        // seconds.
        return new Timestamp(date.getTime()).getTime() / 1000;
    }

    /**
     * Changes the caller's calendar in place; on a lenient calendar, day 32 carries into the next
     * month before the yyyyMMdd string is built.
     */
    private static String nextDay(final Calendar calendarIn) {
        calendarIn.set(Calendar.DATE, calendarIn.get(Calendar.DATE) + 1);
        return formatCompactDate(calendarIn.get(Calendar.YEAR), calendarIn.get(Calendar.MONTH) + 1, calendarIn.get(Calendar.DATE));
    }

    /**
     * Also changes the caller's calendar; on a lenient calendar, day 0 becomes the last day of the
     * previous month.
     */
    private static String previousDay(final Calendar calendarIn) {
        calendarIn.set(Calendar.DATE, calendarIn.get(Calendar.DATE) - 1);
        return formatCompactDate(calendarIn.get(Calendar.YEAR), calendarIn.get(Calendar.MONTH) + 1, calendarIn.get(Calendar.DATE));
    }
}
