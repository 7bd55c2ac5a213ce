/*
 * Exposes a singleton "tap" event with parameters {"main": nested map}, computed once in the
 * static block; every getParameters call returns that same map instance.
 */
package analytics;


import java.util.LinkedHashMap;

public final class MainTapEvent implements ParameterizedEvent {
    public static final String key;
    public static final MainTapEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new MainTapEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // Differs from the other "main" tap events only in building its AnalyticsEventMapper with
        // 7.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(7);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        checkItem.invoke(parameterBuilder);
        LinkedHashMap params = parameterBuilder.parameters;
        LinkedHashMap map = builder.parameters;
        map.put("main", params);
        parameters = map;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final LinkedHashMap getParameters() {
        return parameters;
    }
}
