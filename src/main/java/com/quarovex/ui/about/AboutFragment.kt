/*
 * Sets up the about screen once its view exists: a version label, click handlers that open the
 * store page, a web screen or a terms link, and a Play Core check for an available update. Clicks
 * are collected in the view lifecycle scope, so they stop with the view, and the update answer
 * arrives later through UpdateVisibility.
 */
package com.quarovex.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsEvent
import analytics.AppLogger

import base.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.quarovex.databinding.FragmentAboutBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.web.WebActivity

import reactivecircus.flowbinding.android.view.clicks
import ext.openStorePage

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import span.Spans

class AboutFragment : BaseFragment(R.layout.fragment_about) {

    /**
     * BindingFactory calls requireView, so this binding can only be read while the view exists.
     */
    private val viewBinding: FragmentAboutBinding by viewBinding(BindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.appVersion.text = Spans.buildSpan {
            Spans.span(this, getString(R.string.text_app_version_prod, "2.36"))
        }

        viewBinding.update.clicks().onEach { activity?.openStorePage() }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Opens the same store page as the update button, but logs an analytics event first.
        viewBinding.feedbackButton.clicks().onEach {
            AppLogger.log(AnalyticsEvent.feedbackClick())
            activity?.openStorePage()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.agreementText.clicks().onEach {
            AppLogger.log(AnalyticsEvent.agreementClick())
            WebActivity.start(requireContext(), 0)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewBinding.termsMapkit.clicks().onEach {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.link_yandex_mapkit_terms)) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only success is handled, so if the check fails the update button keeps the visibility
        // set in its layout.
        AppUpdateManagerFactory.create(requireContext()).appUpdateInfo.addOnSuccessListener(UpdateVisibility(viewBinding))
    }

}
