/*
 * Builds a table from Gender ordinals to switch case numbers: MALE maps to 1 and FEMALE to 2. Any
 * other constant stays 0.
 */
package app.analytics;

import app.profile.Gender;

// Maps Gender ordinals to switch case indices
public abstract class GenderWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Gender.values().length];
        try {
            mapping[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
