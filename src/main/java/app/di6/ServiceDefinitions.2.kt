package app.di6

import android.content.Context
import app.action.ResourceReader
import app.checkout.CheckoutViewModelFactory
import app.checkout.CheckoutViewModelFactoryAlt
import app.checkout.DefaultCartItemsBuilder
import app.checkout.DeliveryOptionsBuilder
import app.checkout2.ItemStateBuilder
import app.events3.PeriodViewModel
import advertisement.args.ProductPresentationMapper
import app.store.models.PreferencesStore
import barcode.BarcodeGenerator
import cartdata.CartInteractor
import cartdata.CartRepository
import cartdata.CartSource
import errors.ErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import time.Clock

/*
 * The rest of ServiceDefinitions (this file is on out-of-build.txt): the indices whose classes are
 * still out of the build (AppStorage's encryptedDataStore, PeriodViewModel, ItemStateBuilder, the cart
 * and checkout builders). Each goes back into ServiceDefinitions when its classes come in.
 */
internal fun ServiceDefinitions.invokeRest(scope: Scope): Any = when (factoryIndex) {
        // The Context is cast before reading encryptedDataStore, the extension declared in
        // AppStorage.kt.
        0 -> (scope.get<Context>()).encryptedDataStore

        5 -> PeriodViewModel(
            scope.androidApplication()
        )

        10 -> ItemStateBuilder(
            scope.get<BarcodeGenerator>()
        )

        24 -> {
            val preferencesStore = scope.get<PreferencesStore>()
            val productMapper = scope.get<ProductPresentationMapper>()
            val resourceReader = scope.get<ResourceReader>()
            val clock = scope.get<Clock>()
            val errorMapper = scope.get<ErrorMapper>()
            // CartSource and CartRepository (26) take the same five values in the same
            // argument order.
            CartSource(resourceReader, preferencesStore, clock, productMapper, errorMapper)
        }

        26 -> {
            val productMapper = scope.get<ProductPresentationMapper>()
            val resourceReader = scope.get<ResourceReader>()
            val clock = scope.get<Clock>()
            val preferencesStore = scope.get<PreferencesStore>()
            val errorMapper = scope.get<ErrorMapper>()
            CartRepository(resourceReader, preferencesStore, clock, productMapper, errorMapper)
        }

        // Combines CartSource (24) and CartRepository (26).
        28 -> CartInteractor(
            scope.get<CartSource>(),
            scope.get<CartRepository>()
        )
        else -> Unit
}
