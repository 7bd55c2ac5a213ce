/*
 * Hide variant that carries the ELKData describing an error.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ShowError(
    val elkData: ELKData,
) : HideSpec
