package app.calendar.state

/** The dosage-form picker's next button (MedicineFormAction sends it once the chosen form is stored). */
object ConfirmClicked : FormItemEvent()
