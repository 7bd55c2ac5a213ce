/*
 * Zero-argument callback that, for caseIndex 0, fetches a PhoneAuthContract from Koin through the
 * fragment; any other index returns the fragment itself.
 */
package auth.codeconfirm

import app.auth.phone.PhoneAuthContract
import org.koin.android.ext.android.get
import functions.Callback
import kotlin.jvm.internal.Lambda
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment

class CodeConfirmLazyProvider(
    val fragment: CodeConfirmFragment,
    val caseIndex: Int
) : Lambda<Any?>(0), Callback {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.get<PhoneAuthContract>()
            else -> fragment
        }
    }
}
