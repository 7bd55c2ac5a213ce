/*
 * ReloadEvent that carries the ELKData to be loaded again.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ReloadData(val elkData: ELKData) : ReloadEvent
