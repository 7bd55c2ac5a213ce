/*
 * kotlinx.serialization serializer for ProductImageLocalResource, written as a structure with a
 * single int element, resId, at index 0. serialize opens the structure, writes the int and closes
 * it. deserialize reads elements until the decoder reports the end, records in a bitmask which
 * fields were seen, and passes that mask to the deserialization constructor, which rejects input
 * lacking resId. The shared descriptor is built once in the static initializer.
 */
package app.selnerex;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ProductImageLocalResourceSerializer implements GeneratedSerializer {
    public static final ProductImageLocalResourceSerializer INSTANCE = new ProductImageLocalResourceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.zenvenix.ui.main.medical_reminder.ProductImage.LocalResource", INSTANCE, 1);
        // false marks resId as not optional, which is why decoding input without it fails.
        pluginGeneratedSerialDescriptor.addElement("resId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public void serialize(Encoder dVar, Object obj) {
        ProductImageLocalResource productImageLocalResource = (ProductImageLocalResource) obj;
        // Dereferences the value, so a null argument fails before the structure is opened.
        productImageLocalResource.getClass();

        SerialDescriptor serialDesc = descriptor;

        CompositeEncoder c = dVar.beginStructure(serialDesc);
        int resId = productImageLocalResource.resId;
        c.encodeIntElement(serialDesc, 0, resId);
        c.endStructure(serialDesc);
    }

    public ProductImageLocalResourceSerializer() {
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public Object deserialize(Decoder cVar) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = cVar.beginStructure(serialDesc);
        boolean reading = true;
        int resId = 0;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDesc);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists; any other index from the decoder is rejected as an unknown
                // field.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                resId = composite.decodeIntElement(serialDesc, 0);
                seen |= 1;
            }
        }
        composite.endStructure(serialDesc);
        return new ProductImageLocalResource(seen, resId);
    }

    public kotlinx.serialization.KSerializer[] childSerializers() {
        // One child serializer per element, in descriptor order: IntSerializer for resId.
        return new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE};
    }
}
