/*
 * Maps each FieldType ordinal to a fixed switch case number: HEADER to 1, TEXT to 2 and every
 * other type to 0. A constant missing at run time is skipped through NoSuchFieldError and leaves
 * its slot at 0.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.FieldType;

public abstract class FieldTypeOrdinals {
    // Maps FieldType ordinals to switch case numbers.
    public static final int[] value;

    static {
        int[] ordinals = new int[FieldType.values().length];
        try {
            ordinals[FieldType.HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        value = ordinals;
    }
}
