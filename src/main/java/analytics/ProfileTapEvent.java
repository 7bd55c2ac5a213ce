/*
 * Provides one shared "tap" event with parameters {"profile": nested map}; the static block fills
 * both on class load, and the empty constructor gives instances no state of their own.
 */
package analytics;


import java.util.LinkedHashMap;

public final class ProfileTapEvent implements ParameterizedEvent {
    public static final String key;
    public static final ProfileTapEvent INSTANCE;
    public static final LinkedHashMap parameters;

    public ProfileTapEvent() {
    }

    static {
        key = "tap";
        INSTANCE = new ProfileTapEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // An AnalyticsEventMapper built with 2 fills the nested builder when invoke runs.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(2);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        checkItem.invoke(parameterBuilder);
        LinkedHashMap params = parameterBuilder.parameters;
        LinkedHashMap map = builder.parameters;
        map.put("profile", params);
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
