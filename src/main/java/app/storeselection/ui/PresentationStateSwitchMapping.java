/*
 * Builds, at class load, a table over PresentationState positions that reverses the first three:
 * slots 2, 1 and 0 get 1, 2 and 3, and any further slots stay 0.
 */
package app.storeselection.ui;

import storeinfo.PresentationState;

public abstract class PresentationStateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PresentationState.values().length];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
