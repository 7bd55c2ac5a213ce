/*
 * Builds two lookup tables at class initialization. One maps FieldType ordinals to case numbers 1
 * through 12, in the order SMILES to STARS. The other maps ButtonType ordinals, where only BUTTON
 * gets an entry, 1. Each table is sized by its enum's values() length, so every ordinal is a valid
 * index, and any constant without an entry reads as 0.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.ButtonType;
import feedback.shared.sdk.api.network.entities.FieldType;

public abstract class FieldAndButtonSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$ButtonType;

    static {
        int[] fieldTypes = new int[FieldType.values().length];
        // Each assignment sits in its own try block. A constant absent from the enum at run time
        // throws NoSuchFieldError and leaves only its own slot at 0, while the later assignments
        // still run.
        try {
            fieldTypes[FieldType.SMILES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.COMMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.EMAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.HEADER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.RADIO_BUTTONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.CHECK_BOXES.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.NPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.SCREENSHOT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.RATING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            fieldTypes[FieldType.STARS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$FieldType = fieldTypes;
        // The ButtonType table is built separately from the FieldType table, and each entry
        // catches its own error, so a missing FieldType constant never keeps this table from being
        // filled.
        int[] buttonTypes = new int[ButtonType.values().length];
        try {
            buttonTypes[ButtonType.BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$ButtonType = buttonTypes;
    }
}
