/*
 * Common base for the one-off effects the detail image view model posts.
 */
package app.detailimage;

import app.sheet.ViewEffect;

public abstract class DetailImageEvent extends ViewEffect {
}
