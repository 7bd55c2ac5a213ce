package app.calendar.state

/** The search sheet's effect that closes it with nothing chosen. */
object NoAction : ProductAction()
