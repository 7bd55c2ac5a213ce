/*
 * Converts DeliveryPointBody to and from a ten-element encoded form for the a0_2 interface through
 * one shared instance. The static block fixes the descriptor once; deserialize and serialize each
 * open a composite decoder or encoder with it and call c on it when done. deserialize gathers
 * elements into locals in whatever order they arrive, records each index in a bit mask, and hands
 * the mask and the values to the DeliveryPointBody constructor, while serialize leaves field
 * writing to the body class.
 */
package response.serializers;

import app.serial.a0_2;
import app.serial.e1_2;
import app.serial.g_2;
import app.serial.r_2;
import app.serial.t0_2;

import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody;

import dn.e_2;

import en.a_2;
import en.b_2;
import en.c_2;
import en.d_2;

public final class DeliveryPointBodySerializer implements a0_2 {
    public static final DeliveryPointBodySerializer INSTANCE;
    /**
     * The t0_2 built in the static block, reused by every decode, encode and getDescriptor call.
     */
    private static final e_2 descriptor;

    static {
        // Assigned first because the t0_2 constructor below receives INSTANCE.
        INSTANCE = new DeliveryPointBodySerializer();
        // The 10 equals the number of b calls that follow.
        t0_2 serializer = new t0_2("ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody", INSTANCE, 10);
        // Names run in index order 0 to 9, matching the switch cases and constructor arguments in
        // deserialize; the second argument is true only for apartment, entryCode, entrance and
        // floor.
        serializer.b("active", false);
        serializer.b("address", false);
        serializer.b("apartment", true);
        serializer.b("entryCode", true);
        serializer.b("cordsAddress", false);
        serializer.b("entrance", true);
        serializer.b("floor", true);
        serializer.b("latitude", false);
        serializer.b("longitude", false);
        serializer.b("regionId", false);
        descriptor = serializer;
    }

    @Override
    public bn.a_2[] childSerializers() {
        e1_2 stringSerializer = e1_2.a;
        bn.a_2 nullableStringSerializer = com.bumptech.glide.e_2.Z(stringSerializer);
        return new bn.a_2[] {
                g_2.a,
                nullableStringSerializer,
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                r_2.a,
                r_2.a,
                stringSerializer
        };
    }

    @Override
    public Object deserialize(c_2 decoder) {
        e_2 serialDescriptor = descriptor;
        a_2 compositeDecoder = decoder.a(serialDescriptor);

        // Any element that never arrives keeps these defaults: 0 for the coordinates, null for the
        // strings, and false for active.
        double latitude = 0;
        double longitude = 0;

        String regionId = null;
        String entryCode = null;
        String address = null;
        String floor = null;
        String entrance = null;
        String apartment = null;
        String cordsAddress = null;

        boolean active = false;
        // One bit per field index, set when that field was read.
        int bitMask = 0;
        // Reading continues while this is true; only index -1 clears it.
        boolean endOfObject = true;

        while (endOfObject) {
            int elementIndex = compositeDecoder.d(serialDescriptor);
            switch (elementIndex){
                case -1:
                    endOfObject = false;
                    break;
                case 0:
                    active = compositeDecoder.w(serialDescriptor, 0);
                    // Bit n marks index n: if only active, address and latitude arrive, bitMask
                    // ends as 1 + 2 + 128 = 131, and all ten give 1023.
                    bitMask |= (1 << 0);
                    break;
                case 1:
                    // i also receives the current local, which is null unless index 1 appeared
                    // earlier in the same read.
                    address = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            address);
                    bitMask |= (1 << 1);
                    break;
                case 2:
                    apartment = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            apartment);
                    bitMask |= (1 << 2);
                    break;
                case 3:
                    entryCode = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            entryCode);
                    bitMask |= (1 << 3);
                    break;
                case 4:
                    cordsAddress = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            cordsAddress);
                    bitMask |= (1 << 4);
                    break;
                case 5:
                    entrance = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            entrance);
                    bitMask |= (1 << 5);
                    break;
                case 6:
                    floor = (String) compositeDecoder.i(
                            serialDescriptor,
                            elementIndex,
                            e1_2.a,
                            floor);
                    bitMask |= (1 << 6);
                    break;
                case 7:
                    latitude = compositeDecoder.t(serialDescriptor, 7);
                    bitMask |= (1 << 7);
                    break;
                case 8:
                    longitude = compositeDecoder.t(serialDescriptor, 8);
                    bitMask |= (1 << 8);
                    break;
                case 9:
                    // regionId alone among the strings is read with o, and position 9 is the only
                    // string entry in childSerializers not passed through Z.
                    regionId = compositeDecoder.o(serialDescriptor, 9);
                    bitMask |= (1 << 9);
                    break;
                default:
                    // An index outside -1 to 9 goes to ac.c_2.d; if that returns, deserialize
                    // returns null without calling c.
                    ac.c_2.d(elementIndex);
                    return null;

            }
        }
        // Reached only after index -1, closing the read opened above.
        compositeDecoder.c(serialDescriptor);

        // Arguments follow descriptor order after the mask; the trailing null fills the
        // constructor's last parameter.
        return new DeliveryPointBody(
                bitMask,
                active,
                address,
                apartment,
                entryCode,
                cordsAddress,
                entrance,
                floor,
                latitude,
                longitude,
                regionId,
                null);
    }

    @Override
    public e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(d_2 encoder, Object value) {
        DeliveryPointBody body = (DeliveryPointBody) value;
        body.getClass();
        e_2 serialDescriptor = descriptor;
        b_2 compositeEncoder = encoder.a(serialDescriptor);
        // The body class's static write method emits the fields, between opening the encoder and
        // closing it with c.
        DeliveryPointBody.write$Self$sdk_playmarketRelease(body, compositeEncoder, serialDescriptor);
        compositeEncoder.c(serialDescriptor);
    }
}
