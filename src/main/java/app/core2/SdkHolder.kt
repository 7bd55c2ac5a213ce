package app.core2

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import failures.Failures
import imaging.ImageListener
import injection.AppComponent2
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import models.ModelHolder
import observing.Observer
import payload.PayloadProvider
import scrolling.ScrollListener
import scrollobserving.ScrollObserver
import sdkconfig.SdkConfig
import systemevents.SystemListener
import targets.ImageTarget
import tracking.TrackerSink
import viewcoroutine.ViewCoroutineListener

public class SdkHolder() : PayloadProvider, b7.i_2, ImageListener, Observer, ee.c_2, ScrollListener,
    SystemListener, TrackerSink, m.x_2, ModelHolder, ViewCoroutineListener, ScrollObserver {

    public constructor(config: SdkConfig) : this() {
        val name = SdkConfig.defaultName
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Always returns null, whatever the key.
     */
    override fun c(key: b7.b_2): b7.c_2? = null

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun d(transformation: String, provider: Provider?): Any =
        when (provider) {
            // A null provider lets Cipher pick the first installed provider that supports the
            // transformation.
            null -> Cipher.getInstance(transformation)
            else -> Cipher.getInstance(transformation, provider)
        }

    override fun isEnabled(): Boolean = true

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun onItemChanged(key: Int, value: Any?) = Unit

    override fun h(context: ee.d_2) {
        // Step 1: Prepare a buffer with 1 placeholder byte for future length
        val buffer = StringBuilder().apply { append('\u0000') }
        // 5 is the mode number this encoder handles. The look-ahead is asked whether it stays in
        // it.
        val subModeChar = 5

        // Step 2: Collect characters while the look-ahead stays in this mode
        while (context.b()) {
            buffer.append(context.a())
            // The position advances before the look-ahead, so the check starts at the next unread
            // character.
            val position = ++context.d

            // Fall back to mode 0 once the look-ahead picks another mode
            if (bj.a_2.Q(context.a, position, subModeChar) != subModeChar) {
                context.e = 0
                break
            }
        }

        // Step 3: Calculate total length
        val currentLength = buffer.length - 1
        // This counts the collected characters, the existing codewords and one more for the length
        // slot.
        val totalLength = currentLength + context.c.length + 1

        // Step 4: Update the symbol size for the new length
        context.c(totalLength)
        // This is true while the symbol capacity still exceeds the total, so space is left.
        val appropriateMode = (context.f.b - totalLength) > 0

        // Step 5: Set the length byte (first char) if needed
        if (context.b() || appropriateMode) {
            when {
                currentLength <= 249 -> buffer.setCharAt(0, currentLength.toChar())
                currentLength <= 1555 -> {
                    // Lengths of 250 to 1555 take two characters, e.g. 600 gives 249 + 2 = 251,
                    // then 600 % 250 = 100.
                    buffer.setCharAt(0, (249 + currentLength / 250).toChar())
                    buffer.insert(1, (currentLength % 250).toChar())
                }
                else -> {
                    Failures.fail("Message length not in valid ranges: $currentLength")
                    return
                }
            }
        }

        // Step 6: Append the buffer to the main codeword list, each offset by the current codeword count
        val length = buffer.length
        for (i in 0 until length) {
            val ch = buffer[i]
            // The offset is recomputed for each character from the current length of context.c.
            // For example, a length of 9 gives 10 * 149 % 255 + 1 = 216, which is added to the
            // character code. Totals over 255 are reduced by 256.
            var newCodeWord = (context.c.length + 1) * 149 % 255 + 1 + ch.code
            if (newCodeWord > 255) newCodeWord -= 256
            context.d(newCodeWord.toChar())
        }
    }

    override fun i(key: b7.b_2, bitmap: Bitmap, extras: Map<*, *>, size: Int) = Unit

    override fun clear(key: Any?) = Unit

    override fun l(menu: m.m_2): Boolean = false

    override fun b(menu: m.m_2, closing: Boolean) = Unit

    override fun onScrollLimit(id: Int, scrollX: Int, scrollY: Int, v: Boolean) = Unit

    override fun onScrollProgress(id: Int, scrollRange: Int, scrollOffset: Int, extentX: Int) = Unit

    override fun onEvent(name: Int) = Unit

    override fun onBitmap(bitmap: Bitmap, textView: ImageTarget) = Unit

    override fun shutdown() = Unit

    override fun release() = Unit

    public companion object {
        /**
         * Volatile makes a newly assigned instance visible to other threads.
         */
        @Volatile
        @JvmField
        public var instance: SdkHolder? = null

        /**
         * Reading this before assignment throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        public lateinit var sdkComponent: AppComponent2

        @JvmStatic
        public fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // Owners with a default factory supply their own creation extras. Other owners get
            // r4.a_2.b.
            val extras: r4.c_2 = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                r4.a_2.b
            }

            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        public fun createSessionContext(
            source: androidx.emoji2.text.m_2?,
            destination: w4.z_2,
            bundle: Bundle?,
            lifecycleState: androidx.lifecycle.t_2,
            storeProvider: w4.q?
        ): w4.l_2 {
            // A fresh random UUID gives each created context a distinct id.
            val id = UUID.randomUUID().toString()
            return w4.l_2(source, destination, bundle, lifecycleState, storeProvider, id, null)
        }
    }
}
