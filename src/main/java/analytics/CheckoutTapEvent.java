/*
 * Provides a singleton "tap" event with parameters shaped as {"checkout": nested map}, assembled
 * in the static block on first use of the class; getKey and getParameters return the static
 * fields, so all callers share one map object.
 */
package analytics;


import app.sdk.CallbackDispatcher;

import java.util.LinkedHashMap;

public final class CheckoutTapEvent implements ParameterizedEvent {
    public static final String key;
    public static final CheckoutTapEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new CheckoutTapEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // Same layout as the other checkout events, except that the nested entries come from a
        // CallbackDispatcher made with 24.
        CallbackDispatcher dispatcher = new CallbackDispatcher(24);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        dispatcher.invoke(parameterBuilder);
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
