package app.core2

import adapters.SdkSettingsJsonAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.emoji2.text.m_2
import barcode.ConfiguredWriter
import failures.Failures
import injection.Errors
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import payload.PayloadProvider
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import tracking.Tracker
import unwrapping.Unwrapper

/**
 * Config parsing, codeword encoding, barcode writer dispatch, signature lookup and file locking
 * share one class; variant only changes o.
 */
public open class SdkFactory(@JvmField public val variant: Int) : PayloadProvider, r4.b_2,
    fs.o_2, ee.c_2, mc.d_2, Tracker, rd.p_2, Unwrapper {

    /**
     * source is ignored; this instance always gets variant 17.
     */
    public constructor(source: m_2) : this(17)

    override fun createPayload(): Any = SdkPayload()

    override fun createAdapter(): Any = SdkSettingsJsonAdapter()

    @Throws(JSONException::class)
    override fun e(payload: SdkPayload, json: JSONObject): mc.c_2 {
        val versionCode = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing "session" becomes an empty object, so max_custom_exception_events falls back
        // to 8.
        val sessionJson = if (!json.has("session")) JSONObject() else json.getJSONObject("session")
        // Unlike the other keys, "features" is required; getJSONObject throws JSONException when
        // it is absent.
        val featureFlagsJson = json.getJSONObject("features")
        val sessions = mc.b_2(sessionJson.optInt("max_custom_exception_events", 8), 0)
        val featureFlags = mc.a_2(
            featureFlagsJson.optBoolean("collect_reports", true),
            featureFlagsJson.optBoolean("collect_anrs", false),
            featureFlagsJson.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at wins. Otherwise expiry is now plus cacheDuration seconds, e.g.
        // the default 3600 gives now + 3,600,000 ms; the 1000L keeps the product a Long.
        val expiresAt = when {
            json.has("expires_at") -> json.optLong("expires_at")
            else -> System.currentTimeMillis() + cacheDuration * 1000L
        }

        return mc.c_2(
            expiresAt,
            sessions,
            featureFlags,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    public open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        val signingInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return signingInfo.signatures
    }

    override fun h(context: ee.d_2) {
        val msg = context.a
        var position = context.d
        val length = msg.length

        // Step 1: Count the digits starting at the current position
        var digitCount = 0
        if (position < length) {
            var c: Char = msg[position]
            // c is only reloaded while position is in range, so the last read character is never
            // past the end.
            while (bj.a_2.J(c) && position < length) {
                digitCount++
                if (++position < length) c = msg[position]
            }
        }

        // Two digits are packed into a single codeword
        if (digitCount >= 2) {
            var digit1 = msg[context.d].code
            var digit2 = msg[context.d + 1].code
            if (!bj.a_2.J(digit1.toChar()) || !bj.a_2.J(digit2.toChar())) {
                throw IllegalArgumentException("not digits: " + digit1.toChar() + digit2.toChar())
            }
            // Subtracting 48, the code of '0', turns each digit character into its value.
            digit1 -= 48
            digit2 -= 48

            // Two digits give one codeword from 130 to 229, e.g. "42" gives 42 + 130 = 172.
            context.d((digit2 + digit1 * 10 + 130).toChar())
            context.d += 2
            return
        }

        // Step 2: Switch to another mode or write the current character
        var ch = context.a().code

        // Zero means the look-ahead keeps the current mode. Any other result writes that mode's
        // switch codeword and records the mode in context.e.
        val mode = bj.a_2.Q(msg, context.d, 0)
        if (mode != 0) {
            when (mode) {
                1 -> {
                    context.d('\u00e6')
                    context.e = 1
                }
                2 -> {
                    context.d('\u00ef')
                    context.e = 2
                }
                3 -> {
                    context.d('\u00ee')
                    context.e = 3
                }
                4 -> {
                    context.d('\u00f0')
                    context.e = 4
                }
                5 -> {
                    context.d('\u00e7')
                    context.e = 5
                }
                else -> Failures.fail("Illegal mode: $mode")
            }
        } else {
            // When K holds, a prefix codeword is written, then the code minus 127, e.g. 200
            // becomes 73. Otherwise the code plus one is written, e.g. 'A' (65) becomes 66.
            if (bj.a_2.K(ch.toChar())) {
                context.d('\u00eb')
                ch -= 127
                context.d(ch.toChar())
                context.d++
            } else {
                context.d((ch + 1).toChar())
                context.d++
            }
        }
    }

    @Throws(rd.q::class)
    override fun j(contents: String, format: rd.a_2): yd.b_2? {
        // Ordinals 9, 12, 13 and any above 15 have no writer and fall to the else branch.
        val writer: rd.p_2 = when (format.ordinal) {
            0 -> MatrixWriter(17)
            1 -> he.b_2()
            2 -> he.i_2(2)
            3 -> he.i_2(3)
            4 -> he.i_2(1)
            5 -> VariantWriter(3)
            6 -> he.g_2(1)
            7 -> he.g_2(0)
            8 -> he.i_2(0)
            10 -> le.d_2()
            11 -> MatrixWriter(14)
            14 -> ConfiguredWriter(20)
            15 -> he.g_2(2)
            else -> {
                Errors.fail("No encoder available for format $format")
                // Reached only if Errors.fail returns instead of throwing.
                return null
            }
        }

        return writer.j(contents, format)
    }

    override fun o(temporal: fs.k_2): Any? {
        return when (variant) {
            4 -> bs.f_2.G0(temporal)
            else -> {
                val nanoOfDay = fs.a_2.NANO_OF_DAY
                // Yields null when temporal does not support NANO_OF_DAY.
                if (temporal.f(nanoOfDay)) bs.g_2.J0(temporal.k(nanoOfDay)) else null
            }
        }
    }

    public companion object {

        @JvmStatic
        public fun createButton(context: Context, styleResId: Int): ButtonView {
            // Wrapping the context applies styleResId to the button. It fills the parent's width
            // and wraps its content height.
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
            // Delays run 10, 20, 40 … 40960 ms, 13 waits totalling 81,910 ms. The next doubling,
            // 81920, exceeds the 60,000 cap and ends the loop.
            var delayMs = 10L
            val maxBackoffMs = 60_000L
            while (delayMs <= maxBackoffMs) {
                try {
                    // The lock is exclusive, covers the whole file range and blocks until it is
                    // granted.
                    return output.channel.lock(0L, Long.MAX_VALUE, false)
                } catch (e: IOException) {
                    // Only a reported deadlock is retried, with a doubled delay
                    val message = e.message
                    // The match is case-sensitive, and a null message is never retried.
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
