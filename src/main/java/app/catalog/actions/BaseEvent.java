/*
 * Adds nothing to ViewEffect and only gives subclasses a shared abstract parent.
 */
package app.catalog.actions;

import app.sheet.ViewEffect;

public abstract class BaseEvent extends ViewEffect {}
