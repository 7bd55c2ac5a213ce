/*
 * Four shared v0_2 instances made at class load. LTR and RTL pass null, while LOCALE_LTR and
 * LOCALE_RTL pass DeliveryType.INSTANCE; each pair uses the flags false and true.
 */
package core.text;

import androidx.room.v0_2;

public abstract class TextDirectionHeuristics {
    public static final v0_2 LTR = new v0_2(null, false);
    public static final v0_2 RTL = new v0_2(null, true);
    public static final v0_2 LOCALE_LTR;
    public static final v0_2 LOCALE_RTL;

    static {
        DeliveryType deliveryType;
        LOCALE_LTR = new v0_2(deliveryType = DeliveryType.INSTANCE, false);
        LOCALE_RTL = new v0_2(deliveryType, true);
    }
}
