package app.calendar.state

/** SelneRexViewModel's answer to ConfirmClicked: the form sheet closes. */
object CloseEffect : ReminderAction()
