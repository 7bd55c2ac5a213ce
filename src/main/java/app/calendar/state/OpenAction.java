package app.calendar.state;

import app.sheet.ViewEffect;

/**
 * Base of navigation effects such as OpenSchedule and OpenProductDetails.
 */
abstract public class OpenAction extends ViewEffect {}
