/*
 * Serializer for SIDFonts, whose two Integer fields semiBoldResID and mediumResID sit at element
 * indices 0 and 1. The static descriptor is built once and shared by deserialize, serialize and
 * getDescriptor. Reads and writes each open a composite on it, handle the fields, then close it.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDFonts;

public final class SIDFontsSerializer implements fn.a0_2 {
   public static final SIDFontsSerializer INSTANCE = new SIDFontsSerializer();
   public static final fn.t0_2 descriptor;

   static {
      // The element count 2 must match the two b calls below and the index cases handled in
      // deserialize.
      fn.t0_2 classDescriptor = new fn.t0_2("sid.sdk.global.models.SIDFonts", INSTANCE, 2);
      classDescriptor.b("semiBoldResID", true);
      classDescriptor.b("mediumResID", true);
      descriptor = classDescriptor;
   }

   @Override
   public final bn.a_2[] childSerializers() {
      fn.g0_2 intSerializer = fn.g0_2.a;
      // Array order follows the descriptor's element order, index 0 then 1, and both entries are
      // built the same way.
      return new bn.a_2[]{com.bumptech.glide.e_2.Z(intSerializer), com.bumptech.glide.e_2.Z(intSerializer)};
   }

   @Override
   public final Object deserialize(en.c_2 decoder) {
      fn.t0_2 descriptor = SIDFontsSerializer.descriptor;
      en.a_2 composite = decoder.a(descriptor);
      boolean reading = true;
      // Bit 1 records index 0 and bit 2 records index 1. For example, both fields read gives 3,
      // and only mediumResID read gives 2. The mask goes to the SIDFonts constructor together with
      // the values.
      int seenFields = 0;
      Integer semiBoldResId = null;
      Integer mediumResId = null;

      while (reading) {
         // The loop runs until d returns -1. A repeated index is read again with the earlier value
         // passed in.
         int index = composite.d(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // An index outside 0 and 1 is handed to ac.c_2.d; if that call returns, the
                  // method returns null.
                  ac.c_2.d(index);
                  return null;
               }

               mediumResId = (Integer) composite.i(descriptor, 1, fn.g0_2.a, mediumResId);
               seenFields |= 2;
            } else {
               semiBoldResId = (Integer) composite.i(descriptor, 0, fn.g0_2.a, semiBoldResId);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      // The composite is closed before the object is built, keeping open and close paired.
      composite.c(descriptor);
      return new SIDFonts(seenFields, semiBoldResId, mediumResId, null);
   }

   @Override
   public final dn.e_2 getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(en.d_2 encoder, Object value) {
      SIDFonts fonts = (SIDFonts) value;
      fn.t0_2 descriptor = SIDFontsSerializer.descriptor;
      en.b_2 composite = encoder.a(descriptor);
      // Field writing is left to SIDFonts.write$Self between opening and closing the composite.
      SIDFonts.write$Self(fonts, composite, descriptor);
      composite.c(descriptor);
   }

   @Override
   public final bn.a_2[] typeParametersSerializers() {
      return fn.r0_2.b;
   }
}
