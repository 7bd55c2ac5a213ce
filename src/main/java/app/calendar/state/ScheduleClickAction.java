/*
 * Abstract ScheduleAction branch for clicks, such as OnTakingTimeItemClicked.
 */
package app.calendar.state;

abstract public class ScheduleClickAction extends ScheduleAction {}
