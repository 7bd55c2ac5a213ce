/*
 * Reload event that carries the ELK data for a card's first show.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class FirstShow(
    val elkData: ELKData
) : ReloadEvent
