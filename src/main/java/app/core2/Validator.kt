package app.core2

/**
 * Created as Validator(kind) (ServiceFactory kind 0, the debug-panel "app version" entry that
 * BaseApplication gets from Koin; feedback's comment field, kind 21) and read as
 * EmojiCompat's font loader helper in DispatchRunnable2. No caller uses a member of it yet, so it
 * holds only the kind it was made for.
 */
class Validator(val kind: Int)
