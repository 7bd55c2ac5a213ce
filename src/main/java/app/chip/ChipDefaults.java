/*
 * Shared chip size constant: 32 dp converted to pixels once, when the class loads.
 */
package app.chip;

import app.state4.UiUtils;

public abstract class ChipDefaults {
    public static final int chipSize = UiUtils.dpToPx(32);
}
