package app.runtime

/**
 * The changed-flags word that a restart lambda hands back to its composable when the scope reruns
 * (the runtime's own updateChangedFlags is internal to it).
 *
 * Bit 0 forces the call; then each parameter has three bits: the low two its state (00 uncertain,
 * 01 same, 10 different, 11 static), the third its stability. A rerun passes the arguments captured
 * at the last run, so "different" becomes "same"; uncertain and static stay, as do all other bits.
 */
object RecomposeFlags {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and OTHER_BITS) or low or (high shr 1) or ((low shl 1) and high)
    }
}
