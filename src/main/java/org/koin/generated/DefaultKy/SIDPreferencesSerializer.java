/*
 * Reads and writes SIDPreferences with kotlinx.serialization as ten named elements: texts, five
 * colours, fonts, dimensions, network and an error type. The static descriptor fixes the names and
 * indices 0–9, which childSerializers and the decode switch must follow. deserialize gathers each
 * element into a local while setting one seenMask bit per index, then passes the mask and the
 * values to the SIDPreferences constructor, and serialize delegates field writing to
 * SIDPreferences.write$Self.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDDimensions;
import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.global.models.SIDFonts;
import sid.sdk.global.models.SIDNetwork;
import sid.sdk.global.models.SIDPreferences;
import sid.sdk.global.models.SIDTexts;

public final class SIDPreferencesSerializer implements GeneratedSerializer {
    /**
     * Shared singleton, also the owner passed to the descriptor; it is declared before the static
     * block, so it is already set there.
     */
    public static final SIDPreferencesSerializer INSTANCE = new SIDPreferencesSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 10 must match the number of addElement calls; element names are the keys that formats
        // such as JSON use.
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDPreferences", INSTANCE, 10);
        // All ten elements are registered with the optional flag true.
        serialDescriptor.addElement("texts", true);
        serialDescriptor.addElement("themeColor", true);
        serialDescriptor.addElement("primaryColor", true);
        serialDescriptor.addElement("secondaryColor", true);
        serialDescriptor.addElement("warningColor", true);
        serialDescriptor.addElement("widgetBackgroundColor", true);
        serialDescriptor.addElement("fonts", true);
        serialDescriptor.addElement("dimensions", true);
        serialDescriptor.addElement("network", true);
        serialDescriptor.addElement("elkErrorType", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 9, elkErrorType, comes from SIDPreferences.$childSerializers and is passed
        // through e_2.Z; the other slots use the nested serializers directly.
        KSerializer errorTypeSerializer = com.bumptech.glide.e_2.Z(SIDPreferences.$childSerializers[9]);
        KSerializer[] serializers = new KSerializer[10];
        serializers[0] = ColorTextsSerializer.INSTANCE;
        // One ColorSerializer instance serves all five colour slots, indices 1–5.
        ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
        serializers[1] = colorSerializer;
        serializers[2] = colorSerializer;
        serializers[3] = colorSerializer;
        serializers[4] = colorSerializer;
        serializers[5] = colorSerializer;
        serializers[6] = SIDFontsSerializer.INSTANCE;
        serializers[7] = DimensionsSerializer.INSTANCE;
        serializers[8] = NetworkSerializer.INSTANCE;
        serializers[9] = errorTypeSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = SIDPreferencesSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only entry 9 of the class's own child serializers is used, for elkErrorType.
        KSerializer[] serializers = SIDPreferences.$childSerializers;
        // Locals are declared out of descriptor order, but the constructor call below takes them
        // in descriptor order.
        SIDNetwork network = null;
        SIDErrorTypes errorType = null;
        SIDTexts texts = null;
        SIDColor themeColor = null;
        SIDColor primaryColor = null;
        SIDColor secondaryColor = null;
        SIDColor warningColor = null;
        SIDColor widgetBackgroundColor = null;
        SIDFonts fonts = null;
        SIDDimensions dimensions = null;
        // Bit i marks element i as read; input with only texts and elkErrorType gives 1 | 512 =
        // 513, and all ten give 1023.
        int seenMask = 0;
        boolean decoding = true;

        while (decoding) {
            // -1 ends the loop; other indices may arrive in any order, and a repeated element is
            // decoded again with its earlier value supplied and then replaced.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // texts through network use decodeSerializableElement, the non-null variant;
                    // only elkErrorType at index 9 goes through the nullable call.
                    texts = (SIDTexts) composite.decodeSerializableElement(descriptor, 0, ColorTextsSerializer.INSTANCE, texts);
                    seenMask |= 1;
                    break;
                case 1:
                    themeColor = (SIDColor) composite.decodeSerializableElement(descriptor, 1, ColorSerializer.INSTANCE, themeColor);
                    seenMask |= 2;
                    break;
                case 2:
                    primaryColor = (SIDColor) composite.decodeSerializableElement(descriptor, 2, ColorSerializer.INSTANCE, primaryColor);
                    seenMask |= 4;
                    break;
                case 3:
                    secondaryColor = (SIDColor) composite.decodeSerializableElement(descriptor, 3, ColorSerializer.INSTANCE, secondaryColor);
                    seenMask |= 8;
                    break;
                case 4:
                    warningColor = (SIDColor) composite.decodeSerializableElement(descriptor, 4, ColorSerializer.INSTANCE, warningColor);
                    seenMask |= 16;
                    break;
                case 5:
                    widgetBackgroundColor = (SIDColor) composite.decodeSerializableElement(descriptor, 5, ColorSerializer.INSTANCE, widgetBackgroundColor);
                    seenMask |= 32;
                    break;
                case 6:
                    fonts = (SIDFonts) composite.decodeSerializableElement(descriptor, 6, SIDFontsSerializer.INSTANCE, fonts);
                    seenMask |= 64;
                    break;
                case 7:
                    dimensions = (SIDDimensions) composite.decodeSerializableElement(descriptor, 7, DimensionsSerializer.INSTANCE, dimensions);
                    seenMask |= 128;
                    break;
                case 8:
                    network = (SIDNetwork) composite.decodeSerializableElement(descriptor, 8, NetworkSerializer.INSTANCE, network);
                    seenMask |= 256;
                    break;
                case 9:
                    // An explicit null for elkErrorType stores null and still sets bit 512.
                    errorType = (SIDErrorTypes) composite.decodeNullableSerializableElement(descriptor, 9, serializers[9], errorType);
                    seenMask |= 512;
                    break;
                default:
                    // Reached only for an index the descriptor does not define.
                    ac.c_2.d(index);
                    return null;
            }
        }

        // endStructure must run after the last element so the decoder consumes the structure's end
        // before construction.
        composite.endStructure(descriptor);
        // Values follow descriptor order after the mask; an element missing from the input arrives
        // as null with its bit clear.
        return new SIDPreferences(seenMask, texts, themeColor, primaryColor, secondaryColor, warningColor,
                widgetBackgroundColor, fonts, dimensions, network, errorType, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Only SIDPreferences is accepted; any other type throws ClassCastException.
        SIDPreferences preferences = (SIDPreferences) value;
        PluginGeneratedSerialDescriptor descriptor = SIDPreferencesSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SIDPreferences.write$Self(preferences, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The empty shared array signals that this serializer takes no type arguments.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
