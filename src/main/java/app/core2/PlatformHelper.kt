/*
 * Wraps Android bitmap creation and recycling and java.security KeyFactory lookup, and also holds
 * members with empty bodies or fixed results.
 */
package app.core2

import android.graphics.Bitmap
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider

open class PlatformHelper(val kind: Int) {

    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getKeyFactory(algorithm: String, provider: Provider?): Any {
        // A null provider uses the default provider search, and either path throws
        // NoSuchAlgorithmException for an unknown algorithm.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm)
        }
        return KeyFactory.getInstance(algorithm, provider)
    }

    fun recycleBitmap(bitmap: Bitmap) {
        return bitmap.recycle()
    }

    fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun isEmptyInput(text: CharSequence): Boolean {
        return false
    }

    fun reset() {}

    /**
     * The cast throws ClassCastException for anything that is not a MutableList.
     */
    fun clearList(o: Any) {
        (o as MutableList<*>).clear()
    }

    fun onEvent(i: Int) {}
}
