/*
 * NavType for Serializable navigation arguments, bound to one Class that is checked at
 * construction. Values are written to and read from a Bundle under a key, and two instances are
 * equal when they wrap the same class.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavType
import java.io.Serializable

open class SerializableNavType : NavType<Serializable> {
    val type: Class<*>

    /**
     * Allows null values, and throws IllegalStateException for classes that are not Serializable
     * or are enums.
     */
    constructor(type: Class<*>) : super(isNullableAllowed = true) {
        if (!Serializable::class.java.isAssignableFrom(type)) {
            error("$type does not implement Serializable.")
        }
        if (type.isEnum) {
            error("$type is an Enum. You should use EnumType instead.")
        }
        this.type = type
    }

    // Accepts enum types and does not allow null values.
    constructor(type: Class<*>, illegalArg: Int) : super(isNullableAllowed = false) {
        if (!Serializable::class.java.isAssignableFrom(type)) {
            error("$type does not implement Serializable.")
        }
        this.type = type
    }

    final override fun get(bundle: Bundle, key: String): Serializable? =
        @Suppress("DEPRECATION") bundle.get(key) as Serializable?

    override val name: String
        get() = type.name

    /**
     * Always throws, so string default values cannot be parsed for this type.
     */
    override fun parseValue(value: String): Serializable {
        throw UnsupportedOperationException("Serializables don't support default values.")
    }

    /**
     * Class.cast throws ClassCastException for a value of the wrong class before anything is
     * written to the bundle.
     */
    final override fun put(bundle: Bundle, key: String, value: Serializable) {
        // type check for value parameter
        type.cast(value)
        bundle.putSerializable(key, value)
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableNavType) return false
        if (type != other.type) return false
        return true
    }

    final override fun hashCode(): Int {
        return type.hashCode()
    }
}
