/*
 * Abstract ScheduleAction branch for selections such as TimeSelected.
 */
package app.calendar.state;

abstract public class ScheduleSelectionAction extends ScheduleAction {}
