/*
 * Serializer for SSOModel with four string elements, all stored in one shared descriptor built at
 * class load. deserialize reads the elements in whatever order the decoder reports them into
 * locals. Elements that never appear stay null. serialize delegates the field writes to
 * SSOModel.writeSelf between opening and closing the structure.
 */
package org.koin.generated.DefaultKy;

public final class SSOModelSerializer implements fn.a0_2 {
    public static final SSOModelSerializer INSTANCE = new SSOModelSerializer();
    public static final fn.t0_2 descriptor;

    static {
        // The count 4 must match the four b calls below; each element is registered with the flag
        // true.
        fn.t0_2 serialDescriptor = new fn.t0_2("sid.sdk.ui.models.root.SSOModel", INSTANCE, 4);
        serialDescriptor.b("webLink", true);
        serialDescriptor.b("openIn", true);
        serialDescriptor.b("clientId", true);
        serialDescriptor.b("partnerColor", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 descriptor2 = descriptor;
        en.a_2 beginStructure = decoder.a(descriptor2);
        String webLink = null;
        String openIn = null;
        String clientId = null;
        String partnerColor = null;
        boolean decoding = true;
        // seen sets bit 1, 2, 4 or 8 by index. For example, only clientId and partnerColor present
        // gives 12.
        int seen = 0;
        while (decoding) {
            // -1 ends the loop, and 0 to 3 match the element order registered above.
            int decodeElementIndex = beginStructure.d(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                seen |= 1;
                webLink = (String) beginStructure.i(descriptor2, 0, fn.e1_2.a, webLink);
            } else if (decodeElementIndex == 1) {
                seen |= 2;
                openIn = (String) beginStructure.i(descriptor2, 1, fn.e1_2.a, openIn);
            } else if (decodeElementIndex == 2) {
                seen |= 4;
                clientId = (String) beginStructure.i(descriptor2, 2, fn.e1_2.a, clientId);
            } else if (decodeElementIndex == 3) {
                seen |= 8;
                partnerColor = (String) beginStructure.i(descriptor2, 3, fn.e1_2.a, partnerColor);
            } else {
                // Any other index is passed to ac.c_2.d. If that call returns, deserialize returns
                // null instead of a model.
                ac.c_2.d(decodeElementIndex);
                return null;
            }
        }
        // The structure is closed before the model is built, so a decoder error there stops
        // construction.
        beginStructure.c(descriptor2);
        return new SSOModel(webLink, openIn, clientId, partnerColor);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        SSOModel ssoModel = (SSOModel) value;
        encoder.getClass();
        ssoModel.getClass();
        fn.t0_2 descriptor2 = descriptor;
        en.b_2 beginStructure = encoder.a(descriptor2);
        SSOModel.writeSelf(ssoModel, beginStructure, descriptor2);
        beginStructure.c(descriptor2);
    }

    @Override
    public final bn.a_2[] childSerializers() {
        fn.e1_2 stringSerializer = fn.e1_2.a;
        // One entry per element, in index order, each the string serializer passed through
        // com.bumptech.glide.e_2.Z.
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer),
                com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer)};
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        // Returns the shared fn.r0_2.b value.
        return fn.r0_2.b;
    }
}
