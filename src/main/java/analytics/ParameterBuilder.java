/*
 * Wraps one new, empty, insertion-ordered map per instance for callers to fill.
 */
package analytics;

import java.util.LinkedHashMap;

public final class ParameterBuilder {
    public final LinkedHashMap parameters;

    //init
    {
        parameters = new LinkedHashMap<String, Object>();
    }
}
