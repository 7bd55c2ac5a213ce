package de

import android.graphics.Rect
import android.os.Looper
import android.util.SparseIntArray
import android.view.Choreographer
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

/**
 * Two values held together; the chat SDK's component pairs its storage and push service in one.
 */
class PairHolder {

    var first: Any? = null
    var second: Any? = null

    constructor()

    /**
     * The arguments are stored in reverse: other goes into first and value into second. The
     * three-argument form keeps their order.
     */
    constructor(value: Any?, other: Any?) {
        first = other
        second = value
    }

    constructor(value: Any?, other: Any?, flag: Boolean) {
        first = value
        second = other
    }

    constructor(kind: Int) {
        when (kind) {
            8 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            14 -> {
                first = SparseIntArray()
                second = SparseIntArray()
            }
            18 -> {
                first = Rect()
                second = Rect()
            }
            26 -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
            else -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
        }
    }

    companion object {
        /**
         * Counts the full groups of groupSize among itemCount items. countGroups(5, 2) returns 2, because
         * the leftover item does not form a group.
         */
        @JvmStatic
        fun countGroups(itemCount: Int, groupSize: Int): Int {
            var filled = 0
            var groups = 0
            for (item in 0 until itemCount) {
                if (++filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            return if (filled + 1 > groupSize) groups + 1 else groups
        }
    }

    /**
     * Marks every slot empty with -1 and drops the list held in second.
     */
    fun clearSlots() {
        val a1 = first as IntArray?
        if (a1 != null) Arrays.fill(a1, -1)
        second = null
    }

    /**
     * Only 32, 48 and 64 are accepted; the size is kept in first.
     */
    fun setKeySize(keySize: Int) {
        if (keySize != 32 && keySize != 48 && keySize != 64) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    keySize
                )
            )
        }
        first = keySize
    }

    /**
     * Keys keep their first-registration order and are never duplicated. The list returned is the
     * one held in the map, so additions to it stay under the key.
     */
    @Synchronized
    fun registerKey(key: String): List<Any?> {
        if (!(first as ArrayList<String>).contains(key)) (first as ArrayList<String>).add(key)
        var list = (second as HashMap<String, List<Any?>>)[key]
        if (list == null) {
            list = ArrayList<Any?>()
            (second as HashMap<String, List<Any?>>)[key] = list
        }
        return list
    }

    fun clearAllSparse() {
        (first as SparseIntArray).clear()
    }

    /**
     * Grows the slot array so that slot index is valid. Every new slot starts as -1.
     */
    fun ensureCapacity(index: Int) {
        val a1 = first as IntArray?
        if (a1 == null) {
            // A fresh array always has at least 11 slots.
            val iss = IntArray(Math.max(index, 10) + 1)
            first = iss
            Arrays.fill((first as IntArray), -1)
            return
        }
        if (index >= a1.size) {
            var length = a1.size
            // The length doubles until it exceeds index. With 11 slots and index 30, the array grows
            // to 22 and then to 44.
            while (length <= index) length *= 2
            val grown = IntArray(length)
            System.arraycopy(a1, 0, grown, 0, a1.size)
            first = grown
            Arrays.fill((first as IntArray), a1.size, (first as IntArray).size, -1)
        }
    }
}
