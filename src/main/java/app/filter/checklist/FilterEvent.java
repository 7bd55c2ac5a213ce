/*
 * Base type for check-list filter events sent as view actions.
 */
package app.filter.checklist;

import app.sheet.ViewAction;

public abstract class FilterEvent extends ViewAction {
}
