/*
 * Abstract ViewAction root for the schedule click and selection action branches.
 */
package app.calendar.state;

import app.sheet.ViewAction;

abstract public class ScheduleAction extends ViewAction {}
