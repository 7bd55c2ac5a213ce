package brivelix

import android.text.Spanned
import app.sheet.ViewState
import app.state4.TextValue2
import referral.ReferralInfoDiscountDomainModel

/**
 * [BriveLixState] — состояние экрана с информацией
 * о реферальной программе. Используется в UI, чтобы показать:
 * - заголовок
 * - описание
 * - список условий программы
 * - состояние авторизации
 * - текст кнопки
 */
data class BriveLixState(
    var title: String,
    var description: Spanned,
    var conditions: List<ReferralInfoDiscountDomainModel>,
    var isAuthorized: Boolean,
    var buttonText: TextValue2
) : ViewState() {

    /**
     * Explicit override labels the output "State" rather than the class name; the five constructor
     * fields appear as the generated version would list them.
     */
    override fun toString(): String =
        "State(title=$title, description=$description, conditions=$conditions, isAuthorized=$isAuthorized, buttonText=$buttonText)"
}
