/*
 * Loads referral-program info for the given referral code and turns it into BriveLixState for the
 * sheet. Init publishes an empty placeholder state and then loads, and onInit runs the same load
 * again. Each load fills in the existing state in place. The result leads to filled content, an
 * error-details page with a close button, a bare error message, or a dismiss effect. Button taps
 * become OpenAuthEffect or DismissEffect depending on the authorization flag stored in the state.
 */
package brivelix

import android.app.Application
import android.text.SpannedString
import androidx.lifecycle.viewModelScope
import app.auth.model.PageRepository
import app.banner.model.BannerModel
import app.date.format.HtmlUtils
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.sheet.BaseViewModel
import app.sheet.SdkVersionTag as ViewError
import app.state4.ResourceText
import app.state4.TextValue2
import kotlinx.coroutines.launch
import referral.ReferralInfoDomainModel
import ru.zenvenix.R
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixErrorResponse

/**
 * [BriveLixViewModel] — ViewModel для работы с информацией о реферальной программе.
 * Загружает данные, обновляет состояние и обрабатывает пользовательские действия.
 */
class BriveLixViewModel(
    application: Application,
    private val useCase: PageRepository,
    private val referralCode: String,
    private val repository: BannerModel
) : BaseViewModel<BriveLixState, ViewEventBase, ViewEffectBase>(application) {

    init {
        viewModelScope.launch {
            // A placeholder must exist before loadInfo, because every later update edits viewState
            // through apply and would otherwise have no state to fill.
            setViewState(
                BriveLixState(
                    title = "",
                    description = SpannedString.valueOf(""),
                    conditions = emptyList(),
                    isAuthorized = false,
                    buttonText = TextValue2.EMPTY
                )
            )
            loadInfo()
        }
    }

    override fun onInit() {
        viewModelScope.launch {
            loadInfo()
        }
    }

    override fun onAction(intent: ViewEventBase) {
        super.onAction(intent)
        when (intent) {
            is ButtonClickEvent -> {
                // A missing state counts as not authorized, so in that case the tap leads to
                // OpenAuthEffect.
                val action = if (viewState?.isAuthorized == true) {
                    DismissEffect
                } else {
                    OpenAuthEffect
                }
                postEffect(action)
            }

            InitEvent -> {
                // The copy notice is posted only when copyText reports success.
                if (repository.theme.copyText(referralCode)) {
                    postEffect(ShowCopySuccessEffect)
                }
            }
        }
    }

    private suspend fun loadInfo() {
        val result = repository.content.activatePromocode(referralCode)
        // The authorization flag comes from hasPage and is read after the fetch on every load.
        val isAuth = useCase.hasPage()

        // A success carrying null data, or any other result type, falls to the last branch and
        // dismisses the sheet.
        when {
            result is SuccessResult<*> && result.data != null -> {
                val data = result.data as ReferralInfoDomainModel
                setViewState(
                    viewState?.apply {
                        title = data.title
                        description = HtmlUtils.fromHtml(data.descriptionHtml)
                        conditions = data.discounts
                        isAuthorized = isAuth
                        // For example, isAuth true gives a Close button and false gives
                        // Registration, which the tap handler turns into OpenAuthEffect.
                        buttonText = ResourceText(if (isAuth) R.string.close else R.string.registration)
                        error = null
                    }
                )
            }

            result is ErrorResult<*> -> {
                val errorBody = result.data as BriveLixErrorResponse?
                // Без деталей ошибки показываем только сообщение об ошибке
                val details = errorBody?.details ?: kotlin.run {
                    // A null message becomes an empty string, and the early return leaves the
                    // title, description and conditions as they were.
                    setViewState(viewState?.apply { error = ViewError(result.message ?: "") })
                    return
                }

                val title = details.title ?: ""
                val description = details.description ?: ""

                setViewState(
                    viewState?.apply {
                        this.title = title
                        this.description = SpannedString.valueOf(description)
                        conditions = emptyList()
                        isAuthorized = isAuth
                        // Here the button always reads Close whatever isAuth is, yet isAuthorized
                        // still decides what a tap does.
                        buttonText = ResourceText(R.string.close)
                        error = null
                    }
                )
            }

            else -> postEffect(DismissEffect)
        }
    }
}
