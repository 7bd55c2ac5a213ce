/*
 * Pairs a Float value, kept as Object, with an ErrorEvent payload, both fixed at construction.
 */
package animation;

import app.di5.ErrorEvent;

public final class TaggedValue {

    public final ErrorEvent payload;
    public final Object value;

    public TaggedValue(Float f, ErrorEvent errorEvent) {
        this.value = f;
        this.payload = errorEvent;
    }
}
