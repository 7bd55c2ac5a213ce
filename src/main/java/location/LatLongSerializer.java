package location;

import app.serial.a0_2;
import app.serial.r_2;
import app.serial.t0_2;

import ru.zenvenix.utils.location.LatLong;

/**
 * Serializer for LatLong with two required double elements: latitude at index 0 and longitude at
 * index 1.
 */
public final class LatLongSerializer implements a0_2 {

    public static final LatLongSerializer INSTANCE = new LatLongSerializer();
    private static final dn.e_2 descriptor;

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object obj) {
        LatLong value = (LatLong) obj;
        // Throws NullPointerException when obj is null, before anything is written.
        value.getClass();
        dn.e_2 serialDesc = descriptor;
        en.b_2 output = encoder.a(serialDesc);
        LatLong.write$Self$sdk_playmarketRelease(value, output, serialDesc);
        output.c(serialDesc);
    }

    @Override
    public final Object deserialize(en.c_2 input) {
        double latitude = 0.0;
        dn.e_2 serialDesc = descriptor;
        en.a_2 decoder = input.a(serialDesc);
        boolean reading = true;
        double longitude = 0.0;
        // Bit 0 marks latitude as read, bit 1 longitude.
        int flags = 0;
        // Elements may arrive in any order until index -1. A field that is never read stays 0.0
        // and its flag bit stays clear, so the LatLong constructor can tell which fields were
        // present.
        while (reading) {
            int index = decoder.d(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                latitude = decoder.t(serialDesc, 0);
                flags |= 1;
            } else if (index == 1) {
                longitude = decoder.t(serialDesc, 1);
                flags |= 2;
            } else {
                ac.c_2.d(index);
                return null;
            }
        }
        decoder.c(serialDesc);
        return new LatLong(flags, latitude, longitude, null);
    }

    @Override
    public final bn.a_2[] childSerializers() {
        bn.a_2 elementSerializer = r_2.a;
        return new bn.a_2[]{elementSerializer, elementSerializer};
    }

    static {
        // The order of these two calls fixes indices 0 and 1, which deserialize switches on.
        t0_2 serialDescriptor = new t0_2("ru.zenvenix.utils.location.LatLong", INSTANCE, 2);
        serialDescriptor.b("latitude", false);
        serialDescriptor.b("longitude", false);
        descriptor = serialDescriptor;
    }
}
