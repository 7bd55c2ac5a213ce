package org.koin.generated.DefaultKy

/** GlobalConfig.errorHandler until a web view installs its own: a received SMS code goes nowhere. */
object DefaultErrorHandler : (String) -> Unit {
    override fun invoke(code: String) {}
}
