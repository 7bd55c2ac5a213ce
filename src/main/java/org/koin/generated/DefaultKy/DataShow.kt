package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * HideSpec variant carrying the ELKData to show. Equality compares elkData.
 */
data class DataShow(val elkData: ELKData) : HideSpec
