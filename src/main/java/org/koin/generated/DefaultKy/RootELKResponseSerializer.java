/*
 * Converts RootELKResponse to and from kotlinx.serialization form as a structure of two optional
 * elements, property and sections. Decoding reads elements in any order until the decoder reports
 * the end, then builds the response from the two values. Encoding writes each element between
 * beginStructure and endStructure. The element order in the static descriptor defines indexes 0
 * and 1, which childSerializers, deserialize and serialize share.
 */
package org.koin.generated.DefaultKy;

import app.crash.ThrowHelper;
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

public final class RootELKResponseSerializer implements GeneratedSerializer {
   public static final RootELKResponseSerializer INSTANCE = new RootELKResponseSerializer();
   public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] childSerializers = RootELKResponse.childSerializers;
      // Index 0 uses ELKRootWidgetSerializer, and index 1 reuses the sections serializer at
      // position 1 of RootELKResponse.childSerializers; both are passed through e_2.Z.
      return new KSerializer[]{com.bumptech.glide.e_2.Z(ELKRootWidgetSerializer.INSTANCE), com.bumptech.glide.e_2.Z(childSerializers[1])};
   }

   @Override
   public RootELKResponse deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = RootELKResponse.childSerializers;
      PartnerProperty property = null;
      boolean reading = true;
      // one bit per element that was present in the input
      int seenMask = 0;
      List sections = null;

      // Each pass asks for the next element index, and -1 ends the loop, so an empty structure
      // leaves both values null.
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            // The property element is decoded by ELKRootWidgetSerializer and cast to
            // PartnerProperty, with the value so far passed as the previous value.
            property = (PartnerProperty) input.decodeNullableSerializableElement(descriptor, 0, ELKRootWidgetSerializer.INSTANCE, property);
            seenMask |= 1;
         } else if (index == 1) {
            sections = (List) input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], sections);
            seenMask |= 2;
         } else {
            // Any index other than 0 or 1 goes to ThrowHelper.throwUnknownField; the null return
            // is reached only if that call returns.
            ThrowHelper.throwUnknownField(index);
            return null;
         }
      }

      input.endStructure(descriptor);
      // Only the two values reach the constructor, so an absent element and an explicit null both
      // end up as null here.
      return new RootELKResponse(property, sections);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      RootELKResponse response = (RootELKResponse) value;
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      KSerializer[] childSerializers = RootELKResponse.childSerializers;
      // null elements are only written when defaults must be encoded
      if (output.shouldEncodeElementDefault(descriptor, 0) || response.getPartnerProperty() != null) {
         output.encodeNullableSerializableElement(descriptor, 0, ELKRootWidgetSerializer.INSTANCE, response.getPartnerProperty());
      }
      // For example, if sections is null and the encoder does not encode defaults, the sections
      // key is left out; a non-null list is always written.
      if (output.shouldEncodeElementDefault(descriptor, 1) || response.getSections() != null) {
         output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], response.getSections());
      }
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The count 2 must match the two addElement calls, and true marks both elements optional.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.RootELKResponse", INSTANCE, 2);
      descriptor.addElement("property", true);
      descriptor.addElement("sections", true);
      DESCRIPTOR = descriptor;
   }
}
