/*
 * Builds a table, once at class initialization, that maps each AttributeRule constant's ordinal to
 * a fixed case number: EQUAL 1, CONTAIN 2, NUMBER_RANGE 3, DATE_RANGE 4 and LIST 5.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.AttributeRule;

public abstract class AttributeRuleSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$AttributeRule;

    static {
        int[] iArr = new int[AttributeRule.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError here. Catching it
        // leaves that slot at 0, and the remaining entries are still filled.
        try {
            iArr[AttributeRule.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AttributeRule.CONTAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AttributeRule.NUMBER_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AttributeRule.DATE_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AttributeRule.LIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$AttributeRule = iArr;
    }
}
