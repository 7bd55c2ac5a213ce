package app.calendar.state

import app.sheet.ViewEffect

/** Effects of the dosage sheet's view model (app.selnerex.ReceptionScheduleViewModel2). */
abstract class FormEffect : ViewEffect()

/** The dosage sheet's answer to OnFormSubmitted: the sheet writes the chosen unit and dosage into the reminder and moves on. */
object Submit : FormEffect()

/** The dosage sheet's next button. */
object OnFormSubmitted : FormAction()
