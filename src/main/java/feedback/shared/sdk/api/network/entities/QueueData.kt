/*
 * Wraps a queued request as its type plus an optional string payload, so it can be stored as text
 * and rebuilt later. from() turns a payload into that string according to the request type.
 * fromCursor() rebuilds an instance from a database row. to() converts the string back, which only
 * POST_VISITS supports.
 */
package feedback.shared.sdk.api.network.entities

import android.database.Cursor
import app.core2.SdkHolder

internal data class QueueData(
    val requestType: RequestType,
    var data: String?
) {

    /**
     * Only POST_VISITS converts: its data goes through toInt and is cast to T, so T must be Int;
     * for example "42" gives 42 and null gives null. A non-numeric string throws
     * NumberFormatException, and every other type throws.
     */
    inline fun <reified T> to(): T? {
        return when (requestType) {
            RequestType.POST_ANSWERS -> {
                throw IncompatibleClassChangeError()
            }
            RequestType.POST_VISITS -> {
                data?.let {
                    it.toInt()
                } as T?
            }
            RequestType.GET_CAMPAIGNS -> {
                throw NotImplementedError()
            }
            RequestType.POST_SCREENSHOT -> {
                throw IncompatibleClassChangeError()
            }
        }
    }

    companion object {
        /**
         * POST_ANSWERS and POST_SCREENSHOT payloads become JSON through the shared Gson provider,
         * POST_VISITS uses toString, and GET_CAMPAIGNS keeps no data; a null payload stays null
         * for every type.
         */
        fun from(
            requestType: RequestType,
            data: Any?
        ) = QueueData(
            requestType = requestType,
            data = data?.let {
                when (requestType) {
                    RequestType.POST_ANSWERS -> {
                        SdkHolder.sdkComponent.gsonProvider.get().toJson(it)
                    }
                    RequestType.POST_VISITS -> {
                        it.toString()
                    }
                    RequestType.GET_CAMPAIGNS -> {
                        null
                    }
                    RequestType.POST_SCREENSHOT -> {
                        SdkHolder.sdkComponent.gsonProvider.get().toJson(it)
                    }
                }
            }
        )

        /**
         * Reads the cursor's current row, which must already be positioned: column 1 holds the
         * RequestType ordinal and column 2 the nullable payload. An empty cursor yields null.
         */
        fun fromCursor(cursor: Cursor): QueueData? {
            if (cursor.count == 0) return null
            return QueueData(
                requestType = RequestType.values()[cursor.getInt(1)],
                data = if (!cursor.isNull(2)) cursor.getString(2) else null
            )
        }
    }
}
