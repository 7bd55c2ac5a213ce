/*
 * Immutable ElkUiEvent bundling ELKData, an optional ClickData and a FragmentActivity, with
 * data-class equality over all three.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.models.root.ELKData

data class AnyClick(
    @JvmField val elkData: ELKData,
    @JvmField val click: ClickData?,
    @JvmField val activity: FragmentActivity,
) : ElkUiEvent
