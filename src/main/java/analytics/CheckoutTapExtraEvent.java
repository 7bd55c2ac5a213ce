/*
 * Defines a singleton "tap" event whose static parameters map wraps one nested map under
 * "checkout", computed once at class initialization and returned by reference on every
 * getParameters call.
 */
package analytics;


import java.util.LinkedHashMap;

public final class CheckoutTapExtraEvent implements ParameterizedEvent {
    public static final String key;
    public static final CheckoutTapExtraEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new CheckoutTapExtraEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // Here an AnalyticsEventMapper created with 0, not a CallbackDispatcher, fills the nested
        // builder through invoke.
        AnalyticsEventMapper checkItem = new AnalyticsEventMapper(0);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        checkItem.invoke(parameterBuilder);
        LinkedHashMap params = parameterBuilder.parameters;
        LinkedHashMap map = builder.parameters;
        map.put("checkout", params);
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
