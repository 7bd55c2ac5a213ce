/*
 * A key/value string pair with two constructors: one for direct use with non-null arguments, and
 * one used by deserialization that takes a presence bitmask.
 */
package org.koin.generated.DefaultKy;

import app.serial.GeneratedDescriptor;
import app.serial.SerialUtils;
import encoding.StructureEncoder;
import json.StringEncoder;
import com.google.gson.annotations.SerializedName;

public final class KeyValuePair {
    public static final KeyValueCompanion Companion = new KeyValueCompanion();

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    public KeyValuePair(int i, String str, String str2) {
        // Bits 1 and 2 of i mark key and value as present, and both are required; for example, i =
        // 1 (key only) fails the check, which reports the missing field.
        if (3 != (i & 3)) {
            SerialUtils.checkFields(i, 3, KeyValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.key = str;
        this.value = str2;
    }

    /**
     * Writes key as element 0 and value as element 1, matching the descriptor order.
     */
    public static final void write(KeyValuePair self, StructureEncoder encoder, GeneratedDescriptor serialDesc) {
        StringEncoder stringEncoder = (StringEncoder) encoder;
        stringEncoder.encodeStringElement(serialDesc, 0, self.key);
        stringEncoder.encodeStringElement(serialDesc, 1, self.value);
    }

    public KeyValuePair(String key, String value) {
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }
}
