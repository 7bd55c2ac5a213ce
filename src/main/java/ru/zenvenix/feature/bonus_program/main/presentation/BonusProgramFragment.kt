/*
 * Shows the bonus program screen as a toolbar over a RecyclerView whose rows come from
 * PromoViewModel state. onCreateView builds the binding and onDestroyView clears it, so initViews
 * and the binding!! reads only work between those two calls. Each BonusState replaces the
 * adapter's list. Each BonusRoute effect either navigates, opens the agreement PDF through a
 * chooser, shares text, or asks the host MainActivity to show a copy confirmation.
 */
package ru.zenvenix.feature.bonus_program.main.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.order.item.ViewTypeAdapter

import app.sheet.BaseMviFragment
import app.sheet.OrderSection
import app.sheet.Screen2

import app.ui.toolbar.ToolbarModel

import views.ViewFinder

import presentation.Presenter
import presentation.PresenterImpl

import app.navigation.AppNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.state4.ResourceText
import app.state4.UiUtils.navigateTo
import app.state4.UiUtils.shareText

import analytics.galvenor.GalvenorTracker

import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView

import ui.binding.ItemCardBinding

import app.bonus2.Agreement
import app.bonus2.BackRoute
import app.bonus2.BonusEvent
import app.bonus2.BonusProgramAction
import app.bonus2.BonusProgramFragmentArgs
import app.bonus2.BonusRoute
import app.bonus2.BonusState
import app.bonus2.CardsDialogRoute
import app.bonus2.CheckoutCartContinuation
import app.bonus2.HistoryDialogRoute
import app.bonus2.HomeRoute
import app.bonus2.ImportantInfoRoute
import app.bonus2.Levels
import app.bonus2.PromoViewModel
import app.bonus2.ShareTextChooser

import logging.AppLogger

import feedback.ui.ComponentAdapter

/**
 * The type arguments bind the base MVI loop: BonusState values arrive in handleState and
 * BonusRoute effects in handleEffect.
 */
class BonusProgramFragment :
    BaseMviFragment<BonusState, BonusRoute, BonusEvent, PromoViewModel>(0) {

    override fun getConfig() = Screen2.PROFILE_MY_LOYALTY
    /**
     * Read lazily from the fragment arguments, at the latest when the viewModel is first created.
     */
    val args: BonusProgramFragmentArgs by navArgs()
    /**
     * The preselected promo type of the navigation arguments is the ViewModel's construction parameter.
     */
    override val viewModel: PromoViewModel by viewModel { parametersOf(args.preselectedType) }
    override fun getUserSession() = OrderSection.BONUS_PROGRAM

    val screenComponent: Presenter by inject()
    private var binding: ItemCardBinding? = null

    private val tracker: GalvenorTracker by inject()

    /**
     * One adapter lives for the whole fragment. initViews attaches it to each new RecyclerView,
     * and onDestroyView detaches it.
     */
    private val adapter: ViewTypeAdapter = ViewTypeAdapter(3)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bonus_program, container, false)
        // Id of the view that could not be found, used in the error message
        var missingId = R.id.rv_main
        // Lookups run in order, and missingId is updated before each one, so the failure message
        // names the first view that is absent. For example, if rv_main is found but toolbar is
        // not, the message names toolbar.
        val rvMain = ViewFinder.findChildViewById(view, missingId) as RecyclerView?
        if (rvMain != null) {
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, missingId) as ToolbarView?
            if (toolbar != null) {
                // The layout root is assumed to be a LinearLayoutCompat, so a different root type
                // throws ClassCastException here.
                val root = view as LinearLayoutCompat
                binding = ItemCardBinding(root, rvMain, toolbar, 5)
                return root
            }
        }
        // Reached only when either required view is missing. In that case no binding is stored.
        ComponentAdapter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.first as RecyclerView?)?.adapter = null
        binding = null
    }

    /**
     * Needs a non-null binding, meaning onCreateView must have succeeded.
     */
    override fun initViews() {
        (binding!!.second as ToolbarView).setup(
            ToolbarModel(
                title = ResourceText(R.string.bonus_program_title),
                closeAction = BonusProgramAction(this, 1)
            )
        )
        (binding!!.first as RecyclerView).adapter = adapter
    }

    override fun handleState(state: BonusState) {
        adapter.submitList(state.items as List<Any>)
    }

    override fun handleEffect(effect: BonusRoute) {
        when (effect) {
            Levels.INSTANCE -> (screenComponent as PresenterImpl).navigator.navigateTo(R.id.action_nav_bonus_program_screen_to_bonus_program_rules_dialog)
            is Agreement -> {
                // Sends the session's enum name, BONUS_PROGRAM, to the tracker before the PDF is
                // opened.
                tracker.trackViewProduct(getUserSession().name)
                val context = requireContext()
                val file = effect.file
                val chooserTitle = getString(R.string.bonus_program_pdf_chooser_title)
                val missedAppMessage: String? = getString(R.string.bonus_program_application_missed)
                try {
                    // The authority is the app package name plus ".fileprovider".
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // Lets whichever viewer app is picked read the content URI that the
                    // FileProvider issues.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, chooserTitle))
                } catch (e: ActivityNotFoundException) {
                    AppLogger.error(e)
                    if (missedAppMessage != null) {
                        Toast.makeText(context, missedAppMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            CardsDialogRoute -> (screenComponent as PresenterImpl).navigator.navigateTo(R.id.action_nav_bonus_program_screen_to_bonus_cards_dialog)
            HistoryDialogRoute -> (screenComponent as PresenterImpl).navigator.navigateTo(R.id.action_nav_bonus_program_screen_to_bonus_history_dialog)
            BackRoute -> (screenComponent as AppNavigator).onCancel()
            ImportantInfoRoute -> (screenComponent as PresenterImpl).navigator.navigateTo(R.id.action_bonus_program_screen_to_fenneLioDescriptionBottomSheet)
            is ShareTextChooser -> context?.shareText(effect.text, null)
            // Only a MainActivity host shows the confirmation. Any other host ignores this effect.
            CheckoutCartContinuation -> (activity as? MainActivity)?.showCopySuccess()
            HomeRoute -> (screenComponent as AppNavigator).navController.navigate(R.id.nav_root_home)
        }
    }
}
