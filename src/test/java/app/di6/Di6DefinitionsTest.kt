package app.di6

import analytics.ecommerce.PhoneHistory
import analytics.ecommerce.ScreenMapper
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import app.action.ActionRunner
import app.action.ClipboardCopier
import app.auth.model.PageRepository
import app.bonus.mapper.GalveTraMapper
import app.config2.ReferralPromocodeRepository
import app.feedback.IxreNiaController
import app.messaging2.AuthTokenProvider
import mapper.BonusProgramMapper
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.zenvenix.gorzdrav.App
import stub.Marker

/**
 * App's Koin graph hands out what the app.di6 definition factories build: each lookup goes through
 * the factory's branch and its cast, so a branch that builds another type, or asks the graph for a
 * type nobody registers, fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class Di6DefinitionsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appGraphResolvesTheDi6Definitions() {
        val koin = GlobalContext.get()
        listOf(
            koin.get<ScreenTracker>(), koin.get<ScreenMapper>(), koin.get<GalvenorTracker>(),
            koin.get<PhoneHistory>(), koin.get<IxreNiaController>(), koin.get<ClipboardCopier>(),
            koin.get<PageRepository>(), koin.get<ActionRunner>(), koin.get<ReferralPromocodeRepository>(),
            koin.get<BonusProgramMapper>(), koin.get<GalveTraMapper>(), koin.get<Marker>(),
            koin.get<AuthTokenProvider>(),
        ).forEach { assertNotNull(it) }
    }
}
