package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.config.defaultModules
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.main.mainModule
import app.network.api.MobileApi
import app.onboarding.OnboardingAction
import app.onboarding2.OnboardingManager
import app.promotion.PromotionPopupModel
import app.rating.UpdateAppDialogFragment
import app.sheet.BaseFragment
import brivelix.BriveLixFragment
import cloud.galvenor.mobile_sdk.Galvenor
import com.quarovex.waitFor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending
import promotion.PromotionPopupFragment

@RunWith(RobolectricTestRunner::class)
class DialogQueueTest {
    /** The sheets' state observer hides the root view through the host, which in the app is MainActivity. */
    internal class SheetHost : BaseFragment() {
        override val rootView: android.view.View? get() = null
    }

    @After
    fun tearDown() {
        stopKoin()
        clearGalvenorPending()
    }

    /** mainModule (and defaultModules, which the onboarding needs) over an API whose every endpoint answers 404 without details. */
    private fun startMainModule() {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                .body("{}".toResponseBody()).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(MobileApi::class.java)
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(coroutineScopesModule, appStorageModule, defaultModules, mainModule, module {
                single { api }
            })
        }
    }

    @Test
    fun showsAQueuedReferralDialogWithItsViewModelFromMainModule() {
        // The referral endpoint answers 404 without details, so the sheet shows only an error.
        startMainModule()
        val activity = Robolectric.buildActivity(SheetHost::class.java).setup().get()
        val queue = DialogQueue(activity.supportFragmentManager, activity)

        queue.enqueue(BriveLix("FRIEND10"))
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.fragments.single() as BriveLixFragment
        assertTrue(dialog.isShowing())
        assertTrue(queue.dialogShowing)
        // The 404 arrives on OkHttp's thread; its error hides the sheet's tagged views (FragmentObserver).
        waitFor { dialog.viewModel.viewState?.takeIf { !dialog.requireView().findViewById<android.view.View>(R.id.button)!!.isShown } }
    }

    @Test
    fun theOnboardingHoldsAQueuedPromotionPopupUntilItFinishes() {
        startMainModule()
        val manager = GlobalContext.get().get<OnboardingManager>()
        val activity = Robolectric.buildActivity(SheetHost::class.java).setup().get()
        val queue = DialogQueue(activity.supportFragmentManager, activity)

        // As MainActivity starts: the onboarding request, then a promotion popup queued behind it.
        queue.enqueue(OnboardingDialog(manager))
        queue.enqueue(PromotionPopup(PromotionPopupModel("Sale", "All week"), false))
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)

        manager.onAction(OnboardingAction.COMPLETE)
        ShadowLooper.idleMainLooper()
        assertTrue((activity.supportFragmentManager.fragments.single() as PromotionPopupFragment).isShowing())
    }

    @Test
    fun showsAQueuedForcedUpdateDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val queue = DialogQueue(activity.supportFragmentManager, activity)
        // The dialog takes the queue from Koin when it is created (MainActivity's scope in the app).
        startKoin { modules(module { single { queue } }) }

        queue.enqueue(UpdateAppDialog(true))
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.fragments.single() as UpdateAppDialogFragment
        assertTrue(dialog.isShowing())
        assertTrue(queue.dialogShowing)
        // A forced update hides the "next time" button and cannot be cancelled.
        assertFalse(dialog.requireView().findViewById<android.view.View>(R.id.btn_next_time)!!.isShown)
    }
}
