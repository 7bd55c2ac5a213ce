package validation

/**
 * Created as EmailValidator(kind): the chat SDK's validation module (kind 4, BaseApplication), the
 * crash report's default factory (kind 5) and a lock object (DispatchCallback). No caller reads a
 * member of it, so it holds only the kind it was made for.
 */
class EmailValidator(@JvmField val kind: Int)
