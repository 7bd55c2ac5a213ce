/*
 * Reads and writes ItemProperty values with three nullable elements: offersUrl, autoScroll and
 * showTime, at indices 0 to 2. The descriptor built in the static initializer fixes that index
 * order, and childSerializers lists the string, boolean and float serializers in the same order.
 * deserialize fills the fields in whatever order the indices arrive and passes a bit mask of the
 * fields it saw to the ItemProperty constructor. serialize writes each field itself and skips a
 * null field unless composite.j returns true.
 */
package org.koin.generated.DefaultKy;

public final class ItemPropertySerializer implements fn.a0_2 {
    public static final ItemPropertySerializer INSTANCE = new ItemPropertySerializer();
    public static final fn.t0_2 descriptor;

    static {
        fn.t0_2 serialDescriptor = new fn.t0_2("sid.sdk.ui.models.root.ItemProperty", INSTANCE, 3);
        serialDescriptor.b("offersUrl", true);
        serialDescriptor.b("autoScroll", true);
        serialDescriptor.b("showTime", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final bn.a_2[] childSerializers() {
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(fn.e1_2.a), com.bumptech.glide.e_2.Z(fn.g_2.a),
                com.bumptech.glide.e_2.Z(fn.z_2.a)};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 serialDescriptor = ItemPropertySerializer.descriptor;
        en.a_2 composite = decoder.a(serialDescriptor);
        String offersUrl = null;
        int reading = 1;
        // Bits 1, 2 and 4 mark offersUrl, autoScroll and showTime as read; input with only
        // offersUrl and showTime yields mask 5 and leaves autoScroll null.
        int mask = 0;
        Boolean autoScroll = null;
        Float showTime = null;
        while (reading != 0) {
            int index = composite.d(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            showTime = (Float) composite.i(serialDescriptor, 2, fn.z_2.a, showTime);
                            mask |= 4;
                            continue;
                        }
                        // Any index other than -1, 0, 1 or 2 is passed to ac.c_2.d, and no
                        // ItemProperty is built.
                        ac.c_2.d(index);
                        return null;
                    }
                    autoScroll = (Boolean) composite.i(serialDescriptor, 1, fn.g_2.a, autoScroll);
                    mask |= 2;
                    continue;
                }
                offersUrl = (String) composite.i(serialDescriptor, 0, fn.e1_2.a, offersUrl);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(serialDescriptor);
        return new ItemProperty(mask, offersUrl, autoScroll, showTime);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        ItemProperty property = (ItemProperty) value;
        encoder.getClass();
        property.getClass();
        fn.t0_2 serialDescriptor = ItemPropertySerializer.descriptor;
        en.b_2 composite = encoder.a(serialDescriptor);
        // Null values are written only when the format asks for default elements.
        if (composite.j(serialDescriptor) || property.getOffersUrl() != null) {
            composite.n(serialDescriptor, 0, fn.e1_2.a, property.getOffersUrl());
        }
        // Example: with composite.j false, a property holding only autoScroll = true writes index
        // 1 and nothing else.
        if (composite.j(serialDescriptor) || property.getAutoScroll() != null) {
            composite.n(serialDescriptor, 1, fn.g_2.a, property.getAutoScroll());
        }
        if (composite.j(serialDescriptor) || property.getShowTime() != null) {
            composite.n(serialDescriptor, 2, fn.z_2.a, property.getShowTime());
        }
        composite.c(serialDescriptor);
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}
