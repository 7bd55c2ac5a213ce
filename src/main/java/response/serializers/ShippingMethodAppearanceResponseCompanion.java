/*
 * Hands out the shared ShippingMethodAppearanceResponseSerializer.INSTANCE from serializer.
 */
package response.serializers;

public final class ShippingMethodAppearanceResponseCompanion {
    public final bn.a_2 serializer(){
        return ShippingMethodAppearanceResponseSerializer.INSTANCE;
    }

}
