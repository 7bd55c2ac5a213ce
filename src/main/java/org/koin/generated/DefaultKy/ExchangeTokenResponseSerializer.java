/*
 * Converts ExchangeTokenResponse to and from kotlinx.serialization form as a structure of four
 * optional elements: access_token, scope, token_type and expires_in. The static descriptor fixes
 * the element order, and childSerializers, deserialize and serialize must all use the same indexes
 * 0 to 3. Reading collects each value plus a bit mask of which elements appeared, then hands both
 * to the ExchangeTokenResponse constructor. Writing leaves element output to
 * ExchangeTokenResponse's own static write method.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ExchangeTokenResponseSerializer implements GeneratedSerializer {
   public static final ExchangeTokenResponseSerializer INSTANCE = new ExchangeTokenResponseSerializer();
   public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

   @Override
   public KSerializer[] childSerializers() {
      // The scope serializer comes from position 1 of ExchangeTokenResponse's own child
      // serializers, matching the scope index. The other three are the built-in string and int
      // serializers, each passed through e_2.Z.
      KSerializer[] childSerializers = ExchangeTokenResponse.getChildSerializers();
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{
         com.bumptech.glide.e_2.Z(stringSerializer),
         com.bumptech.glide.e_2.Z(childSerializers[1]),
         com.bumptech.glide.e_2.Z(stringSerializer),
         com.bumptech.glide.e_2.Z(IntSerializer.INSTANCE)
      };
   }

   @Override
   public ExchangeTokenResponse deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] childSerializers = ExchangeTokenResponse.getChildSerializers();
      // one bit per element that was present in the input
      int seenMask = 0;
      String accessToken = null;
      List scope = null;
      String tokenType = null;
      Integer expiresIn = null;
      boolean reading = true;

      // Loops until decodeElementIndex returns -1, which ends the structure, so elements may
      // arrive in any order and each index sets its own bit. For input with only token_type and
      // expires_in, seenMask ends as 4 | 8 = 12, and accessToken and scope stay null.
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            // The value decoded so far is passed as the previous value, as the decoder API takes
            // one for every element.
            accessToken = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, accessToken);
            seenMask |= 1;
         } else if (index == 1) {
            scope = (List) input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], scope);
            seenMask |= 2;
         } else if (index == 2) {
            tokenType = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, tokenType);
            seenMask |= 4;
         } else if (index == 3) {
            expiresIn = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, expiresIn);
            seenMask |= 8;
         } else {
            // An index outside 0 to 3 goes to ThrowHelper.throwUnknownField; the null return is
            // reached only if that call returns normally.
            ThrowHelper.throwUnknownField(index);
            return null;
         }
      }

      // endStructure closes the structure opened by beginStructure before the result is built.
      input.endStructure(descriptor);
      return new ExchangeTokenResponse(seenMask, accessToken, scope, tokenType, expiresIn);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      ExchangeTokenResponse response = (ExchangeTokenResponse) value;
      PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ExchangeTokenResponse.write$Self$Ktor_network_release(response, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The element count of 4 must match the four addElement calls, and the true flag marks each
      // element optional, so any of them may be absent from the input.
      PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("sid.sdk.app_token.domain.models.network.ExchangeTokenResponse", INSTANCE, 4);
      descriptor.addElement("access_token", true);
      descriptor.addElement("scope", true);
      descriptor.addElement("token_type", true);
      descriptor.addElement("expires_in", true);
      DESCRIPTOR = descriptor;
   }
}
