package app.network2

abstract class StatusCodeProvider {
    /**
     * A boxed Integer, so implementations may return null.
     */
    abstract val code: Int?
}
