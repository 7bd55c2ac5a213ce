/*
 * Builds ordinal-to-case tables for switches over SelectionType and Screen. Each slot holds its
 * case number, and a slot left at zero matches no case.
 */
package app.events3;

import app.selection.SelectionType;
import ru.zenvenix.ui.utils.Screen;

public abstract class ScreenTypeMappings {
    // Ordinal lookup tables for switches over SelectionType and Screen
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Slots are set at fixed ordinals: 2 gets case 1, 0 gets 2, 1 gets 3 and 3 gets 4. A
        // SelectionType with fewer than four constants would make these stores throw.
        int[] is = new int[SelectionType.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        int[] is1 = new int[Screen.values().length];
        try {
            // Only MainAddressSelection gets a case, so every other Screen ordinal reads 0.
            is1[Screen.MainAddressSelection.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
    }
}
