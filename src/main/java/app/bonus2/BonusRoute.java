/*
 * Base for the bonus screen's navigation targets, emitted as view effects.
 */
package app.bonus2;

import app.sheet.ViewEffect;

public abstract class BonusRoute extends ViewEffect {
}
