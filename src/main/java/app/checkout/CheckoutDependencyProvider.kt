/*
 * Builds lambdas that fetch the navigator from the hosting activity's Koin scope and the
 * fragment's arguments. Each logs and returns null when its source is missing, and each call
 * resolves again instead of caching.
 */
package app.checkout

import android.os.Bundle
import app.logging.Logger
import app.screen.ScreenContract
import app.sheet.BaseFragment
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.checkout.CheckoutFragment

/**
 * Лямбда для получения навигатора из Koin-скоупа активности.
 */
internal val CheckoutFragment.navigatorProvider: () -> ScreenContract? get() =
    {
        val scopeActivity = activity as? BaseFragment
        if (scopeActivity != null) {
            scopeActivity.get<ScreenContract>()
        } else {
            // Reached when the fragment has no activity or its activity is not a BaseFragment.
            Logger.error("can't get ScopeActivity for class ${BaseFragment::class}")
            null
        }
    }

/**
 * Лямбда для получения аргументов фрагмента.
 */
internal val CheckoutFragment.argumentsProvider: () -> Bundle?
    get() = {
        arguments ?: run { Logger.errorOf("Fragment ", this, " has null arguments"); null }
    }
