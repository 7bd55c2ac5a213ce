/*
 * Shows the details of one consultation and lets the user subscribe to it by email. The view model
 * is built by an injected factory from the fragment and its arguments. Two view model flows drive
 * the screen: consultation results fill the text and image, and an error shows a message whose
 * snack action pops the back stack. The subscribe button opens an email dialog, and a submitted
 * email goes to the view model's subscribe call. That call's results toggle the progress indicator
 * and show a success message or the error.
 */
package com.quarovex.ui.consultation_details

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AppLogger
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quarovex.clean.domain.models.Consultation
import com.quarovex.databinding.ItemConsultationDetailBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.consultations.EmailDialog
import mm.ViewModelFactoryProvider
import reactivecircus.flowbinding.android.view.clicks
import extensions.show
import extensions.showMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import viewmodel.ConsultationViewModel

class ConsultationDetailFragment : BaseFragment(R.layout.item_consultation_detail) {

    private val viewBinding by viewBinding(ItemConsultationDetailBinding::bind)

    @Inject
    lateinit var abstractFactory: ViewModelFactoryProvider
    /**
     * The factory is read lazily on first access to viewModel, which happens in onViewCreated, so
     * abstractFactory must be injected before then.
     */
    private val viewModel: ConsultationViewModel by viewModels(
        factoryProducer = { abstractFactory.create(this, arguments) }
    )

    override fun onResume() {
        AppLogger.trackScreen("экран_ДеталиКонсультации")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click reads the client flow's current value; if client data has not loaded, the
        // email is null and the dialog gets null.
        viewBinding.subscribe.clicks()
            .onEach { showSubscribeDialog(viewModel.client().value.data?.email)  }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both flows are collected only while the view is at least started
        val consultationFlow = viewModel.consultation()
        val consultationOwner = viewLifecycleOwner
        consultationOwner.lifecycleScope.launch {
            consultationFlow.flowWithLifecycle(consultationOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleConsultation(it) }
        }
        val subscriptionFlow = viewModel.subscription()
        val subscriptionOwner = viewLifecycleOwner
        subscriptionOwner.lifecycleScope.launch {
            subscriptionFlow.flowWithLifecycle(subscriptionOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleSubscribe(it) }
        }
    }

    /**
     * LOADING does nothing, and SUCCESS with null data binds nothing, so the views keep their
     * previous content.
     */
    private fun handleConsultation(resource: Resource<Consultation?>) {
        when(resource.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
                resource.data?.let(::bindConsultation)
            }
            Resource.Status.ERROR -> {
                resource.error?.let { it.show(requireContext(), category = "Other",
                    snackListener = { findNavController().popBackStack() }) }
            }
        }
    }

    private fun handleSubscribe(resource: Resource<Unit>) {
        // Runs before the status check, so every result, including ERROR, updates the button and
        // progress visibility.
        setLoading(resource.isLoading)
        when(resource.status) {
            Resource.Status.LOADING -> {}
            Resource.Status.SUCCESS -> {
                requireContext().showMessage(message = getString(R.string.label_subscribe_success))
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
            Resource.Status.ERROR -> {
                resource.error?.let { it.show(requireContext(), category = "Other") }
            }
        }
    }

    private fun bindConsultation(data: Consultation) {
        // An empty code skips both tracking and binding, leaving the views unchanged.
        if(data.code.isEmpty()) return
        AppLogger.trackParam("consultation", data.id.toString())
        viewBinding.apply {
            name.text = data.name
            data.previewDescr?.let {
                // FROM_HTML_MODE_LEGACY needs API 24 (N); older devices use the deprecated
                // one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    preview.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    preview.text = Html.fromHtml(it)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                detailDescr.text = Html.fromHtml(data.detailDescrUnder, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                detailDescr.text = Html.fromHtml(data.detailDescrUnder)
            }
            // Without this movement method, links in the detail HTML render but cannot be tapped.
            detailDescr.movementMethod = LinkMovementMethod.getInstance()

            viewBinding.image.apply {
                // The cast needs the image's parent to be a ConstraintLayout. A null imageRatio
                // gives "1.0", a square. A ratio of 1.5 gives "1.5", which ConstraintLayout reads
                // as width to height.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = (data.imageRatio ?: 1.0).toString()
                }
            }

            val glideOptions = RequestOptions()
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.placeholder_card)

            Glide.with(image).load(data.imageUrl).apply(glideOptions).into(image)
        }
    }

    private fun setLoading(loading: Boolean){
        // The button and the progress indicator always have opposite visibility, so the button
        // cannot be tapped while a request is loading.
        viewBinding.subscribe.visibility = if (loading) View.GONE else View.VISIBLE
        viewBinding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showSubscribeDialog(userEmail: String?){
        val dialog = EmailDialog(userEmail)
        // A close event only dismisses the dialog; no subscribe request is sent.
        dialog.closeEvents().onEach { dialog.dismiss() }.launchIn(dialog.lifecycleScope)
        // The subscribe request is sent before the dialog closes. Collecting in the dialog's scope
        // stops this when the dialog is destroyed.
        dialog.emailEvents().onEach {
            viewModel.subscribe(it)
            dialog.dismiss()
        }.launchIn(dialog.lifecycleScope)
        dialog.show(childFragmentManager, EmailDialog.tag)
    }

    companion object

}
