package datasource

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * How many times each onboarding screen was shown, kept across launches in the app's preferences.
 * OnboardingManager reads a screen's count against its repetition limit; OnboardingRepository
 * adds one each time a screen's first step is shown.
 */
class OnboardingDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("onboarding_scenarios", Context.MODE_PRIVATE)

    fun getInt(screenId: String, default: Int): Int = preferences.getInt(screenId, default)

    suspend fun incrementCount(screenId: String) = withContext(Dispatchers.IO) {
        preferences.edit().putInt(screenId, getInt(screenId, 0) + 1).apply()
    }
}
