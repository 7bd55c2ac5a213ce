/*
 * Table indexed by Gender ordinal that gives MALE 1 and FEMALE 2; if a constant is missing, its
 * catch skips it and that slot stays 0.
 */
package app.profile;

public abstract class GenderMapping {
    public static final int[] mapping;

    static {
        int[] values = new int[Gender.values().length];
        try {
            values[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        mapping = values;
    }
}
