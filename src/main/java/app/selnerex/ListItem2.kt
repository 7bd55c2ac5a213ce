package app.selnerex

/** A row of the reminders list that MultiTypeAdapter shows: Medicine, Scheduler, Header or EmptyItem. */
abstract class ListItem2
