package xyz.dramenia.adapters;

import com.google.gson.d_2;
import com.google.gson.e_2;
import com.google.gson.f_2;
import com.google.gson.g_2;

import feedback.shared.sdk.api.network.entities.TargetingValue;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * A JSON array gives an empty value plus its elements as strings. Any other element gives its
 * string plus an empty array.
 */
public final class TargetingValueDeserializer implements f_2 {
    public TargetingValueDeserializer() {
    }

    @Override
    public Object deserialize(final g_2 json, final Type type, final e_2 jsonDeserializationContext) {
        final ArrayList list = new ArrayList<>();
        String value;
        // Null json, or text that is null or empty, yields an empty value and no items.
        if ((json != null ? json.g() : null) != null) {
            final String text = json.g();
            if (text.length() > 0) {
                try {
                    if (!(json instanceof d_2)) {
                        value = json.g();
                    } else {
                        for (final g_2 element : (ArrayList<g_2>) json.b().a) {
                            final String item = element.g();
                            list.add(item);
                        }
                        value = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    value = "";
                }
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        return new TargetingValue(value, (String[]) list.toArray(new String[0]));
    }
}
