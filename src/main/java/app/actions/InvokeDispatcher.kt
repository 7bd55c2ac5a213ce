/*
 * Runs one of many branches, chosen by the caseIndex fixed at construction, and reads the three
 * untyped constructor values differently in each branch. Most branches take an owner from target,
 * an input object from argument and a Scope from qualifier. They pass these to
 * DimenUtil.resolveViewModel with one specific class and return whatever it gives back. One branch
 * instead detaches a listener from a view and from its pooling holder, and the fallback branch
 * either logs an event or builds a CampaignPresenter for the current activity. Every value is cast
 * only when invoke runs, so a caseIndex paired with objects of the wrong types fails at that
 * moment with a ClassCastException.
 */
package app.actions

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.b_2
import androidx.compose.ui.platform.j2_2
import androidx.compose.ui.platform.k2_2
import app.checkout.CheckoutDependencyLookup
import app.checkout.CheckoutFragmentLambda
import app.checkout.CheckoutViewModel
import app.detailimage.DetailImageAction
import app.detailimage.DetailImageDependencyProvider
import app.detailimage.DetailImageViewModel
import app.lookup.Scope
import app.layout.ModuleConfig
import app.map.LazyDependency
import app.map.StoreSelectionActions
import app.map.StoreSelectionMapFragment
import app.selnerex.SelneRexDosageFormAction
import app.selnerex.SelneRexTimeTableIntakeAction
import app.selnerex.MedicineRemindersViewModel
import app.selnerex.ReceptionScheduleViewModel2
import app.selnerex.ScheduleViewModel
import app.selnerex.SheetDependencyLambda
import app.selnerex.TimeTableAction
import app.selnerex.TimeTableFragmentProvider
import app.pooling.PoolingContainerUtils
import app.productdetails.FragmentServiceLookup
import app.productdetails.ProductDetailsClickHandler
import app.productdetails.ProductDetailsViewModel
import app.storeselection.ui.StoreBottomSheetProvider
import app.storeselection.ui.StoreBottomSheetViewModel
import app.state3.TinkoffAuthViewModel
import app.catalog.CatalogClickHandler
import app.catalog.CatalogServiceProvider
import app.catalog.CatalogViewModel
import app.catalog.events.PromotionDetailsActionRunner
import app.catalog.events.PromotionDetailsDependencyProvider
import app.catalog.events.PromotionDetailsViewModel
import app.catalog.filter.CatalogFilterFragment
import app.catalog.filter.CatalogStateFactory
import app.catalog.filter.CatalogStateViewModel
import app.events3.StoreSelectionCallback
import app.di3.DiFragmentHolder
import app.addresses.selection.AddressSelectionViewModel
import app.addresses.selection.DependencyProvider
import app.addresses.selection.MainAddressSelectionLazy
import app.bonus2.BonusProgramAction
import app.bonus2.BonusProgramDependencyProvider
import app.filter.checklist.FilterCheckListSupplier
import app.filter.checklist.FilterCheckListViewModel
import app.productselection.ui.ProductCollectionFragmentLambda
import app.productselection.ui.ProductCollectionViewModel
import app.profile2.ProfileClickHandler
import app.profile2.ProfileInfoLazy
import app.profile2.ProfileInfoViewModel
import app.articles2.ArticleDetailsActions
import app.articles2.ArticleDetailsKoinProvider
import app.articles2.ArticleDetailsViewModel2
import addresses.search.ui.AddressSearchFactory
import addresses.search.ui.AddressSearchViewModel
import callback.Callback
import campaign.CampaignPresenter
import cartdialog.ActionRunner
import auth.codeconfirm.CodeConfirmLambda
import auth.codeconfirm.CodeConfirmLazyProvider
import auth.codeconfirm.CodeConfirmViewModel
import com.google.android.material.datepicker.c_2
import deliveryaddress.DeliveryAddressUseCase
import deliveryaddress.DeliveryMapCallback
import deliveryaddress.FragmentDependencyProvider
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignPagesResult
import valvalin.FenneLioAssignmentAction
import valvalin.PromoViewModel
import job.ResultJob
import kotlin.jvm.internal.Lambda
import payment.ui.PaymentWebViewLambda
import payment.ui.PaymentWebViewModel
import providers.ActivityRef
import brivelix.BriveLixFragment
import brivelix.BriveLixLambda
import brivelix.BriveLixViewModel
import app.core2.CommonHelpers
import app.core2.SdkHolder
import storeselection.ServiceProvider
import storeselection.StoreSelectionFragment2
import storeselection.StoreSelectionProvider
import storeselection.StoreSelectionViewModel
import productdescription.ViewModelStoreSupplier
import survey.CampaignResultListener
import survey.EventLogger
import survey.FeedbackHelper
import survey.ResultHolder
import feedback.ui.WeakActivityRef
import util.DimenUtil
import webview.WebviewLambda
import webview.WebviewViewModel
import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment
import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment
import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment
import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment
import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment
import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment
import ru.zenvenix.ui.main.articles.ArticleDetailsFragment
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment
import ru.zenvenix.ui.main.checkout.CheckoutFragment
import ru.zenvenix.ui.main.detail_image.DetailImageFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineDosageFormBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet
import ru.zenvenix.ui.main.order_details.OrderDetailsFragment
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment
import ru.zenvenix.ui.main.product_details.ProductDetailsFragment
import ru.zenvenix.ui.main.product_selection.ProductCollectionFragment
import ru.zenvenix.ui.main.profile.info.ProfileInfoFragment
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.StoreBottomSheet
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment
import ru.zenvenix.ui.main.webview.WebviewFragment

/**
 * Holds the three operands and the branch selector. The Lambda arity of 0 matches invoke taking no
 * parameters, and the object can also be handed out as a Callback. Nothing is checked on
 * construction, so a wrong combination of values shows up only through the casts inside invoke.
 */
class InvokeDispatcher(
    val target: Any,
    val argument: Any,
    val qualifier: Any,
    val caseIndex: Int
) : Lambda<Any>(0), Callback {

    // Cases 0..28 resolve a screen's view model; the last case shows a feedback campaign.
    override fun invoke(): Any {

        // The selector is read once per call. Any value outside 0 to 28, negative ones included,
        // falls through to the campaign branch rather than failing, so an index that is one too
        // high runs the feedback flow instead of resolving a view model.
        return when (caseIndex) {

            // Resolves MapViewModel, which is declared alongside this class in app.actions; the
            // provider and invoker types are likewise used without an import.
            0 -> {

                val fragment =
                    (target as OrderDetailsServiceProvider).fragment

                val invoker = argument as OrderDetailsInvoker

                // In every resolving branch the Scope comes from qualifier and goes to the scope
                // parameter, not to the resolver's qualifier parameter.
                val scope = qualifier as Scope

                // The qualifier parameter is null in every resolving branch, so lookups differ
                // only by owner, class, inputArgs and scope.
                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = MapViewModel::class,
                    qualifier = null,
                    inputArgs = invoker,
                    scope = scope
                )
            }

            // The only branch that resolves nothing: it undoes two registrations tied to the same
            // view and returns Unit.
            1 -> {
                // The value is stored as a View straight after the cast to b_2, so b_2 must be a
                // View subtype for this line to compile.
                val view: View = target as b_2
                val listener = argument as k2_2
                // In the Android View API, removing an attach-state listener that is not
                // registered has no effect, so running this branch twice does not throw here.
                view.removeOnAttachStateChangeListener(listener)

                val rating = qualifier as j2_2
                // The second removal goes through the holder returned for this view. qualifier
                // must be the same object that was added to that holder's listeners, or the remove
                // finds nothing.
                val holder = PoolingContainerUtils.getOrCreateHolder(view)
                holder.listeners.remove(rating)
                // Callers that read invoke's result get Unit from this branch instead of a view
                // model.
                Unit
            }
            // Resolves CheckoutViewModel. The fragment from CheckoutDependencyLookup is used as it
            // is, with no narrowing to a concrete fragment class.
            2 -> {

                val service = target as CheckoutDependencyLookup
                val fragment = service.fragment
                val lambda = argument as CheckoutFragmentLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = CheckoutViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            3 -> {
                // The owner is narrowed to BriveLixFragment, so this throws if the provider
                // holds any other fragment. Cases 4, 5, 8, 11, 16, 17, 19, 20 and 24 narrow their
                // owner the same way.
                val fragment =
                    (target as ViewModelStoreProvider).fragment as BriveLixFragment

                val lambda = argument as BriveLixLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = BriveLixViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            // Cases 3, 4 and 8 all take a ViewModelStoreProvider as target. Only caseIndex and the
            // fragment class held inside tell them apart, so passing the wrong provider fails on
            // the narrowing cast.
            4 -> {

                val fragment =
                    (target as ViewModelStoreProvider).fragment as PaymentWebViewFragment

                val lambda = argument as PaymentWebViewLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = PaymentWebViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            5 -> {

                val fragment =
                    (target as ViewModelStoreProvider).fragment as FenneLioAssignmentBottomSheet

                val action = argument as FenneLioAssignmentAction
                val scope = qualifier as Scope

                // This PromoViewModel is valvalin.PromoViewModel. Case 26 resolves
                // app.bonus2.PromoViewModel, a different class with the same simple name.
                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = PromoViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            // The owner comes straight from DetailImageDependencyProvider, and DetailImageAction
            // is the input for DetailImageViewModel.
            6 -> {
                val fragment =
                    (target as DetailImageDependencyProvider).fragment

                val action = argument as DetailImageAction
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = DetailImageViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            7 -> {

                val fragment =
                    (target as FragmentServiceLookup).fragment

                // The ProductDetailsClickHandler is passed unchanged as inputArgs; this branch
                // does nothing else with it.
                val argsProvider = argument as ProductDetailsClickHandler
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ProductDetailsViewModel::class,
                    qualifier = null,
                    inputArgs = argsProvider,
                    scope = scope
                )
            }

            // Same target type as cases 3 and 4, but here the held fragment must be a
            // StoreBottomSheet.
            8 -> {

                val fragment =
                    (target as ViewModelStoreProvider).fragment as StoreBottomSheet

                val provider = argument as StoreBottomSheetProvider
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = StoreBottomSheetViewModel::class,
                    qualifier = null,
                    inputArgs = provider,
                    scope = scope
                )
            }

            // Resolves CodeConfirmViewModel with the fragment from CodeConfirmLazyProvider as
            // owner and the CodeConfirmLambda as input.
            9 -> {
                val fragment =
                    (target as CodeConfirmLazyProvider).fragment

                val lambda = argument as CodeConfirmLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = CodeConfirmViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            // Resolves the imported storeselection.StoreSelectionViewModel. Cases 12 and 13 write
            // out app.events3 and app.map classes with the same simple name, so swapping these
            // indices gives a different class that expects a differently typed input.
            10 -> {

                val fragment =
                    (target as ServiceProvider).fragment

                val registry = argument as StoreSelectionProvider
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = StoreSelectionViewModel::class,
                    qualifier = null,
                    inputArgs = registry,
                    scope = scope
                )
            }

            11 -> {

                // ViewModelStoreSupplier exposes its value as owner rather than fragment. Cases 16
                // and 17 read it the same way, and each narrows it to its own fragment class.
                val fragment =
                    (target as ViewModelStoreSupplier).owner as TinkoffAuthFragment

                // ActionRunner comes from the cartdialog package yet serves as the input for
                // TinkoffAuthViewModel; the branch only passes it through.
                val runner = argument as ActionRunner
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = TinkoffAuthViewModel::class,
                    qualifier = null,
                    inputArgs = runner,
                    scope = scope
                )
            }

            12 -> {
                val fragment =
                    (target as StoreSelectionCallback).fragment

                // target and argument are both cast to StoreSelectionCallback, so one object may
                // be supplied for both. Its fragment becomes the owner and the object itself
                // becomes the input.
                val extra = argument as StoreSelectionCallback
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = app.events3.StoreSelectionViewModel::class,
                    qualifier = null,
                    inputArgs = extra,
                    scope = scope
                )
            }

            13 -> {

                val fragment =
                    (target as LazyDependency).fragment

                // The StoreSelectionActions object is the input for
                // app.map.StoreSelectionViewModel, the third class with that simple name that this
                // dispatcher resolves.
                val sharedViewModel = argument as StoreSelectionActions
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = app.map.StoreSelectionViewModel::class,
                    qualifier = null,
                    inputArgs = sharedViewModel,
                    scope = scope
                )
            }

            14 -> {

                // SheetDependencyLambda exposes its owner as sheet, not fragment, and the value is
                // passed as the owner without any cast.
                val fragment =
                    (target as SheetDependencyLambda).sheet

                val activity = argument as SelneRexDosageFormAction
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ReceptionScheduleViewModel2::class,
                    qualifier = null,
                    inputArgs = activity,
                    scope = scope
                )
            }

            // Resolves ScheduleViewModel with a TimeTableAction input. Case 16 resolves a
            // different class, MedicineRemindersViewModel, whose owner must be an intake bottom
            // sheet.
            15 -> {
                val fragment =
                    (target as TimeTableFragmentProvider).fragment

                val action = argument as TimeTableAction
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ScheduleViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            16 -> {

                val fragment =
                    (target as ViewModelStoreSupplier).owner as SelneRexTimeTableIntakeBottomSheet

                // The action is typed to the intake sheet, while case 14 takes a dosage-form
                // action for ReceptionScheduleViewModel2.
                val action = argument as SelneRexTimeTableIntakeAction

                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = MedicineRemindersViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            17 -> {

                val fragment =
                    (target as ViewModelStoreSupplier).owner as WebviewFragment

                val lambda = argument as WebviewLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = WebviewViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            // Resolves CatalogViewModel with the CatalogClickHandler as input; the owner is
            // whatever CatalogServiceProvider exposes, with no narrowing.
            18 -> {

                val fragment =
                    (target as CatalogServiceProvider).fragment

                val args = argument as CatalogClickHandler
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = CatalogViewModel::class,
                    qualifier = null,
                    inputArgs = args,
                    scope = scope
                )
            }

            19 -> {

                // DiFragmentHolder serves cases 19, 20 and 24, and each narrows the held fragment
                // to a different class, so one holder instance can satisfy only one of those
                // indices.
                val fragment =
                    (target as DiFragmentHolder).fragment as CatalogFilterFragment

                val factory = argument as CatalogStateFactory
                val scope = qualifier as Scope


                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = CatalogStateViewModel::class,
                    qualifier = null,
                    inputArgs = factory,
                    scope = scope
                )
            }

            20 -> {
                val fragment =
                    (target as DiFragmentHolder).fragment as ProductCollectionFragment

                val lambda = argument as ProductCollectionFragmentLambda
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ProductCollectionViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            21 -> {
                // DependencyProvider here is the imported app.addresses.selection type. Case 25
                // writes out a type with the same name from addresses.search.ui.
                val fragment =
                    (target as DependencyProvider).fragment

                val lambda = argument as MainAddressSelectionLazy
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = AddressSelectionViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            22 -> {
                val fragment =
                    (target as FragmentDependencyProvider).fragment

                val lambda = argument as DeliveryMapCallback
                val scope = qualifier as Scope

                // The class resolved here is DeliveryAddressUseCase, requested through the same
                // resolver and arguments as the view models in the other branches.
                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = DeliveryAddressUseCase::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            // Resolves ProfileInfoViewModel with the ProfileClickHandler as input.
            23 -> {
                val fragment =
                    (target as ProfileInfoLazy).fragment

                val lambda = argument as ProfileClickHandler
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ProfileInfoViewModel::class,
                    qualifier = null,
                    inputArgs = lambda,
                    scope = scope
                )
            }

            24 -> {

                // The holder's fragment must be the filter check-list bottom sheet; a holder built
                // for case 19 or 20 fails this cast.
                val fragment =
                    (target as DiFragmentHolder).fragment as FilterCheckListBottomSheetFragment

                val provider = argument as FilterCheckListSupplier
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = FilterCheckListViewModel::class,
                    qualifier = null,
                    inputArgs = provider,
                    scope = scope
                )
            }

            25 -> {

                val fragment =
                    (target as addresses.search.ui.DependencyProvider).fragment

                // The fully written target type keeps this branch from accepting the
                // app.addresses.selection provider used in case 21.
                val factory = argument as AddressSearchFactory
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = AddressSearchViewModel::class,
                    qualifier = null,
                    inputArgs = factory,
                    scope = scope
                )
            }

            26 -> {
                val fragment =
                    (target as BonusProgramDependencyProvider).fragment

                val action = argument as BonusProgramAction
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = app.bonus2.PromoViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            // Resolves PromotionDetailsViewModel with the PromotionDetailsActionRunner as input.
            27 -> {
                val fragment =
                    (target as PromotionDetailsDependencyProvider).fragment

                val action = argument as PromotionDetailsActionRunner
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = PromotionDetailsViewModel::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            // Last resolving branch. Index 29 and above, and any negative index, go to the
            // campaign flow below.
            28 -> {
                val fragment =
                    (target as ArticleDetailsKoinProvider).fragment

                val action = argument as ArticleDetailsActions
                val scope = qualifier as Scope

                DimenUtil.resolveViewModel(
                    owner = fragment,
                    kClass = ArticleDetailsViewModel2::class,
                    qualifier = null,
                    inputArgs = action,
                    scope = scope
                )
            }

            else -> {
                // Here argument must be a String and qualifier a Campaign, not the Scope the other
                // branches expect, so an index routed here by mistake fails on these casts.
                val helper = target as FeedbackHelper
                val manager = helper.campaignManagerHelper
                // The manager holds the current presenter, and its host carries the activity
                // reference, lastState and input handler updated below.
                val holder = manager.host
                val type = argument as String
                val campaign = qualifier as Campaign
                val presenter = manager.presenter

                // While the manager stores a presenter, a call only logs; no second presenter is
                // built.
                if (presenter != null) {
                    val logger = helper.logEvents

                    // The type string is used only for this log call; the building path below
                    // never reads it.
                    logger.logEvent(18, type)

                } else {
                    // The theme is read before the activity check but used only when a presenter
                    // is built.
                    val theme = helper.theme

                    // The reference may already be cleared. A null activity, or a window whose
                    // root view is not shown, ends the branch without storing a presenter, so a
                    // later call tries again.
                    val act = holder.activityRef.get() as Activity?

                    if (act != null && act.window.decorView.rootView.isShown) {
                        // The reference is read a second time. If it was cleared in between, the
                        // Elvis fallback stores 0 in lastState instead of throwing.
                        val id = holder.activityRef.get()?.hashCode() ?: 0
                        holder.lastState = id
                        val ref = holder.activityRef
                        // A new presenter is built on each pass of the visibility check, and its
                        // fields are filled from the config and the app component before the
                        // dialog is made.
                        val pr = CampaignPresenter()
                        val comp = SdkHolder.sdkComponent.appComponent
                        // The config combines the app component, a new CommonHelpers, the campaign
                        // and the theme; its providers are unwrapped on the following lines.
                        val config =
                            ModuleConfig(comp, CommonHelpers(), campaign, theme)
                        pr.request = config
                        // Each provider is cast to ActivityRef and its get() result to the
                        // expected type. A provider of another shape throws before the try block,
                        // leaving manager.presenter and the input handler unchanged.
                        pr.job = (config.jobProvider as ActivityRef).get() as ResultJob
                        val act3 = (config.resultProvider as ActivityRef).get() as ResultHolder
                        val pageRes =
                            (config.pagesProvider as ActivityRef).get() as CampaignPagesResult
                        pr.campaignResultListener =
                            comp.resultListenerProvider.get() as CampaignResultListener
                        pr.currentActivityHelper = (config.activityProvider as ActivityRef).get() as WeakActivityRef
                        pr.mLogEvents = comp.logEventsProvider.get() as EventLogger
                        val cur = pr.currentActivityHelper
                        // The presenter's activity helper is given the host's own reference
                        // object, the one checked above, so both share it.
                        cur.activityRef = ref
                        // c_2 is built from the same config, and the dialog property is then read
                        // as nullable through the safe call below.
                        pr.dialog = c_2(config)

                        // Only the listener callback and the dialog call are guarded. An exception
                        // from either is logged and the presenter is released.
                        try {
                            val listener = pr.campaignResultListener

                            // The listener is notified before the dialog call, so it has already
                            // run even when the dialog call throws.
                            listener.onResult(campaign)
                            val dialogRef = pr.dialog
                            dialogRef?.g()

                        } catch (ex: Exception) {
                            val ee = pr.mLogEvents
                            ee.logError(ex)
                            pr.release()
                        }
                        // The presenter is stored after the try block whether or not it succeeded.
                        // Later calls therefore take the logging path above, even after a release.
                        manager.presenter = pr
                        // The host's input handler is replaced with the manager's click listener
                        // only on this building path.
                        holder.inputHandler = manager.clickListener
                    }
                }
                // Like case 1, this branch yields Unit.
                Unit
            }
        }
    }
}
