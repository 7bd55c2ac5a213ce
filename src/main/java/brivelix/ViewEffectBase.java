/*
 * Empty intermediate base that lets effects in this package extend ViewEffect.
 */
package brivelix;

import app.sheet.ViewEffect;

public abstract class ViewEffectBase extends ViewEffect {
}
