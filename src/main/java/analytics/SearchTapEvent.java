/*
 * Supplies a singleton "tap" event whose parameters map has only the key "search", mapping to a
 * nested map built once during class initialization and shared by every caller of getParameters.
 */
package analytics;


import java.util.LinkedHashMap;

public final class SearchTapEvent implements ParameterizedEvent {
    public static final String key;
    public static final SearchTapEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new SearchTapEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // The nested entries come from invoke on an AnalyticsEventMapper made with 5.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(5);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        checkItem.invoke(parameterBuilder);
        LinkedHashMap params = parameterBuilder.parameters;
        LinkedHashMap map = builder.parameters;
        map.put("search", params);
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
