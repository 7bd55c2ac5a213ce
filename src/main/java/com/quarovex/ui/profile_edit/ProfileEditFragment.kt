/*
 * Drives a screen that shows and saves the user's profile in two modes: with no auth token in the
 * navigation args it offers a save menu item and sign-out, and with a token it offers a finish
 * button gated by an agreement checkbox. Loaded profile or external data fills the fields, and
 * every text edit is forwarded to the view model, whose overrides win when fields are refilled.
 * Submitting validates the form, logs analytics and calls viewModel.save; an auth success then
 * either navigates away or, with a token, saves the client, whose emission on clientFlow closes
 * the screen. The birthdayMillis field is shared: fillFields and the picker write it, and
 * saveProfile reads it. All collectors are registered in onViewCreated before any load call is
 * made.
 */
package com.quarovex.ui.profile_edit

import analytics.Analytics
import analytics.AnalyticsEvents
import analytics.AppLogger
import analytics.GalveNorEvents
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth.AuthEvents
import auth.AuthTracker
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.quarovex.clean.domain.models.ActionRegisterStatus
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.ClientExternalData
import com.quarovex.databinding.FragmentProfileEditBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web.WebActivity
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import mappers.toUiModel
import models.ClientUiModel
import profileedit.ProfileEditFragmentArgs
import profileedit.ProfileEditViewModel
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.view.focusChanges
import reactivecircus.flowbinding.android.widget.checkedChanges
import resource.Resource
import utils.ClearErrorWatcher
import utils.PhoneFormatter
import utils.confirmDialogFlow
import utils.formatDate
import utils.handleError
import utils.hideKeyboard
import utils.parseDateMillis
import utils.setRequired
import utils.textWithLink
import utils.setRequiredLabel
import utils.showAlert
import utils.toServerDate
import utils.validateInput

class ProfileEditFragment : BaseFragment(R.layout.fragment_profile_edit), MenuProvider {

    private val viewBinding by viewBinding(FragmentProfileEditBinding::bind)
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate uses it
     * lazily.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var galveNorEvents: GalveNorEvents
    private val args by navArgs<ProfileEditFragmentArgs>()
    private val viewModel: ProfileEditViewModel by viewModels { viewModelFactory }

    /**
     * Selected birthday in UTC epoch millis; null until loaded data or the picker sets it, and a
     * null value is saved as a null birthday.
     */
    private var birthdayMillis: Long? = null

    /**
     * Set only on the no-token branch of handleClient, just before navigating, so that onPause
     * skips the profile-exit event.
     */
    private var authRedirected: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save menu is tied to the view lifecycle and shown only while RESUMED, so it is
        // removed when the view is destroyed.
        if (args.authToken == null) {
            activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
            AuthTracker.track(AuthEvents.profileEdit())
        } else {
            AuthTracker.stop()
        }
        // flatMapLatest drops a pending dialog if the button is clicked again; signOut runs only
        // when the dialog emits true.
        viewBinding.signOut.clicks()
            .flatMapLatest { _ ->
                requireContext().confirmDialogFlow(
                    message = getString(R.string.message_sign_out),
                    positiveButtonText = R.string.button_sign_out,
                    negativeButtonText = R.string.button_cancel
                )
            }
            .onEach { yes -> if (yes) viewModel.signOut() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Does the same as the save menu item, for the token mode where that menu is not added.
        viewBinding.finish.clicks()
            .onEach { submitForm() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewBinding.signOut.isVisible = args.authToken == null
        viewBinding.info1.isVisible = args.authToken != null
        viewBinding.info2.isVisible = args.authToken != null
        viewBinding.finish.isVisible = args.authToken != null
        viewBinding.agree.isVisible = args.authToken != null
        viewBinding.agree.textWithLink(R.string.label_agreement_fill_profile) {
            WebActivity.start(requireContext(), 0)
        }
        viewBinding.apply {
            // Phone is always marked required and email never; name, birthday and gender are
            // marked required only without a token.
            val required = args.authToken == null
            phoneInput.setRequired(R.string.hint_phone, required = true)
            nameInput.setRequired(R.string.hint_name, required = required)
            birthdayInput.setRequired(R.string.hint_birthday, required = required)
            genderLabel.setRequiredLabel(R.string.hint_gender, required = required)
            emailInput.setRequired(R.string.hint_email, required = false)
        }
        // The chosen gender goes to the view model, and fillFields prefers
        // viewModel.genderOverride() over loaded data.
        viewBinding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            val gender = if (checkedId == R.id.male) "male" else "female"
            viewModel.setGender(gender)
        }

        // setText calls in fillFields also trigger these watchers, so loaded values are forwarded
        // to the view model too.
        viewBinding.name.addTextChangedListener(ClearErrorWatcher(viewBinding.nameInput))
        viewBinding.email.addTextChangedListener(ClearErrorWatcher(viewBinding.emailInput))
        viewBinding.name.addTextChangedListener(afterTextChanged = { viewModel.onNameChanged(it.toString()) })
        viewBinding.phone.addTextChangedListener(afterTextChanged = { viewModel.onPhoneChanged(it.toString()) })
        viewBinding.email.addTextChangedListener(afterTextChanged = { viewModel.onEmailChanged(it.toString()) })
        // The picker opens when the birthday field gains focus or is clicked
        merge(
            viewBinding.birthday.focusChanges(),
            viewBinding.birthday.clicks().map { true }
        )
            .filter { it }
            .onEach { showBirthdayPicker() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The finish button is enabled only while the agreement box is checked.
        viewBinding.agree.checkedChanges()
            .onEach { viewBinding.finish.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle stops each collection when the view drops below STARTED and restarts
        // it on return.
        viewModel.profileResource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleProfileResource)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.authResource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleAuthResource)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.signOutResource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleSignOutResource)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Any emission triggers success handling; the emitted client value itself is ignored.
        viewModel.clientFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { onAuthSuccess() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.externalDataResource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleExternalData)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // REGISTER only shows the passed phone. EXTERNAL_REGISTER also loads external data, but
        // without a token the return ends onViewCreated without loading. Any other status loads
        // the profile with the token, which may be null.
        when (args.status) {
            ActionRegisterStatus.REGISTER -> setPhone(args.phone)
            ActionRegisterStatus.EXTERNAL_REGISTER -> {
                setPhone(args.phone)
                viewModel.loadExternal(
                    authToken = args.authToken ?: return,
                    externalId = args.externalId
                )
            }
            else -> viewModel.load(args.authToken)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("\u044d\u043a\u0440\u0430\u043d_\u041b\u0438\u0447\u043d\u044b\u0439\u041a\u0430\u0431\u0438\u043d\u0435\u0442")
    }
    /**
     * Skipped once authRedirected is set, so leaving through the auth redirect is not logged as a
     * profile exit.
     */
    override fun onPause() {
        if (!authRedirected) {
            AppLogger.logEvent(AnalyticsEvents.profileExit())
        }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the track call in onViewCreated, so tracking ends when this view goes away.
        AuthTracker.stop()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_profile_edit, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.action_save -> {
            submitForm()
            true
        }
        else -> false
    }

    private fun handleClient(client: Client?) {
        // Without a token the screen closes at once. With a token the client is reported, then
        // saved with the token attached.
        if (args.authToken == null) {
            requireActivity().hideKeyboard()
            authRedirected = true
            navigateAfterAuth(true)
        } else {
            client?.let {
                galveNorEvents.sendClient(it)
            }
            // The saved client must carry the registration token. Saving it makes clientFlow emit,
            // and onAuthSuccess then records the success and closes the screen.
            client?.authToken = args.authToken
            client?.let {
                viewModel.saveClient(it)
            }
        }
    }

    private fun onAuthSuccess() {
        AppLogger.onUserUpdated()
        AuthTracker.track(
            AuthEvents.success()
        )
        navigateAfterAuth(true)
    }

    /**
     * The success flag is sent as a fragment result under AUTH_RESULT_KEY. popBackStack returns
     * false when its destination is not on the back stack, so the code first pops the auth
     * destination inclusively, otherwise returns to menuFragment, and only if that is also absent
     * returns to home.
     */
    private fun navigateAfterAuth(withSuccess: Boolean) {
        if (withSuccess) {
            setFragmentResult("AUTH_RESULT_KEY", Bundle().apply { putBoolean("AUTH_RESULT_KEY", true) })
        }
        if (!findNavController().popBackStack(R.id.auth, true)) {
            if (!findNavController().popBackStack(R.id.menuFragment, false)) {
                findNavController().popBackStack(R.id.home, false)
            }
        }
    }

    private fun handleProfileResource(resource: Resource<Client>) {
        // The spinner shows only while loading with no data yet, so a reload over cached data does
        // not block the form; any data, even with an error status, refills the fields.
        setLoading(resource.data == null && resource.isLoading)
        resource.data?.run { fillFields(toUiModel()) }
        when (resource.status) {
            Resource.Status.ERROR -> showError(resource.error)
            else -> {}
        }
    }

    /**
     * Returns Unit? because the when branches differ in type. The spinner follows isLoading
     * regardless of data, and SUCCESS with null data changes nothing.
     */
    private fun handleExternalData(resource: Resource<ClientExternalData>): Unit? {
        setLoading(resource.isLoading)
        return when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    fillFields(it.toUiModel())
                }
            }
            Resource.Status.ERROR -> showError(resource.error)
        }
    }

    /**
     * Sign-out navigates without the success flag, so no AUTH_RESULT_KEY result is set.
     */
    private fun handleSignOutResource(resource: Resource<Unit>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                Analytics.trackSignOut()
                navigateAfterAuth(false)
            }
            Resource.Status.ERROR -> showError(resource.error)
            else -> {}
        }
    }

    /**
     * Errors show a dialog here and success is delegated to handleClient with a possibly null
     * client.
     */
    private fun handleAuthResource(resource: Resource<Client>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> handleClient(resource.data)
            Resource.Status.ERROR -> showError(resource.error)
            else -> {}
        }
    }

    private fun fillFields(client: ClientUiModel) {
        viewBinding.apply {
            // Overrides from the view model win over server values, so text typed before a reload
            // is not lost.
            val nameOverride = viewModel.nameOverride()
            val phoneOverride = viewModel.phoneOverride()
            val emailOverride = viewModel.emailOverride()
            name.setText(nameOverride ?: client.name)
            email.setText(emailOverride ?: client.email)
            setPhone(phoneOverride ?: client.phone)
            // A null phone in setPhone leaves the phone field as it was, and the birthday field's
            // enabled state follows phoneReadOnly.
            birthday.isEnabled = !client.phoneReadOnly
            // A null birthday keeps the current text and birthdayMillis; otherwise both are
            // updated so the picker opens on that date.
            client.birthday?.run {
                val birthdayDate = parseDateMillis()
                birthday.setText(birthdayDate.formatDate("dd.MM.yyyy"))
                birthdayMillis = birthdayDate
            }
            // Example: no override and a null client gender gives "male", so the male button is
            // checked.
            val gender = viewModel.genderOverride() ?: client.gender ?: "male"
            male.isChecked = gender == "male"
            female.isChecked = gender == "female"
        }
    }

    /**
     * Dates after today are blocked by both the end bound and the validator. The calendar opens on
     * the stored birthday, or on today when it is null, and a confirmed date replaces
     * birthdayMillis and the field text.
     */
    private fun showBirthdayPicker() {
        val now = MaterialDatePicker.todayInUtcMilliseconds()
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraints = CalendarConstraints.Builder()
            .setEnd(now)
            .setValidator(DateValidatorPointBackward.now())
            .setOpenAt(birthdayMillis ?: now)
        builder.apply {
            setTitleText(R.string.hint_birthday)
            setSelection(birthdayMillis)
            setCalendarConstraints(constraints.build())
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            birthdayMillis = it
            viewBinding.birthday.setText(birthdayMillis?.let { millis -> millis.formatDate("dd.MM.yyyy", Locale.getDefault()) })
        }
        // toString of the picker instance serves as its fragment tag.
        picker.show(childFragmentManager, picker.toString())
    }

    /**
     * A null error is ignored, and nothing is shown once the fragment has no activity; the
     * callback given to handleError navigates away without the success flag.
     */
    private fun showError(error: Throwable?) {
        error?.run {
            handleError(
                activity = activity ?: return@run,
                logSource = "Other"
            ) {
                navigateAfterAuth(false)
            }
        }
    }

    /**
     * Null keeps the field unchanged; otherwise the phone is formatted and the field disabled so
     * it cannot be edited.
     */
    private fun setPhone(phone: String?) {
        viewBinding.phone.run {
            setText(PhoneFormatter.format(phone ?: return@run))
            isEnabled = false
        }
    }

    /**
     * Only email and gender are checked here: a failed email check focuses the email field, and a
     * missing gender shows an alert. Analytics events are logged before the save result is known.
     */
    private fun submitForm() {
        viewBinding.apply {
            var isFormValid = email.validateInput(emailInput) { email.requestFocus() }
            if (!isFormValid) return@apply
            if (genderGroup.checkedRadioButtonId <= 0) {
                activity?.run { showAlert(message = getString(R.string.error_validate_gender)) }
                return@apply
            }
            // The registration-finished event depends on a registration token being present.
            if (args.authToken != null) {
                AppLogger.logEvent(AnalyticsEvents.registrationFinished())
                AppLogger.onUserUpdated()
            } else {
                AppLogger.logEvent(AnalyticsEvents.profileSaved())
            }
            saveProfile()
        }
    }

    private fun saveProfile() {
        viewBinding.apply {
            val nameText = name.text.toString()
            // An empty email is sent as null rather than as an empty string.
            val emailText = email.text?.toString()?.ifEmpty { null }
            val birthdayDate = birthdayMillis?.toServerDate()
            // Any checked id other than male is sent as "female"; submitForm has already rejected
            // a missing choice.
            val gender = if (genderGroup.checkedRadioButtonId == R.id.male) "male" else "female"
            val authToken = args.authToken
            // Registration is flagged only when a token exists and the status is a register
            // action.
            val isRegister = authToken != null && with(ActionRegisterStatus) { args.status.isRegisterAction() }
            // Taken from the subscribe checkbox, not from the agree checkbox that gates the finish
            // button.
            val agree = viewBinding.subscribe.isChecked
            viewModel.save(
                name = nameText,
                email = emailText,
                birthday = birthdayDate,
                gender = gender,
                agree = agree,
                authToken = authToken,
                isRegister = isRegister
            )
        }
    }

    /**
     * Public entry that delegates to the base fragment's progress indicator.
     */
    fun setLoading(active: Boolean) {
        setProgress(active)
    }
}
