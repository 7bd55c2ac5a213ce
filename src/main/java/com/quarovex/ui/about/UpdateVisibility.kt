/*
 * Used as a Play Core success listener that turns an update-info result into the update button's
 * visibility.
 */
package com.quarovex.ui.about

import android.view.View

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.quarovex.databinding.FragmentAboutBinding

/**
 * Shows "Update App" button if App update is available.
 */
internal class UpdateVisibility(private val binding: FragmentAboutBinding) :
    (AppUpdateInfo?) -> Unit {
    /**
     * Null info or any other availability state, including an update already in progress, hides
     * the button as GONE.
     */
    override fun invoke(appUpdateInfo: AppUpdateInfo?) {
        binding.update.visibility =
            if (appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) View.VISIBLE
            else View.GONE
    }
}
