/*
 * Names two kinds of filter, BOOLEAN and SELECTABLE, carrying no data.
 */
package app.filter;

public enum FilterType {
    BOOLEAN,
    SELECTABLE
}
