/*
 * Maps request strings to registration actions through extension functions in the companion, which
 * must be imported to be called on a String or a status.
 */
package com.quarovex.clean.domain.models

enum class ActionRegisterStatus(private val requestValue: String) {
    REGISTER("register"),
    EXTERNAL_REGISTER("external_register"),
    REQUIRED_PHONE("required_phone"),
    UPDATE("update"),
    NONE("");

    companion object {
        /**
         * Unknown strings and null give null, and no branch returns NONE.
         */
        fun String?.getRegisterStatusByRequestValue(): ActionRegisterStatus? =
            when (this) {
                REGISTER.requestValue -> REGISTER
                EXTERNAL_REGISTER.requestValue -> EXTERNAL_REGISTER
                REQUIRED_PHONE.requestValue -> REQUIRED_PHONE
                UPDATE.requestValue -> UPDATE
                else -> null
            }

        /**
         * A null receiver gives false.
         */
        fun ActionRegisterStatus?.isRegisterAction(): Boolean =
            this == REGISTER || this == EXTERNAL_REGISTER
    }
}
