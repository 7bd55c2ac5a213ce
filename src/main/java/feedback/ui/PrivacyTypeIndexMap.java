/*
 * Maps each PrivacyType ordinal to a case number from 1 to 3 so a switch can branch on the type,
 * and slots left at 0 match no case.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.PrivacyType;

public abstract class PrivacyTypeIndexMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType;

    static {
        int[] switchMap = new int[PrivacyType.values().length];
        // If a constant is absent from the enum loaded at run time, its NoSuchFieldError is
        // swallowed and only that slot stays 0.
        try {
            switchMap[PrivacyType.CHECKBOX_ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PrivacyType.CHECKBOX_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PrivacyType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$PrivacyType = switchMap;
    }
}
