/*
 * kotlinx.serialization serializer for LatLong as a structure of two doubles: latitude at index 0
 * and longitude at index 1. The static block builds the descriptor with both elements required and
 * INSTANCE as its serializer. serialize writes the two elements in index order, while deserialize
 * accepts them in any order and rejects unknown indices. childSerializers gives DoubleSerializer
 * for each element.
 */
package location;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import ru.zenvenix.utils.location.LatLong;

public final class LatLongSerializer implements GeneratedSerializer<LatLong> {

    /**
     * Declared before the static block, so INSTANCE already exists when the descriptor is built
     * with it.
     */
    public static final LatLongSerializer INSTANCE = new LatLongSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, LatLong obj) {
        LatLong value = obj;
        // A null value throws NullPointerException before anything is written.
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeDoubleElement(serialDesc, 0, value.getLatitude());
        output.encodeDoubleElement(serialDesc, 1, value.getLongitude());
        output.endStructure(serialDesc);
    }

    @Override
    public final LatLong deserialize(Decoder input) {
        double latitude = 0.0;
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder decoder = input.beginStructure(serialDesc);
        boolean reading = true;
        double longitude = 0.0;
        // Bit 0 marks latitude as read, bit 1 longitude.
        int flags = 0;
        // Elements may arrive in any order until index -1. A field that is never read stays 0.0
        // and its flag bit stays clear, so a missing field is reported below.
        while (reading) {
            int index = decoder.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                latitude = decoder.decodeDoubleElement(serialDesc, 0);
                flags |= 1;
            } else if (index == 1) {
                longitude = decoder.decodeDoubleElement(serialDesc, 1);
                flags |= 2;
            } else {
                // Any index other than 0 or 1 is unknown and ends decoding with an exception.
                throw new UnknownFieldException(index);
            }
        }
        decoder.endStructure(serialDesc);
        // The expected mask 3 means both bits must be set. If only latitude arrived, flags is 1,
        // so bit 1 is missing and longitude is reported as the missing field.
        if (flags != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(flags, 3, serialDesc);
        }
        return new LatLong(latitude, longitude);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?> elementSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer<?>[]{elementSerializer, elementSerializer};
    }

    static {
        // Element order here fixes the indices used above, so latitude must stay first and
        // longitude second.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.zenvenix.utils.location.LatLong", INSTANCE, 2);
        serialDescriptor.addElement("latitude", false);
        serialDescriptor.addElement("longitude", false);
        descriptor = serialDescriptor;
    }
}
