package app.bonus

import app.sheet.ViewAction

/**
 * The congratulation sheet's close tap, handed to BonusProgramCongratulationViewModel.
 */
object DeliveryType : ViewAction()
