/*
 * Builds the message for an instant that falls in a time-zone offset gap by printing it with a
 * formatter for the fixed PATTERN. The formatter is first looked up in the shared
 * DateFormats.cache; on a miss the pattern is split by DateFormats.nextToken, each token becomes
 * one call on a formatter builder, and the result is offered to the cache for later callers. The
 * instant is printed in UTC and joined with a fixed prefix and an optional parenthesised name.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import instant.BaseInstant;
import chrono.DefaultChronology;
import com.google.crypto.tink.internal.i0_2;
import common.Checks;
import errors.Errors;
import format.DateFormats;
import format.DateFormatter;
import format.DatePrinter;
import format.TextFieldElement;
import format.TwoDigitYearElement;
import format.ZoneIdElement;
import format.ZoneNameElement;
import format.ZoneOffsetElement;
import strings.Strings;
import time.CurrentInstant;
import time.FieldType;
import time.TimeUtils;

/**
 * Thrown when an instant falls into the 'gap' of a time zone offset transition
 * (daylight savings time).
 */
public final class IllegalInstantException extends IllegalArgumentException {

    /**
     * Both the cache key and the printed layout: date, a literal T, then time with three fraction
     * digits.
     */
    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public IllegalInstantException(String message) {
        super(message);
    }

    public IllegalInstantException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates the exception with a message that shows the instant and, if given,
     * the extra text in parentheses.
     */
    public IllegalInstantException(long instant, String durationName) {
        super(buildMessage(instant, durationName));
    }

    /**
     * The pattern is parsed only on a cache miss; concurrent first callers may each parse, and the
     * putIfAbsent further down makes them end up sharing one formatter.
     */
    private static String buildMessage(long instant, String durationName) {
        DateFormatter formatter = (DateFormatter) DateFormats.cache.get(PATTERN);
        if (formatter == null) {
            i0_2 formatBuilder = new i0_2(18);
            // The one-slot array lets nextToken read the start index and report where the token
            // ended; copying it back into index makes the loop's increment step past the whole
            // token.
            int[] indexRef = new int[1];
            for (int index = 0; index < PATTERN.length(); index++) {
                indexRef[0] = index;
                String token = DateFormats.nextToken(indexRef);
                index = indexRef[0];
                int length = token.length();
                // An empty token means the pattern is used up.
                if (length == 0) {
                    break;
                }
                char c = token.charAt(0);
                switch (c) {
                    // Quoted literal: the leading quote is stripped, then a single character and
                    // longer text take different builder calls.
                    case '\'': {
                        String literal = token.substring(1);
                        if (literal.length() == 1) {
                            formatBuilder.r(literal.charAt(0));
                        } else {
                            formatBuilder.s(new String(literal));
                        }
                        break;
                    }
                    case 'K':
                        formatBuilder.o(FieldType.HOUR_OF_HALFDAY, length, 2);
                        break;
                    case 'M':
                        // Month picks its form by letter count: one or two letters numeric with 2
                        // as the last argument, three a TextFieldElement with flag true, four or
                        // more the call taking the field alone.
                        if (length >= 3) {
                            if (length >= 4) {
                                formatBuilder.v(FieldType.MONTH_OF_YEAR);
                            } else {
                                formatBuilder.n(new TextFieldElement(FieldType.MONTH_OF_YEAR, true));
                            }
                        } else {
                            formatBuilder.o(FieldType.MONTH_OF_YEAR, length, 2);
                        }
                        break;
                    case 'S':
                        formatBuilder.q(FieldType.SECOND_OF_DAY, length, length);
                        break;
                    case 'a':
                        formatBuilder.v(FieldType.HALFDAY_OF_DAY);
                        break;
                    case 'h':
                        formatBuilder.o(FieldType.CLOCKHOUR_OF_HALFDAY, length, 2);
                        break;
                    case 'k':
                        formatBuilder.o(FieldType.CLOCKHOUR_OF_DAY, length, 2);
                        break;
                    case 'm':
                        formatBuilder.o(FieldType.MINUTE_OF_HOUR, length, 2);
                        break;
                    case 's':
                        formatBuilder.o(FieldType.SECOND_OF_MINUTE, length, 2);
                        break;
                    case 'G':
                        formatBuilder.v(FieldType.ERA);
                        break;
                    case 'H':
                        formatBuilder.o(FieldType.HOUR_OF_DAY, length, 2);
                        break;
                    case 'Y':
                    case 'x':
                    case 'y':
                        // Two-letter years get a TwoDigitYearElement whose lenient flag is true
                        // unless a numeric token follows; in "yyMM" the next token is "MM", so
                        // lenient is false, and at the pattern's end it is true.
                        if (length == 2) {
                            boolean lenient;
                            // The peek cannot consume the next token: each loop pass reloads
                            // indexRef from index, which the peek does not change.
                            if (index + 1 < PATTERN.length()) {
                                indexRef[0]++;
                                lenient = !isNumericToken(DateFormats.nextToken(indexRef));
                                indexRef[0]--;
                            } else {
                                lenient = true;
                            }
                            // Two-digit years pivot thirty years before the current year.
                            if (c != 'x') {
                                BaseInstant now = new CurrentInstant();
                                // The pivot is read from the clock when the formatter is built, so
                                // a cached formatter keeps the pivot from its build time.
                                int pivot = now.chronology.year().get(now.millis) - 30;
                                formatBuilder.n(new TwoDigitYearElement(FieldType.YEAR, pivot, lenient));
                            } else {
                                BaseInstant now = new CurrentInstant();
                                int pivot = now.chronology.weekyear().get(now.millis) - 30;
                                formatBuilder.n(new TwoDigitYearElement(FieldType.WEEKYEAR, pivot, lenient));
                            }
                        } else {
                            // maxDigits starts at 9 and becomes the token's own length when a
                            // numeric token follows, so "yyyyMM" would give 4 for the year.
                            int maxDigits = 9;
                            if (index + 1 < PATTERN.length()) {
                                indexRef[0]++;
                                if (isNumericToken(DateFormats.nextToken(indexRef))) {
                                    maxDigits = length;
                                }
                                indexRef[0]--;
                            }
                            // Y maps to YEAR_OF_ERA through a different builder call than x
                            // (WEEKYEAR) and y (YEAR).
                            if (c == 'Y') {
                                formatBuilder.o(FieldType.YEAR_OF_ERA, length, maxDigits);
                            } else if (c == 'x') {
                                formatBuilder.u(FieldType.WEEKYEAR, length, maxDigits);
                            } else {
                                formatBuilder.u(FieldType.YEAR, length, maxDigits);
                            }
                        }
                        break;
                    case 'Z':
                        // Z and ZZ build ZoneOffsetElements that differ only in the boolean flag,
                        // both given the string "Z"; three or more letters pass
                        // ZoneIdElement.INSTANCE as both arguments.
                        if (length == 1) {
                            formatBuilder.n(new ZoneOffsetElement(null, 2, false, "Z"));
                        } else if (length == 2) {
                            formatBuilder.n(new ZoneOffsetElement(null, 2, true, "Z"));
                        } else {
                            ZoneIdElement zoneId = ZoneIdElement.INSTANCE;
                            formatBuilder.m(zoneId, zoneId);
                        }
                        break;
                    case 'd':
                        formatBuilder.o(FieldType.DAY_OF_MONTH, length, 2);
                        break;
                    case 'e':
                        formatBuilder.o(FieldType.DAY_OF_WEEK, length, 1);
                        break;
                    case 'C':
                        formatBuilder.u(FieldType.CENTURY_OF_ERA, length, length);
                        break;
                    case 'D':
                        formatBuilder.o(FieldType.DAY_OF_YEAR, length, 3);
                        break;
                    case 'E':
                        if (length >= 4) {
                            formatBuilder.v(FieldType.DAY_OF_WEEK);
                        } else {
                            formatBuilder.n(new TextFieldElement(FieldType.DAY_OF_WEEK, true));
                        }
                        break;
                    case 'w':
                        formatBuilder.o(FieldType.WEEK_OF_WEEKYEAR, length, 2);
                        break;
                    case 'z':
                        // Four or more letters pass a ZoneNameElement as the first argument with
                        // null as the second; shorter forms pass the same element for both.
                        if (length >= 4) {
                            formatBuilder.m(new ZoneNameElement(0), null);
                        } else {
                            ZoneNameElement zoneName = new ZoneNameElement(1);
                            formatBuilder.m(zoneName, zoneName);
                        }
                        break;
                    default:
                        // Any other letter rejects the pattern through Checks.illegalArgument; the
                        // following throw null, if reached, raises NullPointerException.
                        Checks.illegalArgument("Illegal pattern component: ".concat(token));
                        throw null;
                }
            }
            // The cache is only added to while it holds fewer than 500 entries; putIfAbsent keeps
            // whichever formatter was stored first, so callers racing on a miss all print with
            // that one.
            formatter = formatBuilder.S();
            ConcurrentHashMap cache = DateFormats.cache;
            if (cache.size() < 500) {
                DateFormatter existing = (DateFormatter) cache.putIfAbsent(PATTERN, formatter);
                if (existing != null) {
                    formatter = existing;
                }
            }
        }
        DatePrinter printer = formatter.printer;
        // A formatter without a printer cannot print, so Errors.unsupported is called and the
        // throw null after it ends the method.
        if (printer == null) {
            Errors.unsupported("Printing not supported");
            throw null;
        }
        // The buffer is presized from the printer's own length estimate.
        StringBuilder text = new StringBuilder(printer.estimateLength());
        try {
            AtomicReference timeSettings = TimeUtils.holder;
            DefaultChronology chronology = DefaultChronology.INSTANCE_UTC;
            // The instant is always printed in the UTC chronology; DefaultChronology.create()
            // serves only if INSTANCE_UTC is null.
            formatter.printTo(text, instant, chronology == null ? DefaultChronology.create() : chronology);
        } catch (IOException e) {
            // Appending to a StringBuilder does not fail.
        }
        // With durationName "x" the message ends with the printed time followed by " (x)"; with
        // null nothing is appended after the time.
        return Strings.concat("Illegal instant due to time zone offset transition (daylight savings time 'gap'): ",
                text.toString(), durationName != null ? Strings.concat(" (", durationName, ")") : "");
    }

    // A token is numeric when it stands for a number field (month only in its short form).
    private static boolean isNumericToken(String token) {
        int length = token.length();
        // An empty token is never numeric.
        if (length > 0) {
            switch (token.charAt(0)) {
                case 'C':
                case 'D':
                case 'F':
                case 'H':
                case 'K':
                case 'S':
                case 'W':
                case 'Y':
                case 'c':
                case 'd':
                case 'e':
                case 'h':
                case 'k':
                case 'm':
                case 's':
                case 'w':
                case 'x':
                case 'y':
                    return true;
                case 'M':
                    // M counts as numeric only for M or MM, so a textual month such as MMM after a
                    // two-letter year leaves it lenient.
                    return length <= 2;
                default:
                    return false;
            }
        }
        return false;
    }

}
