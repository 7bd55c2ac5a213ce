/*
 * Fills in a form's payload variants by sending each one to the filler for its own payload type.
 * Modal windows go to the modal-window filler and snackbars go to the snackbar filler.
 */
package cloud.galvenor.mobile_sdk.inapp.data.managers

import cloud.galvenor.mobile_sdk.inapp.data.dto.PayloadDto
import cloud.galvenor.mobile_sdk.inapp.data.managers.data_filler.DataFiller
import cloud.galvenor.mobile_sdk.inapp.data.managers.data_filler.ModalWindowDtoDataFiller
import cloud.galvenor.mobile_sdk.inapp.data.managers.data_filler.SnackBarDtoDataFiller
import cloud.galvenor.mobile_sdk.models.operation.response.FormDto

internal class DataManager(
    private val modalWindowDtoDataFiller: ModalWindowDtoDataFiller,
    private val snackBarDtoDataFiller: SnackBarDtoDataFiller
) : DataFiller<FormDto> {

    /**
     * A null form returns null. Null entries are dropped before mapping, so the copy can hold
     * fewer variants than the input. A null variants list stays null in the copy.
     */
    override fun fillData(item: FormDto?): FormDto? = item?.copy(variants = item.variants?.filterNotNull()?.map {
        when (it) {
            is PayloadDto.ModalWindowDto -> modalWindowDtoDataFiller.fillData(it)
            is PayloadDto.SnackbarDto -> snackBarDtoDataFiller.fillData(it)
        }
    },
    )
}
