/*
 * Holds a barcode or QR code number with optional caption text. Both fields take part in equality
 * and hashing, so two instances with the same number but different captions are not equal.
 */
package com.quarovex.valueobject

/**
 * @param underText Используется для отображения под QR\штрихкодом
 */
class Barcode(val number: String, val underText: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Barcode
        if (number != other.number) return false
        if (underText != other.underText) return false
        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + (underText?.hashCode() ?: 0)
        return result
    }

}
