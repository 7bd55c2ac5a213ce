package app.checkout

import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import org.koin.android.ext.android.get
import ru.zenvenix.ui.main.checkout.CheckoutFragment

/**
 * Лямбда для получения ScreenTracker из Koin-скоупа фрагмента.
 */
internal val CheckoutFragment.analytics: () -> ScreenTracker get() = { get<ScreenTracker>() }

/**
 * Лямбда для получения GalvenorTracker из Koin-скоупа фрагмента.
 */
internal val CheckoutFragment.repository: () -> GalvenorTracker get() = { get<GalvenorTracker>() }

/**
 * Лямбда, возвращающая сам фрагмент.
 */
internal val CheckoutFragment.fragmentProvider: () -> CheckoutFragment get() = { this }
