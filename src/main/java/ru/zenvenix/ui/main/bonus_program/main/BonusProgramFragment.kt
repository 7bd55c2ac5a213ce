/*
 * Shows the bonus program screen: a toolbar with a back button above a list of bonus levels. The
 * MVI base class feeds each BonusProgramState to render, which pushes its items into one adapter.
 * It feeds one-shot effects to handleEffect, which opens dialogs or bottom sheets through the nav
 * controller, goes back, or opens a PDF in an external viewer. The view binding exists only
 * between onCreateView and onDestroyView, so setupViews must run inside that window. Every
 * navigation effect casts the same lazily fetched NavigatorProvider to AppNavigator or
 * BackNavigator.
 */
package ru.zenvenix.ui.main.bonus_program.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import backnavigation.BackNavigator
import bonuslevels.BonusLevelsAdapter
import bonusprogram.BonusProgramEffect
import bonusprogram.BonusProgramEvent
import bonusprogram.BonusProgramState
import bonusprogram.BonusProgramViewModel
import bonusprogram.GoBack
import bonusprogram.OpenBonusCards
import bonusprogram.OpenGalveTra
import bonusprogram.OpenBonusProgramRules
import bonusprogram.OpenFenneLioDescription
import bonusprogram.ShowPdf
import mvi.BaseMviFragment
import mvi.MviEffect
import mvi.MviState
import mvi.Screen
import navigation.AppNavigator
import navigation.NavigatorProvider
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.databinding.FragmentBonusProgramBinding
import text.TextResource
import toolbar.ToolbarParams

class BonusProgramFragment : BaseMviFragment<
    BonusProgramState,
    BonusProgramEffect,
    BonusProgramEvent,
    BonusProgramViewModel,
>() {

    /**
     * Non-null only between onCreateView and onDestroyView; any of the !! accesses throws if it is
     * reached outside that window.
     */
    private var binding: FragmentBonusProgramBinding? = null

    override val screen: Screen = Screen.PROFILE_MY_LOYALTY

    override val viewModel: BonusProgramViewModel by viewModel()

    /**
     * Resolved from Koin on first access and reused after that. The object bound to
     * NavigatorProvider must implement both AppNavigator and BackNavigator, or the casts in
     * handleEffect throw ClassCastException.
     */
    private val navigatorProvider: NavigatorProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Created once per fragment, so it outlives each view. It is attached in setupViews and
     * detached in onDestroyView.
     */
    private val adapter = BonusLevelsAdapter()

    override fun setupViews() {
        // The toolbar's left button calls onBackClick through a function reference.
        binding!!.toolbar.setup(
            ToolbarParams(
                title = TextResource(ru.zenvenix.R.string.bonus_program_title),
                onLeftButtonClickListener = ::onBackClick,
            )
        )
        binding!!.rvMain.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBonusProgramBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun handleEffect(effect: MviEffect) {
        // Any effect that is not a BonusProgramEffect fails this cast with ClassCastException.
        when (val bonusEffect = effect as BonusProgramEffect) {
            OpenBonusProgramRules -> {
                (navigatorProvider as AppNavigator).navController.navigate(ru.zenvenix.R.id.action_nav_bonus_program_screen_to_bonus_program_rules_dialog)
            }

            is ShowPdf -> {
                // requireContext throws if the fragment is no longer attached when the effect
                // arrives.
                val context: Context = requireContext()
                val chooserTitle = getString(ru.zenvenix.R.string.bonus_program_pdf_chooser_title)
                val notFoundMessage: String? = getString(ru.zenvenix.R.string.bonus_program_application_missed)
                // Opens the file through the app's FileProvider in an external PDF viewer
                try {
                    // The authority is built as packageName + ".fileprovider", so a package named
                    // a.b needs a provider declared as a.b.fileprovider. A mismatched authority,
                    // or a file outside the provider's shared paths, makes getUriForFile throw
                    // IllegalArgumentException, which the catch below does not handle.
                    val uri: Uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        bonusEffect.file,
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    // Gives the chosen viewer temporary read access to the content URI. Without
                    // it, the viewer could not read the file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // If no installed app handles application/pdf, the ActivityNotFoundException
                    // is caught and the missing-application message is shown as a toast.
                    context.startActivity(Intent.createChooser(intent, chooserTitle))
                } catch (e: ActivityNotFoundException) {
                    if (notFoundMessage != null) {
                        Toast.makeText(context, notFoundMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            OpenBonusCards -> {
                (navigatorProvider as AppNavigator).navController.navigate(ru.zenvenix.R.id.action_nav_bonus_program_screen_to_bonus_cards_dialog)
            }

            OpenGalveTra -> {
                (navigatorProvider as AppNavigator).navController.navigate(ru.zenvenix.R.id.action_nav_bonus_program_screen_to_bonus_history_dialog)
            }

            // Going back uses BackNavigator rather than the nav controller.
            GoBack -> (navigatorProvider as BackNavigator).goBack()

            OpenFenneLioDescription -> {
                (navigatorProvider as AppNavigator).navController.navigate(ru.zenvenix.R.id.action_bonus_program_screen_to_fenneLioDescriptionBottomSheet)
            }
        }
    }

    override fun render(state: MviState) {
        // Only state.items is used, and the whole list is handed to the adapter on every render.
        state as BonusProgramState

        adapter.setItems(state.items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before the binding is dropped because the adapter outlives the
        // view.
        binding?.rvMain?.adapter = null
        binding = null
    }
}
