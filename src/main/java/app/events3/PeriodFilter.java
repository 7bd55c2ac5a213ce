/*
 * Period choices that PeriodViewModel matches against each Filter's data.
 */
package app.events3;

public enum PeriodFilter {
    ALL_AVAILABLE,
    GET_TODAY,
    ALL_TIME,
}
