package core

import android.app.Application

/**
 * The feedback SDK's component: what its classes share, set up by IxreNia.setup.
 */
class UxFbComponent(val application: Application)

lateinit var uxFbComponent: UxFbComponent
