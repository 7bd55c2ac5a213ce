package banners

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.banners2.BannerMapper
import app.checkout3.FlagLoader
import app.network.api.MobileApi
import app.network.mappers.PublicConfigMapper
import app.referral.state.ReferralStateStore
import app.session.PreferencesRepository
import app.session.UserSessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/**
 * A BonusStateFlowSource over the app's own parts, for tests whose navigators are handed one and never refresh it
 * (nothing is asked or read until refresh).
 */
fun idleBonusStateFlowSource(context: Context): BonusStateFlowSource {
    val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(MobileApi::class.java)
    val preferences = PreferencesRepository(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("IdlePrefs") })
    val session = UserSessionRepository(preferences, preferences, CoroutineScope(Dispatchers.Unconfined))
    return BonusStateFlowSource(ReferralStateStore(api, BannerMapper()), session, FlagLoader(api, session, PublicConfigMapper()))
}
