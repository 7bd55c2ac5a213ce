/*
 * An empty abstract ViewAction subtype that adds no members of its own.
 */
package app.storeselection.ui;

import app.sheet.ViewAction;

public abstract class AbstractStoreSheetBase extends ViewAction {
}
