/*
 * Yields view model creation extras from the producer, falling back to the activity's defaults
 * when the producer or its result is null.
 */
package com.quarovex.ui.order_check

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    private val producer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
