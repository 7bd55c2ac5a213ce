/*
 * Builds three lookup tables at class initialization that map enum ordinals to case numbers.
 * PageType REGULAR and LAST map to 1 and 2; TransformRule EQUAL, FILLED and CONTAIN map to 1
 * through 3; TransformType URL, DEEPLINK and PAGE map to 1 through 3. Each table is sized by
 * values() length, so every ordinal indexes it, and unlisted constants read 0.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.PageType;
import feedback.shared.sdk.api.network.entities.TransformRule;
import feedback.shared.sdk.api.network.entities.TransformType;

public abstract class PageAndTransformSwitchMap {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$PageType;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$TransformRule;
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$TransformType;

    static {
        int[] pageTypes = new int[PageType.values().length];
        // The try blocks are per entry, so a constant missing from its enum at run time throws
        // NoSuchFieldError only for its own slot. That slot stays 0, and every other assignment in
        // all three tables still runs.
        try {
            pageTypes[PageType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            pageTypes[PageType.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$PageType = pageTypes;
        int[] transformRules = new int[TransformRule.values().length];
        try {
            transformRules[TransformRule.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            transformRules[TransformRule.FILLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            transformRules[TransformRule.CONTAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$TransformRule = transformRules;
        int[] transformTypes = new int[TransformType.values().length];
        try {
            transformTypes[TransformType.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            transformTypes[TransformType.DEEPLINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            transformTypes[TransformType.PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$TransformType = transformTypes;
    }
}
