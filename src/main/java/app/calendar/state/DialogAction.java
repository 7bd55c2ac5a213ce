package app.calendar.state;

import app.sheet.ViewEffect;

/**
 * Parent of dialog effects such as SuspendAction.
 */
abstract public class DialogAction extends ViewEffect {}
