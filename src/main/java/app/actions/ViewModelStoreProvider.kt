/*
 * Dispatches on an integer kind to one of many zero-argument behaviours over a single untyped
 * target. Most kinds cast the target and return a ViewModelStore, taken from a holder's fragment,
 * from the target of a nested ViewModelStoreProvider, or from a ViewModelStoreOwner produced by
 * another provider. Paired kinds such as 8 and 9 let one instance return the fragment itself while
 * a second instance, wrapping the first, returns that fragment's store. The remaining kinds run
 * side effects and return Unit. A kind whose target has the wrong type fails with
 * ClassCastException at the cast.
 */
package app.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import app.login.sber.AuthStateHolder
import app.checkout.CheckoutDependencyLookup
import auth2.DependencyProvider
import androidx.activity.BackCallback
import app.owner.ViewModelOwnerProvider
import brivelix.BriveLixFragment
import app.refresh.RefreshTarget
import app.scope.FragmentScopeProvider
import app.screens.FragmentDependencyProvider
import app.search.SearchServiceProvider
import app.productdetails.FragmentServiceLookup
import app.storeselection.ui.StoreBottomSheetProvider
import app.ui.HeaderItem
import app.ui.WebViewConfigurator

import kotlin.jvm.internal.Ref

import org.koin.android.ext.android.getKoinScope

import ru.zenvenix.feature.bonus_program.bonus_levels.BonusLevelsBottomSheet
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.cart.cards.CardsBottomSheet
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.StoreBottomSheet

/**
 * Both properties are vals, so each instance takes the same branch on every invoke, and kind fixes
 * which concrete type target must be.
 */
class ViewModelStoreProvider(val target: Any, val kind: Int) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any {
        // Negative kinds and any kind above 28 all fall to the last branch, which needs a wrapped
        // provider whose target is a BonusLevelsBottomSheet.
        when (kind) {
            0 -> return (target as ActivityHelper).fragment.viewModelStore
            1 -> return (target as SearchServiceProvider).fragment.viewModelStore
            // The function is read from the Ref's element at call time, so a later reassignment of
            // element is what runs; its result is dropped.
            2 -> {
                ((target as Ref.ObjectRef<*>).element as () -> Any?).invoke()
                return Unit
            }
            3 -> {
                // This kind returns creation extras rather than a store, so callers of kind 3
                // receive a CreationExtras value.
                return (target as Fragment).defaultViewModelCreationExtras
            }
            4 -> return (target as CheckoutDependencyLookup).fragment.viewModelStore
            5 -> {
                val state = (target as HeaderItem).state
                // The primary part is always marked; a null secondary is skipped by the safe call.
                state.primary.marked = true
                state.secondary?.marked = true
                return Unit
            }
            6 -> {
                (target as (Any?) -> Any?).invoke(WebViewConfigurator.config)
                with(WebViewConfigurator.config) {
                    output = source.build(firstInput, secondInput, thirdInput)
                }
                return Unit
            }
            7 -> return (target as FragmentDependencyProvider).fragment.viewModelStore
            8 -> return target as BriveLixFragment
            // The target here must itself be a ViewModelStoreProvider, such as one of kind 8,
            // whose own target is the BriveLixFragment.
            9 -> return ((target as ViewModelStoreProvider).target as BriveLixFragment).viewModelStore
            10 -> {
                (target as BackCallback).isEnabled = true
                return Unit
            }
            11 -> return target as FavoritesFragment
            12 -> return ((target as ViewModelStoreProvider).target as FavoritesFragment).viewModelStore
            // Looks up AuthStateHolder in the activity's Koin scope; Koin throws if no matching
            // definition exists.
            13 -> return (target as AuthActivity).getKoinScope().get<AuthStateHolder>()
            14 -> return target as CardsBottomSheet
            15 -> return ((target as ViewModelStoreProvider).target as CardsBottomSheet).viewModelStore
            16 -> return target as PaymentWebViewFragment
            17 -> return ((target as ViewModelStoreProvider).target as PaymentWebViewFragment).viewModelStore
            // Runs the other provider and casts its result to ViewModelStoreOwner to read the
            // store.
            18 -> return ((target as ViewModelOwnerProvider).invoke() as ViewModelStoreOwner).viewModelStore
            19 -> return target as FenneLioAssignmentBottomSheet
            20 -> return ((target as ViewModelStoreProvider).target as FenneLioAssignmentBottomSheet).viewModelStore
            21 -> return (target as DependencyProvider).fragment.viewModelStore
            22 -> return (target as FragmentScopeProvider).fragment.viewModelStore
            23 -> {
                (target as RefreshTarget).refresh()
                return Unit
            }
            24 -> return (target as FragmentServiceLookup).fragment.viewModelStore
            25 -> return ((target as StoreBottomSheetProvider).invoke() as ViewModelStoreOwner).viewModelStore
            26 -> return target as StoreBottomSheet
            27 -> return ((target as ViewModelStoreProvider).target as StoreBottomSheet).viewModelStore
            28 -> return target as BonusLevelsBottomSheet
            else -> return ((target as ViewModelStoreProvider).target as BonusLevelsBottomSheet).viewModelStore
        }
    }

}
