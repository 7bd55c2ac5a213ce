package app.core2

/**
 * Created as Validator(kind): kind 0 is the debug-panel "app version" entry that BaseApplication
 * resolves from Koin, kind 21 the feedback form's comment field; DispatchRunnable2 reads it from
 * EmojiCompat's font loader. No caller reads a member of it, so it holds only the kind it was made for.
 */
class Validator(@JvmField val kind: Int)
