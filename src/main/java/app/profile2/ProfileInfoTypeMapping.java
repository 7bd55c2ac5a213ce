package app.profile2;

import ru.zenvenix.ui.main.profile.info.ProfileInfoType;

/* Switch indices for ProfileInfoType constants. */
public abstract class ProfileInfoTypeMapping {
    /**
     * Indexed by ProfileInfoType ordinal: NEW maps to 1, EDIT maps to 2, and any other constant
     * stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ProfileInfoType.values().length];
        // A constant missing at runtime is skipped, so the rest of the table still loads.
        try {
            mapping[ProfileInfoType.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[ProfileInfoType.EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
