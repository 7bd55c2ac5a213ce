package app.qr.encode;

import bits.BitBuffer;
import bits.BitGrid;

import com.google.crypto.tink.internal.i0_2;

import galois.GaloisField;

import util.Checks;

/*
 * Helpers for drawing the matrix pattern and computing check words.
 */
public abstract class BitMatrixUtil {

    public static final int[] EMPTY_INTS = {};

    public static void drawFinderPattern(BitGrid matrix, int center, int size) {
        for (int j = 0; j < size; j += 2) {
            for (int i = center - j; i <= center + j; ++i) {
                matrix.set(i, center - j);
                matrix.set(i, center + j);
                matrix.set(center - j, i);
                matrix.set(center + j, i);
            }
        }
        int leftTop = center - size;
        matrix.set(leftTop, leftTop);
        matrix.set(leftTop + 1, leftTop);
        matrix.set(leftTop, leftTop + 1);
        int rightTop = center + size;
        matrix.set(rightTop, leftTop);
        matrix.set(rightTop, leftTop + 1);
        matrix.set(rightTop, rightTop - 1);
    }

    public static BitBuffer decodeBlocks(int rawLength, int wordSize, BitBuffer data) {
        GaloisField field;
        switch (wordSize) {
            case 4: field = GaloisField.GF16; break;
            case 6: field = GaloisField.GF64; break;
            case 8: field = GaloisField.GF256; break;
            case 10: field = GaloisField.GF1024; break;
            case 12: field = GaloisField.GF4096; break;
            default:
                Checks.throwIllegalArgument("Unsupported word size " + wordSize);
                return null;
        }
        i0_2 rs = new i0_2(field);
        // Pack the data bits into words of wordSize bits
        int blockSize = rawLength / wordSize;
        int[] words = new int[blockSize];
        int dataWords = data.size / wordSize;
        for (int j = 0; j < dataWords; ++j) {
            int word = 0;
            for (int k = 0; k < wordSize; ++k) {
                int bit = data.get(j * wordSize + k) ? (1 << (wordSize - k - 1)) : 0;
                word = word | bit;
            }
            words[j] = word;
        }
        app.analytics.D(words, blockSize - dataWords);
        // Convert the words back into bits
        int remainder = rawLength % wordSize; // leading zero bits for the part that fills no whole word
        BitBuffer result = new BitBuffer();
        result.appendBits(0, remainder);
        for (int j = 0; j < blockSize; ++j) {
            result.appendBits(words[j], wordSize);
        }
        return result;

    }
}
