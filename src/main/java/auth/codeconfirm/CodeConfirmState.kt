/*
 * Mutable view state of the code confirmation screen, edited in place by its view model and
 * republished after each change. Equality, hashing and the text form cover every field except
 * visible, so the loading flag never affects how two states compare.
 */
package auth.codeconfirm

import app.sheet.ViewState
import app.state4.ResourceText
import app.state4.TextValue2

class CodeConfirmState : ViewState() {

    var code: String = ""
    var phone: String = ""
    var supportPhone: String = ""
    /**
     * True after a failed send so a new code can be requested; false while the countdown runs or
     * after too many requests.
     */
    var isResendActivated: Boolean = false
    var error: ResourceText? = null
    var buttonText: TextValue2? = null
    /**
     * Code input is accepted only while true; the too-many-requests path sets it false.
     */
    var isTextFieldActive: Boolean = false
    /** True while a request (captcha, code) runs. */
    var visible: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeConfirmState) return false

        return code == other.code
                && phone == other.phone
                && supportPhone == other.supportPhone
                && isResendActivated == other.isResendActivated
                && error == other.error
                && buttonText == other.buttonText
                && isTextFieldActive == other.isTextFieldActive
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + supportPhone.hashCode()
        result = 31 * result + isResendActivated.hashCode()
        // Only resId of error (and buttonText's own hash) feeds the hash, and a null text contributes 0.
        result = 31 * result + (error?.resId?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + isTextFieldActive.hashCode()
        return result
    }

    override fun toString(): String {
        return "State(" +
                "code=$code, " +
                "phone=$phone, " +
                "supportPhone=$supportPhone, " +
                "isResendActivated=$isResendActivated, " +
                "error=$error, " +
                "buttonText=$buttonText, " +
                "isTextFieldActive=$isTextFieldActive)"
    }
}
