/*
 * Times a three-step decode of the source string, then decodes it again and returns the string
 * that DebugLog.m builds from the labels, elapsed time and value.
 */
package org.koin.generated.DefaultKy

import kotlin.time.measureTime
import logging.DebugLog
import text.StringUtils

class TimedValueProvider(@JvmField val source: String) : () -> String {
    override fun invoke(): String {
        val source = source
        val elapsed = measureTime {
            StringCodec.decode(StringUtils.decodeString(StringCodec.hexDecode(source)))
        }
        // The decoded value is computed a second time here, because the result inside measureTime
        // is discarded.
        return DebugLog.m("FROM - time -", elapsed.toString(), " value - ", StringCodec.decode(StringUtils.decodeString(StringCodec.hexDecode(this.source))))
    }
}
