/*
 * Serializer for CouponDataStoreModel, built on a descriptor with two elements, value at index 0
 * and shownCount at index 1. deserialize accepts the elements in whatever order the decoder yields
 * them. It records which ones it read in a bit mask and passes that mask to the model constructor.
 * serialize leaves the field writing to the model's own write method, between begin and end on the
 * encoder. The instance and the descriptor are created once, in the static block.
 */
package app.coroutines2;

import androidx.annotation.NonNull;

import coding.StructureDecoder;
import coding.StructureEncoder;
import coding.ValueDecoder;
import coding.ValueEncoder;

import app.crash.ThrowHelper;

import descriptors.Descriptor;

import ru.zenvenix.feature.promotions.data.CouponDataStoreModel;

import serial.IntElementSerializer;
import serial.ObjectSerializer;
import serial.PluginGeneratedDescriptor;
import serial.StringElementSerializer;

import serializers.ValueSerializer;

public final class CouponDataStoreModelSerializer implements ObjectSerializer {

    public static final CouponDataStoreModelSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        CouponDataStoreModelSerializer serializer = new CouponDataStoreModelSerializer();
        INSTANCE = serializer;

        PluginGeneratedDescriptor generated = new PluginGeneratedDescriptor("ru.zenvenix.feature.promotions.data.CouponDataStoreModel", serializer, 2);
        generated.addElement("value", false);
        // The boolean flag is true only for shownCount; value is added with false.
        generated.addElement("shownCount", true);
        descriptor = generated;
    }

    @NonNull
    public final ValueSerializer[] childSerializers() {
        // The order must match the descriptor indexes: the string serializer for value at 0, the
        // int serializer for shownCount at 1.
        return new ValueSerializer[] { StringElementSerializer.INSTANCE, IntElementSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(@NonNull ValueDecoder decoder) {
        Descriptor descriptor = CouponDataStoreModelSerializer.descriptor;
        StructureDecoder composite = decoder.begin(descriptor);
        int index;
        String str = null;
        // Bit 0 is set when value is read and bit 1 when shownCount is read. Input holding only
        // value gives a mask of 1; input holding both gives 3.
        int seenMask = 0;
        int shownCount = 0;
        while (true) {
            index = composite.nextIndex(descriptor);
            // An index of -1 ends the loop. Any index other than 0 or 1 goes to the unknown-field
            // helper.
            if (index == -1) break;
            if (index == 0) {
                str = composite.readString(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                shownCount = composite.readInt(descriptor, 1);
                seenMask |= 2;
            } else {
                ThrowHelper.unknownField(index);
                return null;
            }
        }
        composite.end(descriptor);
        // Fields that were not read are passed as null and 0, with their bits clear in the mask.
        return new CouponDataStoreModel(seenMask, str, shownCount, null);
    }

    @NonNull
    @Override
    public final Descriptor getDescriptor() {
        return CouponDataStoreModelSerializer.descriptor;
    }

    @Override
    public final void serialize(@NonNull ValueEncoder encoder, @NonNull Object value) {
        CouponDataStoreModel model = (CouponDataStoreModel) value;
        Descriptor descriptor = CouponDataStoreModelSerializer.descriptor;
        StructureEncoder composite = encoder.begin(descriptor);
        CouponDataStoreModel.write$Self$sdk_playmarketRelease(model, composite, descriptor);
        composite.end(descriptor);
    }
}
