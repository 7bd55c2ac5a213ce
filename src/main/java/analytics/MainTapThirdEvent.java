/*
 * Holds a shared "tap" event and a fixed parameters map with a lone "main" key over a nested map,
 * both set up at class load and returned unchanged by the getters.
 */
package analytics;


import java.util.LinkedHashMap;

public final class MainTapThirdEvent implements ParameterizedEvent {
    public static final String key;
    public static final MainTapThirdEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new MainTapThirdEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // The nested entries are added by invoke on an AnalyticsEventMapper constructed with 14.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(14);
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
