/*
 * Shows a full-screen dialog with the user's current city and two choices: keep it or pick
 * another. The city comes from navigation arguments read through navArgs. Views are bound by hand
 * in onCreateView. onViewCreated fills in the texts and wires both buttons: chooseCityButton
 * dismisses the dialog, and confirmButton asks the router to open city selection. As a
 * KoinScopeComponent it resolves the router and analytics through its fragment scope.
 */
package ru.zenvenix.ui.main.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import bindings.GreetingsBinding
import cityselection.GreetingsViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import routing.CitySelectionRouter
import ru.zenvenix.R
import ru.zenvenix.push.huawei.Analytics
import ru.zenvenix.ui.utils.design_components.button.ButtonView

/**
 * Полноэкранный диалог с текущим городом пользователя
 */
class GreetingsCitySelectionFragment : DialogFragment(), KoinScopeComponent {

    /**
     * Set in onCreateView and cleared in onDestroy; onViewCreated reads it with !!.
     */
    private var binding: GreetingsBinding? = null

    /**
     * Read through navArgs, so on first access the value is parsed from the fragment's arguments
     * Bundle, and access throws if there are no arguments.
     */
    private val viewModelLazy = navArgs<GreetingsViewModel>()

    private val router: CitySelectionRouter by inject()

    private val analytics: Analytics by inject()

    /**
     * The inject delegates above resolve from this scope because the class implements
     * KoinScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs STYLE_NORMAL with a full-screen platform theme; onStart then stretches the window
        // in both directions.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
    }

    /**
     * Uses the same lookup pattern as the city list screen, over five required children in a fixed
     * order. The first missing one is named in the NullPointerException. The root must be a
     * ConstraintLayout for the cast.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_greetings_city_selection, container, false)
        // id of the view being looked up; reported if it is missing
        var missingId = R.id.choose_city_button
        val chooseCityButton = ViewBindings.findChildViewById<ButtonView>(view, missingId)
        if (chooseCityButton != null) {
            missingId = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<ButtonView>(view, missingId)
            if (confirmButton != null) {
                missingId = R.id.current_city_name_textView
                val currentCityNameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (currentCityNameTextView != null) {
                    missingId = R.id.current_city_textView
                    val currentCityTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (currentCityTextView != null) {
                        missingId = R.id.logo_imageView
                        val logoImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (logoImageView != null) {
                            val newBinding = GreetingsBinding(
                                view as ConstraintLayout,
                                chooseCityButton,
                                confirmButton,
                                currentCityNameTextView,
                                currentCityTextView,
                                logoImageView
                            )
                            binding = newBinding
                            return newBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then the sizing is
        // skipped; for a shown dialog, window!! expects a window to exist.
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            logoImageView.setImageResource(R.drawable.ic_logos)
            chooseCityButton.text = getString(R.string.cities_selection_button_confirmation_label)
            confirmButton.text = getString(R.string.cities_selection_button_choose_another_label)
            currentCityNameTextView.text = getString(R.string.cities_selection_textView_current_city_label)
            // The shown text is the combined city and region name taken from the navigation
            // argument's city.
            currentCityTextView.text =
                viewModelLazy.value.city
                    .combinedCityWithRegionName

            // Keeping the current city only dismisses; choosing another hands off to the router
            // and leaves the dialog open here.
            chooseCityButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                router.openCitySelection()
            }
        }
    }

}
