/*
 * Decodes text segments from a packed bit source into a StringBuilder, with one static method per
 * mode: alphanumeric pairs in 11 bits, digit triples in 10 bits, two-byte characters in 13 bits
 * for GB2312 and Shift_JIS, and raw 8-bit bytes whose charset is given, hinted or guessed. Before
 * reading, each method compares bits.a() with the width it will request from bits.b. It throws
 * e_2.a() on a shortfall or an out-of-range value. Output is appended after whatever the builder
 * already holds.
 */
package decoder;

import render.u_2;

import rd.e_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public abstract class BitStreamDecoder {

   /**
    * Index-to-character map shared by the alphanumeric and numeric decoders; its 45 entries bound
    * every index passed to toAlphanumericChar.
    */
   public static final char[] ALPHANUMERIC_TABLE = {
     '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',                    // 0x00-0x09
     'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',                    // 0x0a-0x13
     'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',                    // 0x14-0x1d
     'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',                    // 0x1e-0x27
     '+', '-', '.', '/', ':'                                              // 0x28-0x2c
  };

   public static void decodeAlphanumeric(u_2 bits, StringBuilder result, int count, boolean fc1InEffect)
           throws e_2 {
      // start marks where this call's output begins, so the FNC1 pass below rewrites only new
      // characters.
      int start = result.length();
      while (count > 1) {
         if (bits.a() < 11) {
            throw e_2.a();
         }
         // Two characters share one 11-bit value as first*45+second. For example, 1234 gives
         // 1234/45 = 27 ('R') and 1234%45 = 19 ('J'). Values of 2025 and above give a first index
         // of 45 or more, which toAlphanumericChar rejects.
         int nextTwoCharsBits = bits.b(11);
         result.append(toAlphanumericChar(nextTwoCharsBits / 45));
         result.append(toAlphanumericChar(nextTwoCharsBits % 45));
         count -= 2;
      }
      if (count == 1) {
         // special case: one character left
         if (bits.a() < 6) {
            throw e_2.a();
         }
         // A lone character takes 6 bits; values 45 to 63 are rejected by toAlphanumericChar.
         result.append(toAlphanumericChar(bits.b(6)));
      }
      if (fc1InEffect) {
         // We need to massage the result a bit if in an FNC1 mode:
         for (int i = start; i < result.length(); i++) {
            if (result.charAt(i) == '%') {
               // Example: new text A%%B%C becomes A%B, then the 0x1D character, then C. After the
               // second % is deleted the loop moves past the kept %, so a doubled pair never also
               // becomes a separator.
               if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                  // %% is rendered as %
                  result.deleteCharAt(i + 1);
               } else {
                  // In alpha mode, % should be converted to FNC1 separator 0x1D
                  result.setCharAt(i, (char) 0x1D);
               }
            }
         }
      }
   }

   public static void decodeByte(u_2 bits,
                                 StringBuilder result,
                                 int count,
                                 yd.c_2 currentCharset,
                                 ArrayList byteSegments,
                                 Map hints) throws e_2 {
      // All count bytes are checked up front, so a short source fails before anything is read or
      // appended.
      if (8 * count > bits.a()) {
         throw e_2.a();
      }
      byte[] readBytes = new byte[count];
      for (int i = 0; i < count; i++) {
         readBytes[i] = (byte) bits.b(8);
      }
      String encoding;
      // Charset priority is an explicit currentCharset, then the CHARACTER_SET hint's toString(),
      // then the byte-pattern guess below.
      if (currentCharset == null) {
         encoding=yd.f_2.a ;
         rd.d_2 keytCharacterSetECO= rd.d_2.CHARACTER_SET;
         if(hints!=null&&hints.containsKey(keytCharacterSetECO)){
            encoding=hints.get(keytCharacterSetECO).toString();
         }else{
            // No charset given: guess it from the byte patterns
            boolean isoh=true;
            boolean shiftJis=true;
            boolean utf8=true;
            int maybeKatakanas=0;
            int bytesToUtf8=0;
            int bytesUtf8=0;
            int bytesUtf16=0;
            int bytesUtf32=0;
            int maybeDoubleInRaw=0;
            int thisTimeInRaw=0;
            int maxDoubleRaw=0;
            int thisTimeKataKanas=0;
            int maxKataKanaRaw=0;
            int maybeWord=0;
            byte bb[] = readBytes;
            // The BOM test needs more than three bytes, so a three-byte input holding only the BOM
            // does not count.
            boolean hasUtf8Bom=count>3&&bb[0]==(byte)0xEF&&bb[1]==(byte)0xBB&&bb[2]==(byte)0xBF;
            for (int i = 0; i < count&&(isoh||shiftJis||utf8); i++) {
               int value = bb[i] & 0xFF;
               // bytesUtf8 counts continuation bytes still owed. A lead byte 110xxxxx, 1110xxxx or
               // 11110xxx adds 1, 2 or 3 and bumps bytesToUtf8, bytesUtf16 or bytesUtf32
               // respectively. A 10xxxxxx byte with nothing owed, or 11111xxx, rules UTF-8 out.
               if(utf8){
                  if(bytesUtf8>0){
                     if((bb[i]&0x80)!=0){
                        bytesUtf8--;
                     }else{
                        utf8=false;
                     }
                  }else if((bb[i]&0x80)!=0){
                     if((bb[i]&0x40)!=0){
                        bytesUtf8+=1;
                        if((bb[i]&0x20)==0){
                           bytesToUtf8++;
                        }else{
                           bytesUtf8+=1;
                           if((bb[i]&0x10)==0){
                              bytesUtf16++;
                           }else{
                              bytesUtf8+=1;
                              if((bb[i]&0x08)==0){
                                 bytesUtf32++;
                              }else{
                                 utf8=false;
                              }
                           }
                        }
                     }else {
                        utf8=false;
                     }
                  }
               }
               if(isoh){
                  // Bytes 0x80 to 0x9F rule out ISO-8859-1; bytes 0xA0 to 0xBF, 0xD7 and 0xF7 are
                  // counted in maybeWord for the tie-break below.
                  if(value > 0x7F && value < 0xA0) {
                     isoh=false;
                  }
                  else if(value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                     maybeWord++;
                  }
               }
               if(shiftJis){
                  // maybeDoubleInRaw counts pending second bytes of double-byte characters, which
                  // must fall in 0x40 to 0xFC but not at 0x7F. Bytes 0xA1 to 0xDF count as single
                  // katakana, and the longest runs of each kind are kept in maxKataKanaRaw and
                  // maxDoubleRaw.
                  if(maybeDoubleInRaw>0){
                     if(value < 0x40 || value == 0x7F || value > 0xfc) {
                        shiftJis=false;
                     }else{
                        maybeDoubleInRaw--;
                     }
                  }else if(value == 0x80 || value == 0xA0 || value > 0xef) {
                     shiftJis=false;
                  } else if(value > 0xA0 && value < 0xE0) {
                     maybeKatakanas++;
                     thisTimeKataKanas++;
                     thisTimeInRaw=0;
                     if(thisTimeKataKanas>maxKataKanaRaw){
                        maxKataKanaRaw=thisTimeKataKanas;
                     }
                  } else if(value > 0x7F) {
                     maybeDoubleInRaw++;
                     thisTimeInRaw++;
                     if(thisTimeInRaw>maxDoubleRaw){
                        maxDoubleRaw=thisTimeInRaw;
                     }
                     thisTimeKataKanas=0;
                  } else {
                     thisTimeKataKanas=0;
                     thisTimeInRaw=0;
                  }
               }
            }
            // An unfinished multi-byte sequence at the end rules out UTF-8; an unpaired first byte
            // likewise rules out Shift_JIS.
            if(utf8){
               if(bytesUtf8>0){
                  utf8=false;
               }
            }
            if(shiftJis){
               if(maybeDoubleInRaw>0){
                  shiftJis=false;
               }
            }
            encoding=yd.f_2.a;
            // UTF-8 wins only with a BOM or at least one multi-byte sequence, so pure ASCII falls
            // through to the later branches. Example: the single byte 0xE9 leaves UTF-8 owing two
            // bytes and Shift_JIS owing one, so ISO-8859-1 is chosen. If no candidate survives,
            // yd.f_2.a stays.
            if(utf8&& (hasUtf8Bom||bytesToUtf8+bytesUtf16+bytesUtf32>0))
               encoding="UTF8";
            else if(shiftJis&&(yd.f_2.b||maxKataKanaRaw>=3||maxDoubleRaw>=3))
               encoding="SJIS";
            else if(isoh&&shiftJis){
               // With both ISO-8859-1 and Shift_JIS still possible, SJIS is chosen in two cases:
               // exactly two katakana forming one run, or maybeWord bytes making up at least a
               // tenth of the input.
               if((maxKataKanaRaw==2&&maybeKatakanas==2)||(maybeWord*10>=count))
                  encoding="SJIS";
               else
                  encoding="ISO8859_1";
            }else if(isoh)
               encoding="ISO8859_1";
            else if(shiftJis)
               encoding="SJIS";
            else if(utf8)
               encoding="UTF8";
         }
      } else {
         encoding = currentCharset.name();
      }
      try {
         result.append(new String(readBytes, encoding));
      } catch (UnsupportedEncodingException uee) {
         // A charset name the platform does not support becomes e_2.a(), and byteSegments is then
         // left without this segment.
         throw e_2.a();
      }
      byteSegments.add(readBytes);
   }

   public static void decodeGB2312(u_2 bits, StringBuilder result, int subsetSize) throws e_2 {
      if (subsetSize * 13 > bits.a()) {
         throw e_2.a();
      }

      byte[] buffer = new byte[2 * subsetSize];
      int offset = 0;
      while (subsetSize > 0) {
         // Each 13 bits encodes a 2-byte character
         int twoBytes = bits.b(13);
         // The 13-bit value is row*96+column. For example, 100 becomes (1<<8)|4 = 0x104, which is
         // below 0xA00, so adding 0xA1A1 gives bytes 0xA2 0xA5.
         int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
         if (assembledTwoBytes < 0x00A00) {
            assembledTwoBytes += 0x0A1A1;
         } else {
            assembledTwoBytes += 0x0A6A1;
         }
         buffer[offset] = (byte) ((assembledTwoBytes >> 8) & 0xFF);
         buffer[offset + 1] = (byte) (assembledTwoBytes & 0xFF);
         offset += 2;
         subsetSize--;
      }

      try {
         result.append(new String(buffer, "GB2312"));
      } catch (UnsupportedEncodingException ignored) {
         throw e_2.a();
      }
   }

   public static void decodeKanji(u_2 bits, StringBuilder result, int count) throws e_2 {
      if (count * 13 > bits.a()) {
         throw e_2.a();
      }

      byte[] buffer = new byte[2 * count];
      int offset = 0;
      while (count > 0) {
         // Each 13 bits encodes a 2-byte character
         int twoBytes = bits.b(13);
         // Same scheme with 192 per row: 200 becomes (1<<8)|8 = 0x108, which is below 0x1F00, and
         // adding 0x8140 gives bytes 0x82 0x48. Larger values take the 0xC140 offset.
         int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
         if (assembledTwoBytes < 0x01F00) {
            assembledTwoBytes += 0x08140;
         } else {
            assembledTwoBytes += 0x0C140;
         }
         buffer[offset] = (byte) (assembledTwoBytes >> 8);
         buffer[offset + 1] = (byte) assembledTwoBytes;
         offset += 2;
         count--;
      }
      try {
         result.append(new String(buffer, "SJIS"));
      } catch (UnsupportedEncodingException ignored) {
         throw e_2.a();
      }
   }

   public static void decodeNumeric(u_2 bits, StringBuilder result, int count) throws e_2 {
      int bitsLeft;
      int threeDigitsBits;
      // count is a number of digits; 5 digits read one 10-bit triple, then a 7-bit pair. Each
      // group is range-checked (below 1000, 100 or 10), so every index stays within the digits of
      // ALPHANUMERIC_TABLE.
      while (count >= 3) {
         // Each 10 bits encodes three digits
         bitsLeft = bits.a();
         if (bitsLeft < 10) {
            throw e_2.a();
         }
         threeDigitsBits = bits.b(10);
         if (threeDigitsBits >= 1000) {
            throw e_2.a();
         }
         result.append(toAlphanumericChar(threeDigitsBits / 100));
         result.append(toAlphanumericChar((threeDigitsBits / 10) % 10));
         result.append(toAlphanumericChar(threeDigitsBits % 10));
         count -= 3;
      }
      if (count == 2) {
         // Two digits left over to read, encoded in 7 bits
         bitsLeft = bits.a();
         if (bitsLeft < 7) {
            throw e_2.a();
         }
         threeDigitsBits = bits.b(7);
         if (threeDigitsBits >= 100) {
            throw e_2.a();
         }
         result.append(toAlphanumericChar(threeDigitsBits / 10));
         result.append(toAlphanumericChar(threeDigitsBits % 10));
      } else if (count == 1) {
         // One digit left over to read
         bitsLeft = bits.a();
         if (bitsLeft < 4) {
            throw e_2.a();
         }
         threeDigitsBits = bits.b(4);
         if (threeDigitsBits >= 10) {
            throw e_2.a();
         }
         result.append(toAlphanumericChar(threeDigitsBits));
      }
   }

   /**
    * An index of 45 or above throws e_2.a(); smaller indexes map straight into the table.
    */
   public static char toAlphanumericChar(int value) throws e_2 {
      if (value >= ALPHANUMERIC_TABLE.length) {
         throw e_2.a();
      }
      return ALPHANUMERIC_TABLE[value];
   }
}
