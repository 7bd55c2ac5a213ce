/*
 * Captures Map<String, Int> so Gson can deserialize this generic type despite erasure.
 */
package ru.zenvenix.data.preferences

import com.google.gson.reflect.TypeToken

class OnboardingViewsCountTypeToken : TypeToken<Map<String, Int>>()
