/*
 * Captures List<String> so Gson can rebuild the generic list despite type erasure.
 */
package ru.zenvenix.data.preferences

import com.google.gson.reflect.TypeToken

class TrustedUrlListTypeToken : TypeToken<List<String>>()
