/*
 * Unlike the tap events, this singleton uses "sign_up" both as its event key and as the only key
 * of its parameters map, whose nested map is built once in the static block.
 */
package analytics;


import app.sdk.CallbackDispatcher;

import java.util.LinkedHashMap;

public final class SignUpEvent implements ParameterizedEvent {
    public static final String key;
    public static final SignUpEvent INSTANCE;
    public static final LinkedHashMap parameters;

    static {
        key = "sign_up";
        INSTANCE = new SignUpEvent();
        ParameterBuilder builder = new ParameterBuilder();
        // A CallbackDispatcher created with 22 fills the nested builder through invoke.
        CallbackDispatcher dispatcher = new CallbackDispatcher(22);
        ParameterBuilder parameterBuilder = new ParameterBuilder();
        dispatcher.invoke(parameterBuilder);
        LinkedHashMap params = parameterBuilder.parameters;
        LinkedHashMap map = builder.parameters;
        map.put("sign_up", params);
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
