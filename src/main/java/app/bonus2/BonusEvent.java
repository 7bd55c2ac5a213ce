/*
 * Common base for events the bonus screen sends as view actions.
 */
package app.bonus2;

import app.sheet.ViewAction;

public abstract class BonusEvent extends ViewAction {
}
