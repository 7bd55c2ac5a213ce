package button

/** The trailing button of a notification: NoButton or an ActionValue. */
interface ButtonModel
