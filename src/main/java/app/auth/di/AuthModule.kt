package app.auth.di

import androidx.navigation.fragment.findNavController
import app.auth.model.PageLoader
import app.auth.model.SessionRepository
import app.auth.phone.PhoneAuthContract
import app.auth.phone.PhoneAuthRouter
import app.checkout3.TokenRequester
import app.network.mappers.AccessTokenMapper
import app.state3.TinkoffAuthFragmentArgs
import app.state3.TinkoffAuthViewModel
import auth.codeconfirm.CodeConfirmFragmentArgs
import auth.codeconfirm.CodeConfirmViewModel
import auth2.AuthViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.zenvenix.ui.auth.auth.AuthFragment
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment

/**
 * Program A's phone sign-in (AuthActivity's graph): the session repository, the two screens' view
 * models (as app.di6.DefinitionFactory kinds 19 and 11 build them) and each screen's router on its
 * own NavController (DependencyProvider/CodeConfirmLazyProvider resolve it from the screen's scope).
 */
val phoneSignInModule = module {
    single { SessionRepository(get(), get(), get(), get()) }
    viewModel { AuthViewModel(androidApplication(), get(), get()) }
    viewModel { params ->
        CodeConfirmViewModel(androidApplication(), get(), params.get<CodeConfirmFragmentArgs>().phone!!)
    }
    // The Tinkoff sign-in screen: Tinkoff's code for its token (TokenApi), that token for the session.
    single { TokenRequester(get(), AccessTokenMapper()) }
    single { PageLoader(get(), get(), get(), get(), get(), get()) }
    viewModel { params ->
        TinkoffAuthViewModel(androidApplication(), params.get<TinkoffAuthFragmentArgs>().phone!!, get())
    }
    scope<AuthFragment> {
        scoped { PhoneAuthRouter(getSource<AuthFragment>()!!.findNavController()) } bind PhoneAuthContract::class
    }
    scope<CodeConfirmFragment> {
        scoped { PhoneAuthRouter(getSource<CodeConfirmFragment>()!!.findNavController()) } bind PhoneAuthContract::class
    }
}
