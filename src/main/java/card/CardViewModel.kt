package card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.data.dto.BonusCardDto
import com.quarovex.clean.data.dto.BonusesHistoryDto
import com.quarovex.clean.domain.models.BonusCard
import com.quarovex.clean.domain.models.BonusesExpiration
import com.quarovex.clean.domain.models.BonusesHistory
import com.quarovex.clean.domain.models.ImportantItem
import com.quarovex.clean.domain.models.Level
import com.quarovex.clean.domain.models.SetClientsReceiptEnable
import com.quarovex.repository.ClientRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.Resource

/**
 * The bonus card screen: the signed-in client, then the client's card and bonus history
 * ([refresh]), and the card's electronic receipt setting ([setReceiptEnable]), whose answer comes
 * out of [receiptEnableResult] while [receiptLoading] tells that it is on its way.
 */
class CardViewModel(private val api: GzApi, private val clientRepository: ClientRepository) : ViewModel() {

    private val _state = MutableStateFlow(CardState())
    val state: StateFlow<CardState> = _state

    private val _receiptEnableResult = MutableSharedFlow<Resource<SetClientsReceiptEnable>>(extraBufferCapacity = 1)
    val receiptEnableResult: Flow<Resource<SetClientsReceiptEnable>> = _receiptEnableResult

    private val _receiptLoading = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val receiptLoading: Flow<Boolean> = _receiptLoading

    private var refreshJob: Job? = null

    /** Loads the client again and, for a signed-in one, the card and its history; a failed load keeps what was shown. */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            _state.update { it.copy(isClientLoading = true) }
            val client = try {
                clientRepository.client()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(isClientLoading = false) }
                return@launch
            }
            val auth = clientRepository.authHeader()
            if (client == null || auth == null) {
                _state.value = CardState(isClientLoading = false)
                return@launch
            }
            _state.update { it.copy(client = client, isClientLoading = false, isLoading = true) }
            try {
                val card = api.getBonusCard(auth).toBonusCard()
                val history = api.getBonusesHistory(auth).map { it.toBonusesHistory() }
                _state.update { it.copy(card = card, history = history, isLoading = false, isLoaded = true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Asks the backend to send the client's receipts by e-mail ([enable]) or not; the card shows the setting once it is taken. */
    fun setReceiptEnable(enable: Boolean) {
        viewModelScope.launch {
            _receiptLoading.emit(true)
            val result: Resource<SetClientsReceiptEnable> = try {
                val answer = api.setReceiptEnable(clientRepository.authHeader().orEmpty(), mapOf("enable" to enable))
                    .let { SetClientsReceiptEnable(it.clientId, it.isSuccessStatus) }
                if (answer.isSuccessStatus) {
                    _state.update { it.copy(card = it.card?.copy(isEReceiptEnable = enable)) }
                    Resource.success(answer)
                } else {
                    Resource.error(IllegalStateException(), answer)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e)
            }
            _receiptEnableResult.emit(result)
            _receiptLoading.emit(false)
        }
    }

    private fun BonusCardDto.toBonusCard() = BonusCard(
        number,
        bonuses,
        isEReceiptEnable,
        bonusesExpirations?.map { BonusesExpiration(it.bonuses, it.expirationDate) },
        level?.let { Level(it.current, it.endDate, it.nextLevel, it.vip) },
        importantItem?.let { ImportantItem(it.id, it.endDate, it.isAvailable) },
        status
    )

    private fun BonusesHistoryDto.toBonusesHistory() = BonusesHistory(time, description, value.roundToInt())
}
