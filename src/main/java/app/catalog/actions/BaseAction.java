/*
 * Adds nothing to ViewAction and only gives subclasses a shared abstract parent.
 */
package app.catalog.actions;

import app.sheet.ViewAction;

public abstract class BaseAction extends ViewAction {}
