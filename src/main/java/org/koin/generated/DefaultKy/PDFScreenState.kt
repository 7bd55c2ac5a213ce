/*
 * Immutable snapshot of a PDF screen; DEFAULT is the starting state, loading with zero progress,
 * no error, no images and a default PartnerProperty2.
 */
package org.koin.generated.DefaultKy

data class PDFScreenState(
    val isLoading: Boolean,
    val isError: Boolean,
    val progress: Float,
    val property: PartnerProperty2,
    val images: List<Any>
) {
    companion object {
        val DEFAULT = PDFScreenState(
            isLoading = true,
            isError = false,
            progress = 0f,
            property = PartnerProperty2(),
            images = emptyList()
        )
    }
}
