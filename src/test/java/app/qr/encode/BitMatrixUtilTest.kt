package app.qr.encode

import com.google.zxing.common.BitArray
import org.junit.Assert.assertEquals
import org.junit.Test

class BitMatrixUtilTest {
    @Test
    fun checkWordsFillTheSymbolAndKeepTheDataWordsFirst() {
        val data = BitArray()
        ByteSegment(Segment.EMPTY, 0, 2).encode(data, byteArrayOf(0x41, 0x42))
        // header 31 in 5 bits, length 2 in 5 bits, then two bytes
        assertEquals(26, data.size)
        val out = BitMatrixUtil.decodeBlocks(64, 6, data)
        assertEquals(64, out.size)
        // 64 % 6 = 4 leading zero bits, then the first data word unchanged
        for (i in 0 until 4) assertEquals(false, out.get(i))
        for (i in 0 until 6) assertEquals(data.get(i), out.get(4 + i))
    }
}
