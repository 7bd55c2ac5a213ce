/*
 * Reads and writes EventModel with kotlinx.serialization as a structure of twelve named elements.
 * The static descriptor fixes the element names and their indices 0–11, and childSerializers and
 * the switch in deserialize address elements by those same indices, so adding or reordering an
 * element means changing all of them together with EventModel's element serializers. deserialize
 * collects decoded values in locals and records one seenMask bit per element before building the
 * model, while serialize hands field writing to EventModel.write$Self$internal between
 * beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class EventSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, also passed to the descriptor as its owner; it is declared before
     * the static block, so it is already set when that block runs.
     */
    public static final EventSerializer INSTANCE = new EventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // 12 is the element count and must equal the number of addElement calls below; element
        // names become the keys in formats such as JSON.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.sber.platform.clickstream.clickstreamlite.internal.models.Event", INSTANCE, 12);
        // The true flag registers the element as optional in the descriptor; all twelve are
        // registered this way.
        serialDescriptor.addElement("eventAction", true);
        serialDescriptor.addElement("eventType", true);
        serialDescriptor.addElement("geoLatitude", true);
        serialDescriptor.addElement("geoLongitude", true);
        serialDescriptor.addElement("cellularProvider", true);
        serialDescriptor.addElement("batteryLevel", true);
        serialDescriptor.addElement("connectionType", true);
        serialDescriptor.addElement("internalIP", true);
        serialDescriptor.addElement("eventCategory", true);
        serialDescriptor.addElement("value", true);
        serialDescriptor.addElement("properties", true);
        serialDescriptor.addElement("timeStamp", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only entry 10 of EventModel's element serializers is used, for the properties list; the
        // string elements use StringSerializer directly.
        KSerializer[] serializers = EventModel.access$elementSerializers();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor order: indices 0–10 pass through the same e_2.Z call, while
        // index 11, timeStamp, is the bare StringSerializer, matching deserialize reading it with
        // decodeStringElement.
        return new KSerializer[]{com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(serializers[10]), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = EventSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = EventModel.access$elementSerializers();
        // Each element has a local that starts at null, so an element absent from the input
        // reaches the constructor as null and its seenMask bit stays 0.
        String eventCategory = null;
        String value = null;
        List properties = null;
        String eventAction = null;
        String eventType = null;
        String geoLatitude = null;
        String geoLongitude = null;
        String cellularProvider = null;
        String batteryLevel = null;
        String connectionType = null;
        String internalIp = null;
        String timeStamp = null;
        // Bit i is set when element i is decoded; input holding only eventAction and timeStamp
        // gives 1 | 2048 = 2049, and all twelve give 4095.
        int seenMask = 0;
        boolean decoding = true;

        while (decoding) {
            // Formats may report indices in any order, and -1, the decoder's done marker, ends the
            // loop; a repeated element is decoded again with the earlier value passed in, which it
            // then replaces.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // The nullable path lets an explicit null in the input store null while still
                    // setting the element's bit.
                    eventAction = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, eventAction);
                    seenMask |= 1;
                    break;
                case 1:
                    eventType = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, eventType);
                    seenMask |= 2;
                    break;
                case 2:
                    geoLatitude = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, geoLatitude);
                    seenMask |= 4;
                    break;
                case 3:
                    geoLongitude = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, geoLongitude);
                    seenMask |= 8;
                    break;
                case 4:
                    cellularProvider = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, cellularProvider);
                    seenMask |= 16;
                    break;
                case 5:
                    batteryLevel = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, batteryLevel);
                    seenMask |= 32;
                    break;
                case 6:
                    connectionType = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, connectionType);
                    seenMask |= 64;
                    break;
                case 7:
                    internalIp = (String) composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, internalIp);
                    seenMask |= 128;
                    break;
                case 8:
                    eventCategory = (String) composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, eventCategory);
                    seenMask |= 256;
                    break;
                case 9:
                    value = (String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value);
                    seenMask |= 512;
                    break;
                case 10:
                    // properties is decoded with EventModel's own serializer for index 10, the
                    // same one childSerializers reports.
                    properties = (List) composite.decodeNullableSerializableElement(descriptor, 10, serializers[10], properties);
                    seenMask |= 1024;
                    break;
                case 11:
                    // timeStamp alone is read as a plain string, so unlike the other eleven
                    // elements it never comes back as null once present.
                    timeStamp = composite.decodeStringElement(descriptor, 11);
                    seenMask |= 2048;
                    break;
                default:
                    // Reached only when the decoder reports an index outside the descriptor's
                    // 0–11.
                    ac.c_2.d(index);
                    return null;
            }
        }

        // endStructure comes after the last element so the decoder consumes the structure's end
        // before the model is built.
        composite.endStructure(descriptor);
        // Arguments follow descriptor order after the mask; since most of them are Strings, a
        // swapped pair here would put values into the wrong fields without any compile error.
        return new EventModel(seenMask, eventAction, eventType, geoLatitude, geoLongitude, cellularProvider,
                batteryLevel, connectionType, internalIp, eventCategory, value, properties, timeStamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast accepts only EventModel; any other value throws ClassCastException before
        // anything is written.
        EventModel event = (EventModel) value;
        PluginGeneratedSerialDescriptor descriptor = EventSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        EventModel.write$Self$internal(event, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returning the shared empty array means this serializer takes no type arguments.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
