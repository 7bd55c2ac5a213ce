/*
 * Converts date strings between formats for display, using a Russian locale so month names come
 * out in Russian, and logging then returning null on any parse failure instead of throwing. Plain
 * dates are read with the "yyyy-MM-dd" pattern and instants with Instant.parse. formatRelativeDay
 * combines DateUtils.isToday with isTomorrow to pick a word or a formatted date. Every method
 * builds its own SimpleDateFormat per call, so no formatter instance is shared between threads,
 * which matters because SimpleDateFormat is not thread-safe.
 */
package app.date.format;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logging.AppLogger;
import app.state4.DateFormatPattern;
import app.state4.DateValue;

public abstract class DateFormatter {

    /**
     * Pinned to UTC, so an Instant formatted with it shows UTC wall-clock time whatever the device
     * zone is.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    public static final Locale RU_LOCALE = new Locale("ru", "RU");

    /**
     * Answers whether the given calendar falls on the day after today in the default zone; the
     * time of day in the argument is ignored.
     */
    public static boolean isTomorrow(Calendar calendar) {
        Calendar instance = Calendar.getInstance();
        // Field 5 is Calendar.DATE; adding a day lets Calendar carry into the next month or year,
        // so on the last day of a month the result already holds the following month.
        instance.add(5, 1);
        // Fields 2 and 1 are MONTH and YEAR; all three must match, since day-of-month alone would
        // also match that day in other months.
        return instance.get(5) == calendar.get(5) && instance.get(2) == calendar.get(2) && instance.get(1) == calendar.get(1);
    }

    /**
     * Reformats dateValue.value into dateFormatPattern's pattern; the value's own format decides
     * how it is read, with ISO input going through Instant.parse and any other through a
     * SimpleDateFormat built from that format's pattern.
     */
    public static String formatByType(DateValue dateValue, DateFormatPattern dateFormatPattern) {
        String value = dateValue.value;
        String pattern = dateFormatPattern.pattern;
        DateFormatPattern format = dateValue.format;
        // Instant.parse needs a full instant with a zone designator, and the result is rendered in
        // the device default time zone, so the shown day can differ from the UTC day.
        if (format == DateFormatPattern.ISO) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, RU_LOCALE);
            try {
                Date fromInstant = Date.from(Instant.parse(value));
                return simpleDateFormat.format(fromInstant);
            } catch (Exception e) {
                AppLogger.INSTANCE.logException(e);
                return null;
            }
        }
        SimpleDateFormat sourceFormat = new SimpleDateFormat(format.pattern, RU_LOCALE);
        SimpleDateFormat targetFormat = new SimpleDateFormat(pattern, RU_LOCALE);
        try {
            // SimpleDateFormat is lenient by default and parse(String) stops at the first
            // unmatched character, so out-of-range fields roll over and trailing text is ignored
            // rather than failing.
            Date dateParse = sourceFormat.parse(value);
            return targetFormat.format(dateParse);
        } catch (Exception e2) {
            AppLogger.INSTANCE.logException(e2);
            return null;
        }
    }

    /**
     * Outputs the day without padding plus the full month name, so day 5 prints as "5" before the
     * month; null on parse failure.
     */
    public static String formatDayMonth(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", RU_LOCALE);
        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMMM", RU_LOCALE);
        try {
            Date dateParse = simpleDateFormat.parse(date);
            return outputFormat.format(dateParse);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            return null;
        }
    }

    /**
     * Same input as formatDayMonth but zero-padded day and month numbers, so day 5 of month 3
     * becomes "05.03".
     */
    public static String formatDayMonthShort(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", RU_LOCALE);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM", RU_LOCALE);
        try {
            Date dateParse = simpleDateFormat.parse(date);
            return outputFormat.format(dateParse);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            return null;
        }
    }

    /**
     * Reorders a "yyyy-MM-dd" string into zero-padded day.month.year; null if it cannot be parsed.
     */
    public static String formatFullDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", RU_LOCALE);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy", RU_LOCALE);
        try {
            Date dateParse = simpleDateFormat.parse(date);
            return outputFormat.format(dateParse);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            return null;
        }
    }

    /**
     * The Cyrillic words in the pattern are emitted literally because SimpleDateFormat treats only
     * ASCII letters as pattern letters; the instant is shown in the default time zone.
     */
    public static String formatOrderDateTime(String input) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("от dd.MM.yyyy в HH:mm", RU_LOCALE);
        try {
            Date fromInstant = Date.from(Instant.parse(input));
            return simpleDateFormat.format(fromInstant);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            return null;
        }
    }

    public static String formatRelativeDay(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", RU_LOCALE);
        // Starts as null so a failed parse falls through to the null return instead of reaching
        // the Calendar code.
        Date parsedDate = null;
        try {
            parsedDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
        }
        if (parsedDate == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        // The parsed date is local midnight and isToday compares against the current time in the
        // default zone, so it matches for the whole current day.
        if (DateUtils.isToday(calendar.getTimeInMillis())) {
            return "сегодня";
        }
        if (isTomorrow(calendar)) {
            return "завтра";
        }
        // Every other date, past ones included, falls back to a zero-padded day with the full
        // month name.
        return new SimpleDateFormat("dd MMMM", RU_LOCALE).format(parsedDate);
    }

    /**
     * Returns epoch milliseconds of local midnight in the default zone for a "yyyy-MM-dd" string,
     * or null on failure, so callers must check before unboxing.
     */
    public static Long parseDateToMillis(String dateString) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", RU_LOCALE).parse(dateString);
        } catch (Exception e) {
            AppLogger.INSTANCE.logException(e);
            date = null;
        }
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }
}
