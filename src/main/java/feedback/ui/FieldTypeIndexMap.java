/*
 * Maps each FieldType ordinal to a case number, from 1 for radio buttons up to 9 for screenshots,
 * so a switch over field types can find its case by ordinal. The array is sized from values(), so
 * every ordinal has a slot, and types with no case stay at 0.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.FieldType;

public abstract class FieldTypeIndexMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType;

    static {
        int[] switchMap = new int[FieldType.values().length];
        // Each assignment is guarded on its own, so a constant missing from the enum at run time
        // leaves only its slot at 0 instead of failing class initialization.
        try {
            switchMap[FieldType.RADIO_BUTTONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.SMILES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.NPS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.RATING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.STARS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.CHECK_BOXES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[FieldType.SCREENSHOT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType = switchMap;
    }
}
