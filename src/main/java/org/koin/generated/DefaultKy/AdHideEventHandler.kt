package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ELKChipModel
import org.koin.generated.DefaultKy.ELKOfferMedium
import org.koin.generated.DefaultKy.ClickData

/**
 * AdHideEventHandler - для события "adHide" вызывает onAdHide, иначе передаёт в onEvent
 * копию контекста с режимом "reverse" и заголовком выбранного элемента
 */
class AdHideEventHandler(
    private val onAdHide: () -> Unit,
    private val onEvent: ((ELKOfferMedium, ClickData?) -> Unit)?,
    private val context: ELKOfferMedium,
) : (ELKChipModel, ClickData?) -> Unit {

    override fun invoke(chip: ELKChipModel, data: ClickData?) {
        // A null data also fails this check, so onEvent then gets the copied context with null
        // data.
        if (data?.callback == "adHide") {
            onAdHide()
        } else {
            val newContext = context.copy(
                side = "reverse",
                value = chip.title,
            )

            // When onEvent is null, events other than adHide have no effect.
            onEvent?.invoke(newContext, data)
        }
    }

}
