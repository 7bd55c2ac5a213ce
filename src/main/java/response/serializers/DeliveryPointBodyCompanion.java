/*
 * Returns the shared DeliveryPointBodySerializer.INSTANCE from serializer, creating nothing new.
 */
package response.serializers;

public final class DeliveryPointBodyCompanion {
    public final bn.a_2 serializer() {
        return DeliveryPointBodySerializer.INSTANCE;
    }
}
