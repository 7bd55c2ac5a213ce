package org.koin.generated.DefaultKy

// Formats a byte as two lowercase hex digits.
object ByteHexFormatter : (Number) -> String {
    override fun invoke(value: Number): String {
        // toByte keeps the low eight bits, so 255 and -1 both give "ff" and 300 gives "2c".
        return "%02x".format(value.toByte())
    }
}
