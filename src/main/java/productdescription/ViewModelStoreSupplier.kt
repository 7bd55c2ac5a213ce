/*
 * On each invoke, resolves one object chosen by selector: a fragment or sheet itself, the
 * viewModelStore of a host reached through owner, a dependency looked up through Koin or a scope
 * registry, or, for selector 5 alone, a side effect that returns Unit. The owner passed in must be
 * of the type its selector casts to. Each selector that returns a bare host is followed by one
 * that expects owner to be another supplier wrapping that host, so a store supplier is layered
 * over a host supplier. Extending Lambda with arity 0 lets an instance stand in for a no-argument
 * Kotlin function.
 */
package productdescription

import app.profile.address.SelectDeliveryDialog
import android.os.Trace
import androidx.lifecycle.ViewModelStoreOwner
import callback.Callback
import app.cart.CartLazyProvider
import auth.codeconfirm.CodeConfirmLazyProvider
import app.events3.StoreSelectionCallback
import app.feature.impl.FeatureApi
import app.checkout2.HomeDependencyLookup
import kotlin.jvm.internal.Lambda
import app.map.LazyDependency
import app.map.StoreSelectionActions
import app.selnerex.MedicineFormScopeProvider
import app.selnerex.ReceptionScheduleScopeProvider
import app.selnerex.SearchBottomSheetProvider
import app.selnerex.SheetDependencyLambda
import app.selnerex.TimeTableFragmentProvider
import positioning.OnPositionedDispatch
import app.reminder.data.ReminderDataSource
import ru.zenvenix.feature.bonus_program.congratulation.BonusProgramCongratulationBottomSheet
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.feature.important_product.description.FenneLioDescriptionBottomSheet
import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexEntryFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment
import ru.zenvenix.ui.main.webview.WebviewFragment
import storeselection.ServiceProvider
import storeselection.StoreSelectionProvider
import org.koin.android.ext.android.get

// Shared provider: the selector picks which owner, dependency or view-model store is returned.
class ViewModelStoreSupplier(
    private val owner: Any,
    private val selector: Int,
) : Lambda<Any>(0), Callback {

    /**
     * Each branch casts owner to the type its selector expects, so a mismatched pair only fails,
     * with ClassCastException, when invoke runs, not at construction.
     */
    override fun invoke(): Any {
        return when (selector) {
            // 0 returns the sheet itself; 1 expects a supplier whose owner is that sheet and
            // returns its store, the same host-then-store pairing used by 8/9, 12/13, 16/17,
            // 18/19, 26/27 and 28/else.
            0 -> owner as FenneLioDescriptionBottomSheet
            1 -> ((owner as ViewModelStoreSupplier).owner as FenneLioDescriptionBottomSheet).viewModelStore
            // Selectors 2, 3, 4, 7, 11, 15 and 21 to 25 read a fragment or sheet held by the
            // provider and return that host's viewModelStore.
            2 -> (owner as CodeConfirmLazyProvider).fragment.viewModelStore
            3 -> (owner as CartLazyProvider).fragment.viewModelStore
            4 -> (owner as HomeDependencyLookup).fragment.viewModelStore
            5 -> {
                val dispatchRunnableRef = owner as OnPositionedDispatch
                // pending is already null while dispatch() runs, and stays null even if dispatch
                // throws.
                dispatchRunnableRef.pending = null
                // The trace section wraps only dispatch; finally ends it even when dispatch
                // throws, keeping begin and end balanced on this thread.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatchRunnableRef.dispatch()
                } finally {
                    Trace.endSection()
                }
                // Unit is returned because invoke must produce a value of type Any.
                Unit
            }
            // Selectors 6 and 14 call the provider as a function and cast its result to
            // ViewModelStoreOwner; a result that does not implement it makes the cast throw.
            6 -> ((owner as StoreSelectionProvider).invoke() as ViewModelStoreOwner).viewModelStore
            7 -> (owner as ServiceProvider).fragment.viewModelStore
            8 -> {
                owner as TinkoffAuthFragment
            }
            9 -> {
                (((owner as ViewModelStoreSupplier).owner as TinkoffAuthFragment))
                    .viewModelStore
            }
            10 -> {
                // The bare cast smart-casts owner so Koin's get extension resolves FeatureApi
                // through the fragment.
                owner as StoreSelectionFragment
                owner.get<FeatureApi>()
            }
            11 -> ((owner as StoreSelectionCallback).fragment).viewModelStore
            12 -> {
                owner as BonusProgramCongratulationBottomSheet
            }
            13 -> {
                (((owner as ViewModelStoreSupplier).owner) as BonusProgramCongratulationBottomSheet).viewModelStore
            }
            14 -> ((owner as StoreSelectionActions).invoke() as ViewModelStoreOwner).viewModelStore
            15 -> ((owner as LazyDependency).fragment).viewModelStore
            16 -> {
                owner as SelectDeliveryDialog
            }
            17 -> {
                ((owner as ViewModelStoreSupplier).owner as SelectDeliveryDialog).viewModelStore
            }
            18 -> {
                owner as GalveTraBottomSheet
            }
            19 -> {
                ((owner as ViewModelStoreSupplier).owner as GalveTraBottomSheet).viewModelStore
            }
            20 -> {
                owner as SelneRexEntryFragment
                // Looks up ReminderDataSource in the registry of the scope held by the fragment's
                // source, passing null for the other two arguments.
                val scope = (owner as SelneRexEntryFragment).source.scope
                scope.registry.get(null, ReminderDataSource::class, null)
            }
            21 -> {
                (owner as SheetDependencyLambda).sheet.viewModelStore
            }
            22 -> {
                owner as MedicineFormScopeProvider
                (owner as MedicineFormScopeProvider).sheet.viewModelStore
            }
            23 -> ((owner as ReceptionScheduleScopeProvider).sheet).viewModelStore
            24 -> ((owner as SearchBottomSheetProvider).sheet).viewModelStore
            25 -> (owner as TimeTableFragmentProvider).fragment.viewModelStore
            26 -> {
                owner as SelneRexTimeTableIntakeBottomSheet
            }
            27 -> {
                (((owner as ViewModelStoreSupplier).owner) as SelneRexTimeTableIntakeBottomSheet).viewModelStore
            }
            // 28 returns the WebviewFragment; every other selector, including negatives and any
            // value above 28, falls to else, which needs a supplier wrapping a WebviewFragment.
            28 -> {
                owner as WebviewFragment
            }

            else -> {
                (((owner as ViewModelStoreSupplier).owner) as WebviewFragment).viewModelStore
            }
        }
    }
}
