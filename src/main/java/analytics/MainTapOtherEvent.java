/*
 * Singleton "tap" event whose static parameters map nests one inner map under "main"; class
 * initialization fills it once, and the getters never rebuild it.
 */
package analytics;


import java.util.LinkedHashMap;

public final class MainTapOtherEvent implements ParameterizedEvent {
    public static final String key;
    public static final MainTapOtherEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new MainTapOtherEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // The inner map is the second builder's map after invoke on an AnalyticsEventMapper made
        // with 11; the outer map comes from the first builder.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(11);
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
