/*
 * Reads and writes ItemData with five elements: the strings type, load and loadLite, a nested
 * ELKDataResponse under data, and an ItemProperty under property. The descriptor from the static
 * initializer gives them indices 0 to 4. childSerializers lists serializers in that same order and
 * reuses one string serializer for the first three. deserialize collects the fields in any arrival
 * order, tracks which ones appeared in a bit mask and passes that mask to the ItemData
 * constructor. serialize hands the object to ItemData.writeSelf between opening and closing the
 * composite.
 */
package org.koin.generated.DefaultKy;

public final class UiItemSerializer implements fn.a0_2 {
    public static final UiItemSerializer INSTANCE = new UiItemSerializer();
    public static final fn.t0_2 descriptor;

    static {
        fn.t0_2 serialDescriptor = new fn.t0_2("sid.sdk.ui.models.root.Item", INSTANCE, 5);
        serialDescriptor.b("type", true);
        serialDescriptor.b("load", true);
        serialDescriptor.b("loadLite", true);
        serialDescriptor.b("data", true);
        serialDescriptor.b("property", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final bn.a_2[] childSerializers() {
        fn.e1_2 stringSerializer = fn.e1_2.a;
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(ELKDataResponseSerializer.INSTANCE),
                com.bumptech.glide.e_2.Z(ItemPropertySerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 serialDescriptor = UiItemSerializer.descriptor;
        en.a_2 composite = decoder.a(serialDescriptor);
        // Bits 1, 2, 4, 8 and 0x10 follow indices 0 to 4; input with only type and property gives
        // mask 0x11, which is 17.
        int mask = 0;
        String type = null;
        String load = null;
        String loadLite = null;
        ELKDataResponse data = null;
        ItemProperty property = null;
        int reading = 1;
        while (reading != 0) {
            // Each read passes the field's current value back as the last argument, so a repeated
            // index reaches composite.i with the earlier result.
            int index = composite.d(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    // The nested property is decoded through
                                    // ItemPropertySerializer, so that serializer's own mask and
                                    // null-skipping rules apply to it.
                                    property = (ItemProperty) composite.i(serialDescriptor, 4,
                                            ItemPropertySerializer.INSTANCE, property);
                                    mask |= 0x10;
                                    continue;
                                }
                                // An index outside -1 to 4 goes to ac.c_2.d, and no ItemData is
                                // returned.
                                ac.c_2.d(index);
                                return null;
                            }
                            data = (ELKDataResponse) composite.i(serialDescriptor, 3,
                                    ELKDataResponseSerializer.INSTANCE, data);
                            mask |= 8;
                            continue;
                        }
                        loadLite = (String) composite.i(serialDescriptor, 2, fn.e1_2.a, loadLite);
                        mask |= 4;
                        continue;
                    }
                    load = (String) composite.i(serialDescriptor, 1, fn.e1_2.a, load);
                    mask |= 2;
                    continue;
                }
                type = (String) composite.i(serialDescriptor, 0, fn.e1_2.a, type);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        // The composite is closed only after index -1 ends the loop.
        composite.c(serialDescriptor);
        return new ItemData(mask, type, load, loadLite, data, property);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        ItemData item = (ItemData) value;
        encoder.getClass();
        item.getClass();
        fn.t0_2 serialDescriptor = UiItemSerializer.descriptor;
        en.b_2 composite = encoder.a(serialDescriptor);
        ItemData.writeSelf(item, composite, serialDescriptor);
        composite.c(serialDescriptor);
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}
