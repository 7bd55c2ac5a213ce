/*
 * Abstract ViewEffect base for reminder effects, declaring no members itself.
 */
package app.calendar.state;

import app.sheet.ViewEffect;

abstract public class ReminderAction extends ViewEffect {}
