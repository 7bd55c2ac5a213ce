/*
 * Abstract ViewEffect subtype with no members that product-details screen events extend.
 */
package app.productdetails;

import app.sheet.ViewEffect;

public abstract class ScreenEvent extends ViewEffect {
    public ScreenEvent() {
    }
}
