/*
 * Wraps one empty insertion-ordered map, created in its constructor, per instance.
 */
package analytics;

import java.util.LinkedHashMap;

public final class ParameterMap {
    public final LinkedHashMap parameters;

    public ParameterMap() {
        parameters = new LinkedHashMap<String, Object>();
    }
}
