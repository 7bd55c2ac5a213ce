/*
 * Action base type for the region screen's user events.
 */
package app.profile.address;

import app.sheet.ViewAction;

public abstract class RegionEvent extends ViewAction {
}
