/*
 * Supplies one shared "tap" event, INSTANCE, whose parameters map has a single "checkout" entry
 * pointing to a nested map; everything is built once when the class initializes, and both getters
 * hand back those same static objects.
 */
package analytics;


import app.sdk.CallbackDispatcher;

import java.util.LinkedHashMap;

public final class CheckoutTapAltEvent implements ParameterizedEvent {
    public static final String key;
    public static final CheckoutTapAltEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "tap";
        INSTANCE = new CheckoutTapAltEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // The nested map holds whatever CallbackDispatcher created with 26 adds to this fresh
        // builder during invoke.
        CallbackDispatcher dispatcher = new CallbackDispatcher(26);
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
