/*
 * Converts ShippingMethodAppearanceResponse to and from a nine-element encoded form for the a0_2
 * interface through one shared instance. The static block fixes the descriptor, and deserialize
 * opens a composite decoder with it. It reads elements in whatever order they come into nine
 * string locals, records each index in a bit mask, closes the decoder and passes the mask and the
 * values to the response constructor. serialize opens an encoder, lets the response class write
 * itself, and closes it.
 */
package response.serializers;

import app.serial.a0_2;
import app.serial.e1_2;
import app.serial.t0_2;

import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodAppearanceResponse;

import dn.e_2;

import en.a_2;
import en.b_2;
import en.c_2;
import en.d_2;

public final class ShippingMethodAppearanceResponseSerializer implements a0_2 {
    public static final ShippingMethodAppearanceResponseSerializer INSTANCE;
    /**
     * Created once in the static block and reused by every decode, encode and getDescriptor call.
     */
    private static final e_2 descriptor;

    static {
        // Assigned before the t0_2 is built because the t0_2 constructor takes INSTANCE.
        INSTANCE = new ShippingMethodAppearanceResponseSerializer();
        // The 9 matches the nine b calls that follow.
        t0_2 serializer = new t0_2("ru.zenvenix.data.network.response.home_screen.api.ShippingMethodAppearanceResponse", INSTANCE, 9);
        // Names are listed in index order 0 to 8, the same order as the switch cases and
        // constructor arguments; every one gets false as the second argument.
        serializer.b("addressTextColor", false);
        serializer.b("addressIconTint", false);
        serializer.b("chevronIconTint", false);
        serializer.b("selectedTextColor", false);
        serializer.b("unselectedTextColor", false);
        serializer.b("selectedIconColor", false);
        serializer.b("unselectedIconColor", false);
        serializer.b("selectedBackground", false);
        serializer.b("unselectedBackground", false);
        descriptor = serializer;
    }

    @Override
    public bn.a_2[] childSerializers() {
        e1_2 stringSerializer = e1_2.a;
        return new bn.a_2[] {
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer)
        };
    }

    @Override
    public Object deserialize(c_2 decoder) {
        // Each local stays null if its index never arrives; only the bit mask shows whether it was
        // read.
        String selectedBackground = null;
        String selectedTextColor = null;
        String selectedIconColor = null;
        String addressTextColor = null;
        String addressIconTint = null;
        String unselectedIconColor = null;
        String chevronIconTint = null;
        String unselectedTextColor = null;
        String unselectedBackground = null;

        // One bit per field index, set when that field was read.
        int bitMask = 0;
        // Reading continues while this is true; only index -1 clears it.
        boolean endOfObject = true;

        e_2 serialDescriptor =  descriptor;
        a_2 compositeDecoder = decoder.a(serialDescriptor);
        while (endOfObject){
            int elementIndex = compositeDecoder.d(serialDescriptor);
            switch (elementIndex) {
                case -1:
                    endOfObject = false;
                    break;
                case 0:
                    // Every element uses i with the string serializer and the local's current
                    // value, which is null unless the same index came earlier.
                    addressTextColor = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, addressTextColor);
                    // With only selectedBackground (7) and unselectedBackground (8) read, bitMask
                    // is 128 + 256 = 384; with all nine it is 511.
                    bitMask |= 1 << 0;
                    break;
                case 1:
                    addressIconTint = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, addressIconTint);
                    bitMask |= 1 << 1;
                    break;
                case 2:
                    chevronIconTint = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, chevronIconTint);
                    bitMask |= 1 << 2;
                    break;
                case 3:
                    selectedTextColor = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, selectedTextColor);
                    bitMask |= 1 << 3;
                    break;
                case 4:
                    unselectedTextColor = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, unselectedTextColor);
                    bitMask |= 1 << 4;
                    break;
                case 5:
                    selectedIconColor = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, selectedIconColor);
                    bitMask |= 1 << 5;
                    break;
                case 6:
                    unselectedIconColor = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, unselectedIconColor);
                    bitMask |= 1 << 6;
                    break;
                case 7:
                    selectedBackground = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, selectedBackground);
                    bitMask |= 1 << 7;
                    break;
                case 8:
                    unselectedBackground = (String) compositeDecoder.i(
                            serialDescriptor, elementIndex, e1_2.a, unselectedBackground);
                    bitMask |= 1 << 8;
                    break;
                default:
                    // An index outside -1 to 8 goes to ac.c_2.d, and if that returns, null is
                    // returned without calling c on the decoder.
                    ac.c_2.d(elementIndex);
                    return null;
            }
        }
        // Reached only after index -1, ending the composite read opened above.
        compositeDecoder.c(serialDescriptor);
        // Values follow descriptor order after the mask; the final null fills the constructor's
        // last parameter.
        return new ShippingMethodAppearanceResponse(
                bitMask,
                addressTextColor,
                addressIconTint,
                chevronIconTint,
                selectedTextColor,
                unselectedTextColor,
                selectedIconColor,
                unselectedIconColor,
                selectedBackground,
                unselectedBackground,
                null);
    }

    @Override
    public e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(d_2 encoder, Object value) {
        ShippingMethodAppearanceResponse response = (ShippingMethodAppearanceResponse) value;
        response.getClass();
        e_2 serialDescriptor = descriptor;
        b_2 compositeEncoder = encoder.a(serialDescriptor);
        // The response class's static write method emits the fields, between opening the encoder
        // and closing it with c.
        ShippingMethodAppearanceResponse.write$Self$sdk_playmarketRelease(response, compositeEncoder, serialDescriptor);
        compositeEncoder.c(serialDescriptor);
    }
}
