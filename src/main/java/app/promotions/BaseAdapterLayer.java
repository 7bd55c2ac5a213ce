/*
 * Abstract class that adds no members to ViewEffect.
 */
package app.promotions;

import app.sheet.ViewEffect;

public abstract class BaseAdapterLayer extends ViewEffect {
}
