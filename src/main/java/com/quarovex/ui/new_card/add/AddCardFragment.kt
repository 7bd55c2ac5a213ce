/*
 * Lets the user type or scan a 13-character card number and submits it with the client id from the
 * navigation arguments. Confirm clicks check the field and then call the view model. The scanner
 * activity opens on creation and from the scan button, and its result fills the field. The view
 * model's resource flow drives the progress view, navigates on with the returned client on
 * success, and shows errors on failure.
 */
package com.quarovex.ui.new_card.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Client
import com.quarovex.databinding.FragmentAddCardBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.new_card.scan.ScanCardActivity
import utils.ClearErrorWatcher
import extensions.showError
import reactivecircus.flowbinding.android.view.clicks
import base.BaseFragment
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.AppLogger
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import zn.AddCardFragmentArgs
import zn.AddCardViewModel

class AddCardFragment : BaseFragment(R.layout.fragment_add_card) {

    private val viewBinding by viewBinding(FragmentAddCardBinding::bind)
    private val args by navArgs<AddCardFragmentArgs>()
    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<AddCardViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching here is allowed because scanLauncher is registered in a property initializer,
        // which runs before onCreate.
        scanLauncher.launch(Intent(activity, ScanCardActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreen("экран_АктивацияКарты")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cardNumber.apply {
            addTextChangedListener(ClearErrorWatcher(viewBinding.cardNumberInput))
            // Caps input at 13 characters, so with the length check below only an exactly
            // 13-character entry reaches the view model.
            filters = arrayOf(InputFilter.LengthFilter(13))
        }
        viewBinding.confirm.clicks().onEach {
            when {
                viewBinding.cardNumber.text.isNullOrEmpty() -> {
                    viewBinding.cardNumberInput.error = getString(R.string.error_enter_card_number)
                }
                // For example, a 12-character entry shows the 13-digits error and sends nothing.
                viewBinding.cardNumber.text!!.length < 13 -> {
                    viewBinding.cardNumberInput.error = getString(R.string.error_enter_13_digits)
                }
                else -> {
                    AppLogger.logEvent(AnalyticsEvent.addCard())
                    viewModel.confirmCard(args.clientId, viewBinding.cardNumber.text.toString())
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.scan.clicks().onEach {
            scanLauncher.launch(Intent(activity, ScanCardActivity::class.java))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED and resumes when it returns, so
            // resources are handled only while the view is started.
            viewModel.resource.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(::handleAddCardResource)
        }
    }

    // Fills the card number returned by the scanner
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data ?: return@registerForActivityResult
            viewBinding.cardNumber.setText(intent.getStringExtra("card_number"))
            // Puts the cursor after the inserted number; a missing extra sets null text, which
            // clears the field and leaves the cursor at 0.
            viewBinding.cardNumber.setSelection(viewBinding.cardNumber.text.length)
        }
    }

    /**
     * The confirm button keeps its layout space while hidden, but the progress view takes no space
     * when idle.
     */
    private fun setLoading(isLoading: Boolean) {
        viewBinding.confirm.isInvisible = isLoading
        viewBinding.progress.isGone = !isLoading
    }

    /**
     * The loading state is applied before the status check for every resource; a SUCCESS without
     * data returns before analytics and navigation.
     */
    private fun handleAddCardResource(resource: Resource<Client>) {
        setLoading(resource.isLoading)
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val client = resource.data ?: return
                Analytics.cardAdded()
                // A null auth token is passed as an empty string, and the auth arguments this
                // screen received are forwarded unchanged.
                findNavController().navigate(
                    AddCardFragmentDirections.actionAddCardToNext(
                        client.phone,
                        client.authToken.orEmpty(),
                        args.authorizeArgs,
                        args.externalAuthServices
                    )
                )
            }
            Resource.Status.ERROR -> {
                val error = resource.error ?: return
                // The error is dropped if the fragment is no longer attached to an activity.
                error.showError(activity ?: return, category = "Other")
            }
            else -> Unit
        }
    }

    companion object
}
