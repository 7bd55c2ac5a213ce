/*
 * Four date ranges, ordered from today back to earlier.
 */
package app.filter.period;

public enum DatePeriod {
    TODAY,
    LAST_WEEK,
    LAST_3_MONTHS,
    EARLIER;

    private DatePeriod() {
    }
}
