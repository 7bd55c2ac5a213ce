/*
 * Maps each CampaignType constant's ordinal to a case number, POPUP to 1 and BOTTOM_SHEET to 2,
 * once at class initialization; any other constant, or one missing at run time, reads as 0.
 */
package feedback.ui;

import feedback.shared.sdk.api.network.entities.CampaignType;

public abstract class CampaignTypeSwitchMap2 {
    public static final int[] $SwitchMap$feedback$shared$sdk$api$network$entities$CampaignType;

    static {
        int[] iArr = new int[CampaignType.values().length];
        try {
            iArr[CampaignType.POPUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CampaignType.BOTTOM_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$feedback$shared$sdk$api$network$entities$CampaignType = iArr;
    }
}
