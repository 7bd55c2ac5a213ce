package org.koin.generated.DefaultKy;

/**
 * The serializer of Toggles (Toggles.Companion.serializer() hands it out): Toggles is a Java class
 * here, so the Kotlin plugin does not generate one. The five flags are elements 0 to 4 in field
 * order; a missing flag takes the default that Toggles' seenMask constructor gives it.
 */
public final class ElementDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer<Toggles> {
    public static final ElementDataSerializer INSTANCE = new ElementDataSerializer();
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.koin.generated.DefaultKy.Toggles", INSTANCE, 5);
        serialDescriptor.addElement("sidWebViewEnabled", true);
        serialDescriptor.addElement("sidDOIDC2AppEnabled", true);
        serialDescriptor.addElement("sidAppTokenEnabled", true);
        serialDescriptor.addElement("app2appDialogEnabled", true);
        serialDescriptor.addElement("isNewAuthLogicAndroidEnabled", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Toggles deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        int seen = 0;
        boolean[] flags = new boolean[5];
        while (true) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                break;
            }
            if (index < 0 || index > 4) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
            flags[index] = beginStructure.decodeBooleanElement(descriptor2, index);
            seen |= 1 << index;
        }
        beginStructure.endStructure(descriptor2);
        return new Toggles(seen, flags[0], flags[1], flags[2], flags[3], flags[4]);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Toggles toggles) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        boolean[] flags = {toggles.sidWebViewEnabled, toggles.sidDOIDC2AppEnabled, toggles.sidAppTokenEnabled, toggles.app2appDialogEnabled, toggles.isNewAuthLogicAndroidEnabled};
        // The defaults of the seenMask constructor; a flag equal to its default is left out unless
        // the format asks for defaults.
        boolean[] defaults = {false, true, true, false, false};
        for (int i = 0; i < 5; i++) {
            if (beginStructure.shouldEncodeElementDefault(descriptor2, i) || flags[i] != defaults[i]) {
                beginStructure.encodeBooleanElement(descriptor2, i, flags[i]);
            }
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        kotlinx.serialization.internal.BooleanSerializer bool = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{bool, bool, bool, bool, bool};
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }
}
