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
         * Counts the full groups of size i2 among i1 items. countGroups(5, 2) returns 2, because
         * the leftover item does not form a group.
         */
        @JvmStatic
        fun countGroups(i1: Int, i2: Int): Int {
            var i3 = 0
            var i4 = 0
            for (i5 in 0 until i1) {
                if (++i3 == i2) {
                    i4++
                    i3 = 0
                } else if (i3 > i2) {
                    i4++
                    i3 = 1
                }
            }
            return if (i3 + 1 > i2) i4 + 1 else i4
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
    fun setKeySize(i1: Int) {
        if (i1 != 32 && i1 != 48 && i1 != 64) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    i1
                )
            )
        }
        first = i1
    }

    /**
     * Keys keep their first-registration order and are never duplicated. The list returned is the
     * one held in the map, so additions to it stay under the key.
     */
    @Synchronized
    fun registerKey(s1: String): List<Any?> {
        if (!(first as ArrayList<String>).contains(s1)) (first as ArrayList<String>).add(s1)
        var list = (second as HashMap<String, List<Any?>>)[s1]
        if (list == null) {
            list = ArrayList<Any?>()
            (second as HashMap<String, List<Any?>>)[s1] = list
        }
        return list
    }

    fun clearAllSparse() {
        (first as SparseIntArray).clear()
    }

    /**
     * Grows the slot array so that index i1 is valid. Every new slot starts as -1.
     */
    fun ensureCapacity(i1: Int) {
        val a1 = first as IntArray?
        if (a1 == null) {
            // A fresh array always has at least 11 slots.
            val iss = IntArray(Math.max(i1, 10) + 1)
            first = iss
            Arrays.fill((first as IntArray), -1)
            return
        }
        if (i1 >= a1.size) {
            var length = a1.size
            // The length doubles until it exceeds i1. With 11 slots and i1 = 30, the array grows
            // to 22 and then to 44.
            while (length <= i1) length *= 2
            val grown = IntArray(length)
            System.arraycopy(a1, 0, grown, 0, a1.size)
            first = grown
            Arrays.fill((first as IntArray), a1.size, (first as IntArray).size, -1)
        }
    }
}
