package feedback.ui;

import feedback.shared.sdk.api.network.entities.ModeType;

/**
 * Maps ModeType ordinals to case numbers: SINGLE 1, MULTI 2.
 */
public abstract class ModeTypeOrdinals {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$ModeType;

    static {
        int[] switchMap = new int[ModeType.values().length];
        switchMap[ModeType.SINGLE.ordinal()] = 1;
        switchMap[ModeType.MULTI.ordinal()] = 2;
        $SwitchMap$feedback$shared$sdk$api$network$entities$ModeType = switchMap;
    }
}
