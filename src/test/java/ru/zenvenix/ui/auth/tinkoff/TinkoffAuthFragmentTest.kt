package ru.zenvenix.ui.auth.tinkoff

import android.webkit.WebView
import androidx.core.os.bundleOf
import app.network.api.TokenApi
import auth.codeconfirm.CodeConfirmFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.zenvenix.R
import ru.zenvenix.ui.auth.auth.navHost
import ru.zenvenix.ui.auth.auth.startAuthScreen
import ru.zenvenix.ui.auth.auth.waitFor
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.main.profile.main.stopProfileApp

/**
 * The phone screen's action to the Tinkoff sign-in: the screen shows its web view, and the token exchange that the
 * backend refuses ("not available") takes the phone on to its SMS code.
 */
@RunWith(RobolectricTestRunner::class)
class TinkoffAuthFragmentTest {

    @After
    fun tearDown() = stopProfileApp()

    @Test
    fun aRefusedExchangeGoesOnToThePhonesCode() {
        val controller = startAuthScreen()
        // Tinkoff's token exchange on the loopback backend as well.
        loadKoinModules(module { single<TokenApi> { get<Retrofit>().create(TokenApi::class.java) } })
        val host = controller.navHost
        host.navController.navigate(R.id.action_nav_auth_to_tinkoffAuthFragment, bundleOf("phone" to "+7 (999) 765-43-21"))
        host.childFragmentManager.executePendingTransactions()
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is TinkoffAuthFragment)
        assertTrue(screen!!.requireView() is WebView)

        waitFor("the code screen") { host.childFragmentManager.primaryNavigationFragment is CodeConfirmFragment }
        val code = host.childFragmentManager.primaryNavigationFragment as CodeConfirmFragment
        assertEquals("+7 (999) 765-43-21", CodeConfirmFragmentArgs.fromBundle(code.requireArguments()).phone)
    }
}
