/*
 * Abstract DialogAction branch, extended by OpenSuspendDialog.
 */
package app.calendar.state;

abstract public class SuspendAction extends DialogAction {}
