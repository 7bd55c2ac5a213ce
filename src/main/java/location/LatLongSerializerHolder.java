/*
 * Hands out the shared LatLongSerializer instance for LatLong.
 */
package location;

public final class LatLongSerializerHolder {
    public final kotlinx.serialization.KSerializer<ru.zenvenix.utils.location.LatLong> serializer() {
        return LatLongSerializer.INSTANCE;
    }
}
