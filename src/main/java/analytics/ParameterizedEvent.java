/*
 * Contract for analytics events that expose a key string and a parameter map.
 */
package analytics;

import java.util.LinkedHashMap;

public interface ParameterizedEvent extends AnalyticsEvent {
    public abstract String getKey();
    public abstract LinkedHashMap getParameters();
}
