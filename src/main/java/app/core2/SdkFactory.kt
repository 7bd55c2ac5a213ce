/*
 * Groups unrelated helpers: reading a package's signatures through PackageManager, building a
 * themed full-width design-system button, building a straight two-point Path, and taking an
 * exclusive whole-file lock that retries on deadlock with growing delays. Only the signature
 * lookup is an instance method; the companion functions share no state.
 */
package app.core2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay
import ru.zenvenix.ui.utils.design_components.button.ButtonView

/**
 * Signature lookup, the design-system button, line paths and file locking share one class.
 */
public open class SdkFactory(@JvmField public val variant: Int) {

    @Throws(PackageManager.NameNotFoundException::class)
    public open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // A package that is not installed throws NameNotFoundException rather than returning null.
        val signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return signingInfo.signatures
    }

    public companion object {

        @JvmStatic
        public fun createButton(context: Context, styleResId: Int): ButtonView {
            // Wrapping the context applies styleResId as the theme the button reads its attributes
            // from.
            val button = ButtonView(ContextThemeWrapper(context, styleResId)).apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // width
                    ViewGroup.LayoutParams.WRAP_CONTENT,  // height
                )
            }
            return button
        }

        @JvmStatic
        public fun createLinePath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path {
            return Path().apply {
                moveTo(startX, startY) // Start point
                lineTo(endX, endY)     // End point
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        public suspend fun lockWithRetry(output: FileOutputStream): FileLock {
            // Delays run 10, 20, 40 up to 40960 ms; doubling to 81920 passes 60000 and ends the
            // loop, giving at most 13 waits before the final attempt.
            var delayMs = 10L
            val maxBackoffMs = 60_000L
            while (delayMs <= maxBackoffMs) {
                try {
                    // Position 0 with size Long.MAX_VALUE and shared=false requests an exclusive
                    // lock over the whole file, even as it grows.
                    return output.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    // Only a reported deadlock is retried, with a doubled delay
                    val message = e.message
                    if (message == null || !message.contains("Resource deadlock would occur", false)) {
                        throw e // Not a deadlock, rethrow
                    }
                    delay(delayMs)
                    delayMs *= 2
                }
            }
            // Final attempt without retrying
            return output.channel.lock(0L, Long.MAX_VALUE, false)
        }
    }
}
