/*
 * Draws a target pattern into a ZXing BitMatrix and adds Reed-Solomon check words to a bit stream.
 * drawFinderPattern outlines square rings around one center cell and adds orientation marks
 * outside them. decodeBlocks packs bits into words over a Galois field chosen by word size, has
 * ZXing encode the check words in place and unpacks all words back to bits.
 */
package app.qr.encode;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/*
 * Helpers for drawing the matrix pattern and computing check words.
 */
public abstract class BitMatrixUtil {

    public static final int[] EMPTY_INTS = {};

    /**
     * Outlines every second square ring, of half-width j = 0, 2, 4 and so on below size, around
     * (center, center). For example, size 5 draws rings of half-width 0, 2 and 4.
     */
    public static void drawFinderPattern(BitMatrix matrix, int center, int size) {
        for (int j = 0; j < size; j += 2) {
            for (int i = center - j; i <= center + j; ++i) {
                matrix.set(i, center - j);
                matrix.set(i, center + j);
                matrix.set(center - j, i);
                matrix.set(center + j, i);
            }
        }
        // The marks sit at distance size from the center, one step past the last ring: three cells
        // at the top-left corner, two at the top-right and one on the right edge near the bottom.
        int leftTop = center - size;
        matrix.set(leftTop, leftTop);
        matrix.set(leftTop + 1, leftTop);
        matrix.set(leftTop, leftTop + 1);
        int rightTop = center + size;
        matrix.set(rightTop, leftTop);
        matrix.set(rightTop, leftTop + 1);
        matrix.set(rightTop, rightTop - 1);
    }

    public static BitArray decodeBlocks(int rawLength, int wordSize, BitArray data) {
        GenericGF field;
        // Only word sizes 4, 6, 8, 10 and 12 map to a field; any other size throws before anything
        // is encoded.
        switch (wordSize) {
            case 4: field = GenericGF.AZTEC_PARAM; break;
            case 6: field = GenericGF.AZTEC_DATA_6; break;
            case 8: field = GenericGF.AZTEC_DATA_8; break;
            case 10: field = GenericGF.AZTEC_DATA_10; break;
            case 12: field = GenericGF.AZTEC_DATA_12; break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        ReedSolomonEncoder rs = new ReedSolomonEncoder(field);
        // Pack the data bits into words of wordSize bits
        int blockSize = rawLength / wordSize;
        // The array holds data and check words together; rawLength / wordSize drops the bits that
        // fill no whole word.
        int[] words = new int[blockSize];
        // Trailing data bits that fill no whole word are ignored.
        int dataWords = data.getSize() / wordSize;
        for (int j = 0; j < dataWords; ++j) {
            int word = 0;
            for (int k = 0; k < wordSize; ++k) {
                // Bits are packed most significant first: with wordSize 6, a set bit at k = 0 adds
                // 32 to the word.
                int bit = data.get(j * wordSize + k) ? (1 << (wordSize - k - 1)) : 0;
                word = word | bit;
            }
            words[j] = word;
        }
        // The last blockSize - dataWords slots are filled with check words. For example, rawLength
        // 60, wordSize 6 and 24 data bits give 10 words: 4 data and 6 check. ZXing rejects zero
        // check words or zero data words with IllegalArgumentException.
        rs.encode(words, blockSize - dataWords);
        // Convert the words back into bits
        int remainder = rawLength % wordSize; // leading zero bits for the part that fills no whole word
        BitArray result = new BitArray();
        // The result is always exactly rawLength bits long: remainder zero bits plus blockSize
        // words of wordSize bits each.
        result.appendBits(0, remainder);
        for (int j = 0; j < blockSize; ++j) {
            result.appendBits(words[j], wordSize);
        }
        return result;

    }
}
