/*
 * Text helpers built around a hex-then-Base64 format. safeDecode parses a hex string into bytes,
 * passes them through ym.o_2.n and then through decodeBase64, whose hand-written loop rebuilds
 * bytes from four-character groups. hexDecode and decode are thin aliases for parseHex and
 * decodeBase64. sha256Hex hashes text to a hex string. Only safeDecode catches failures; the other
 * methods let them escape.
 */
package org.koin.generated.DefaultKy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public abstract class StringCodec {

    // Decodes a hex-encoded Base64 string; returns an empty string on failure
    public static final String safeDecode(String data) {
        Object encodedBase64;
        try {
            // Logs under the DECODE_FOR tag, passing the input wrapped in a TimedValueProvider.
            LoggerKt.logLazy("DECODE_FOR", new TimedValueProvider(data));
            encodedBase64 = decodeBase64(ym.o_2.n(parseHex(data)));
        } catch (Throwable e) {
            encodedBase64 = new qj.n_2(e);
        }
        // Every Throwable from logging, parsing or decoding ends up as an empty string, so callers
        // cannot tell a failure from input that decodes to nothing.
        String result = (String) ((encodedBase64 instanceof qj.n_2) ? null : encodedBase64);
        return result == null ? "" : result;
    }

    public static final String decode(String str) {
        return decodeBase64(str);
    }

    public static final byte[] hexDecode(String str) {
        return parseHex(str);
    }

    public static final String decodeBase64(String input) {
        String replace = ym.o_2.v(input, "=", "");
        ArrayList<Byte> list = new ArrayList<>();
        // The group loop starts at index 0 and adds 4 to first until it equals last. A missing
        // first or second character counts as 'A'. Each group yields one byte, plus one more for
        // each present third and fourth sextet.
        int last = w2.j.e(0, replace.length() - 1, 4);

        if (last >= 0) {
            int first = 0;
            while (true) {
                char charAt = first >= 0 && first <= replace.length() - 1 ? replace.charAt(first) : 'A';
                int sextet1 = ym.h_2.K(charAt, 0, 6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

                char charAt2 = first + 1 >= 0 && first + 1 <= replace.length() - 1 ? replace.charAt(first + 1) : 'A';
                int sextet2 = ym.h_2.K(charAt2, 0, 6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

                // '=' or an unknown character leaves the third or fourth sextet out
                char charAt3 = first + 2 >= 0 && first + 2 <= replace.length() - 1 ? replace.charAt(first + 2) : '=';
                int sextet3 = charAt3 == '=' ? -1 : ym.h_2.K(charAt3, 0, 6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

                char charAt4 = first + 3 >= 0 && first + 3 <= replace.length() - 1 ? replace.charAt(first + 3) : '=';
                int sextet4 = charAt4 == '=' ? -1 : ym.h_2.K(charAt4, 0, 6, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");

                // The four sextets pack into 24 bits. For example, sextets 19, 22 and 4 with no
                // fourth give 19<<18 | 22<<12 | 4<<6 = 5071104, which yields bytes 77 and 97; the
                // third byte is skipped.
                int bits = (sextet2 << 12) | (sextet1 << 18) | ((sextet3 >= 0 ? sextet3 : 0) << 6) | (sextet4 >= 0 ? sextet4 : 0);

                list.add((byte) ((bits >> 16) & 255));
                if (sextet3 >= 0) {
                    list.add((byte) ((bits >> 8) & 255));
                }
                if (sextet4 >= 0) {
                    list.add((byte) (bits & 255));
                }
                if (first == last) {
                    break;
                }
                first += 4;
            }
        }

        byte[] datBinaryData = rj.n_2.e1(list);
        return new String(datBinaryData, ym.a_2.a);
    }

    public static final byte[] parseHex(String input) {
        // Each two-character chunk is parsed in base 16 and narrowed to a byte, so "7f" gives 127
        // and "ff" gives -1. An empty string yields an empty array.
        if (input.length() % 2 == 0) {
            // split into two-character chunks
            int len = input.length();
            // Because len is even here, this is always len / 2; it only sizes the list.
            int expected = len / 2 + (len % 2 == 0 ? 0 : 1);
            ArrayList<String> chunks = new ArrayList<>(expected);
            int end;
            for (int start = 0; start >= 0 && start < len; start = end) {
                end = start + 2;
                CharSequence sub = input.subSequence(start, end >= 0 && end <= len ? end : len);
                chunks.add(sub.toString());
            }

            ArrayList<Byte> bytes = new ArrayList<>(rj.o_2.i0(chunks, 10));
            for (String s : chunks) {
                w2.l_2.c(16);
                byte b = (byte) Integer.parseInt(s, 16);
                bytes.add(b);
            }
            return rj.n_2.e1(bytes);
        }
        // An odd length, such as "abc", passes the message to tn.e_2.o and returns null instead of
        // an array.
        tn.e_2.o("Must have an even length");
        return null;
    }

    /**
     * Hashes the UTF-8 bytes and joins them through ByteHexFormatter with no separator. Any
     * failure, including an unavailable algorithm name, is rethrown unchanged.
     */
    public static final String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            byte[] hashBytes = digest.digest(bytes);
            return rj.m_2.T0(hashBytes, "", ByteHexFormatter.INSTANCE, 30);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so a checked exception passes through without a
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
