package bonusrules

import android.os.Looper
import app.bonus.bonusProgramModule
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.dispatch3.DropdownItem
import app.dispatch3.HeaderItem
import app.main.mainModule
import app.network.api.MobileApi
import app.state4.ResourceText
import backend.BackendServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class BonusRulesViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun theRulesSheetLoadsTheProgrammeRulesAsATitleAndOneDropdownARule() {
        val port = BackendServer.start(0)
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, mainModule, bonusProgramModule, module {
                single<MobileApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/")
                        .addConverterFactory(GsonConverterFactory.create(Gson())).build().create(MobileApi::class.java)
                }
            })
        }.koin
        // The view model as the sheet gets it: its definition starts the load.
        val model = koin.get<BonusRulesViewModel>()
        val end = System.currentTimeMillis() + 10_000
        while (model.viewState == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val items = model.viewState!!.items
        assertEquals(ResourceText(R.string.bonus_program_rules_title), (items[0] as HeaderItem).model.title)
        val rules = items.drop(1).map { (it as DropdownItem).model }
        assertEquals(listOf("How do I collect bonuses?", "How do I spend them?"), rules.map { it.title })
        assertEquals("Bonuses pay for up to 30% of an order.", rules[1].text.toString().trim())
    }
}
