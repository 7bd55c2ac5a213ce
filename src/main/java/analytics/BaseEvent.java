/*
 * Empty abstract base through which the field-only events here implement AnalyticsEvent.
 */
package analytics;

public abstract class BaseEvent implements AnalyticsEvent { }
