/*
 * Builds a "tap" event per instance whose parameters map has one entry: the key "catalogL_" plus
 * id, mapped to a nested map that an ActionFunction built from argument fills through invoke on a
 * fresh ParameterBuilder. The variant fixed at construction only picks the ActionFunction's
 * numeric argument, and the getters return the same fields for any variant.
 */
package analytics;


import app.callbacks.ActionFunction;

import java.util.LinkedHashMap;

public final class CatalogTapEvent implements ParameterizedEvent {
    public final int variant;
    public final String key;
    public final LinkedHashMap parameters;

    public CatalogTapEvent(String id, String argument, int variant) {
        this.variant = variant;
        // Calling getClass on id and argument throws NullPointerException for a null value before
        // any map is built.
        id.getClass();
        argument.getClass();

        switch (variant){
            // Only variant 1 passes 3; any other value, 0 included, reaches default and passes 2.
            case 1:
                this.key = "tap";
                ParameterBuilder builder = new ParameterBuilder();
                // For id "42" the outer key becomes "catalogL_42".
                String catalogKey = "catalogL_".concat(id);
                ActionFunction _function = new ActionFunction(argument, 3);
                ParameterBuilder paramBuilder = new ParameterBuilder();
                _function.invoke(paramBuilder);
                LinkedHashMap params = paramBuilder.parameters;
                LinkedHashMap map = builder.parameters;
                map.put(catalogKey, params);
                parameters = map;
                break;
            default:
                this.key = "tap";
                builder = new ParameterBuilder();
                catalogKey = "catalogL_".concat(id);
                _function = new ActionFunction(argument, 2);
                paramBuilder = new ParameterBuilder();
                _function.invoke(paramBuilder);
                params = paramBuilder.parameters;
                map = builder.parameters;
                map.put(catalogKey, params);
                this.parameters = map;
                break;
        }
    }

    @Override
    public final String getKey(){
        // Both branches return the same field, so variant has no effect on the result.
        switch (variant){
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public final LinkedHashMap getParameters(){
        switch (variant){
            case 0:
                return this.parameters;
            default:
                return this.parameters;
        }
    }
}
