/*
 * Declares an abstract ViewAction subtype with no members of its own.
 */
package app.notifications;

import app.sheet.ViewAction;

public abstract class NotificationsError extends ViewAction {}
