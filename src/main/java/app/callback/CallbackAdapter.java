/*
 * Final class that implements AnalyticsEvent and adds no members of its own.
 */
package app.callback;

import analytics.AnalyticsEvent;

public final class CallbackAdapter implements AnalyticsEvent {
}
