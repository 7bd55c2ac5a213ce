package state

/** The dialog state that the clean home screen's DialogStateFactory makes; no file reads a member of it. */
class DialogState
