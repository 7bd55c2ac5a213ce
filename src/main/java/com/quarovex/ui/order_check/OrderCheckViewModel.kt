package com.quarovex.ui.order_check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.AddressSuggest
import com.quarovex.valueobject.ClientOrder
import com.quarovex.valueobject.DeliveryDate
import com.quarovex.valueobject.DeliveryTime
import com.quarovex.valueobject.DeliveryType
import com.quarovex.valueobject.OrderCheck
import com.quarovex.valueobject.OrderCheckStore
import com.quarovex.valueobject.OrderConfirm
import com.quarovex.valueobject.PayType
import com.quarovex.valueobject.Resource
import com.quarovex.valueobject.models.GiveBonuses
import delivery.DeliveryAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The order check's state: the cart's delivery types with their pay types and amounts (from the
 * API), the chosen delivery type, pay type, store, address, date and time slot, the client, the
 * bonuses the client may spend, and the confirmation of the order ([confirmOrder]).
 */
class OrderCheckViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
) : ViewModel() {

    /** What [confirmOrder] sends; [uuid] keeps a repeated confirm of one screen the same order. */
    data class ConfirmParams(
        val uuid: String,
        val name: String,
        val phone: String,
        val email: String,
        val deliveryType: String,
        val payType: String,
        val store: OrderCheckStore?,
        val deliveryDate: DeliveryDate?,
        val deliveryTime: String?,
        val comment: String,
        val useBonuses: Boolean,
    )

    val orderCheck = MutableStateFlow<Resource<OrderCheck>>(Resource.loading())
    val bonuses = MutableStateFlow<Resource<GiveBonuses>>(Resource.loading())
    val bonusesAmount = MutableStateFlow(0.0)
    val deliveryType = MutableStateFlow<DeliveryType?>(null)
    val payType = MutableStateFlow(NO_PAY_TYPE)
    val store = MutableStateFlow<OrderCheckStore?>(null)
    val address = MutableStateFlow<DeliveryAddress?>(null)
    val deliveryDate = MutableStateFlow<DeliveryDate?>(null)
    val deliveryTime = MutableStateFlow<DeliveryTime?>(null)

    private val clientOrder = MutableStateFlow<ClientOrder?>(null)
    val client: Flow<ClientOrder> = clientOrder.filterNotNull()

    val addressSuggests = MutableStateFlow<Resource<List<AddressSuggest>>>(Resource.success(emptyList()))
    val deliveryDates = MutableStateFlow<Resource<List<DeliveryDate>>>(Resource.success(emptyList()))
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val orderConfirm = MutableStateFlow<Resource<OrderConfirm>>(Resource.success())

    private var search: Job? = null

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            orderCheck.value = Resource.loading()
            orderCheck.value = try {
                Resource.success(api.getOrderCheck(clientRepository.authHeader()))
            } catch (e: Exception) {
                Resource.error(e)
            }
            // A new address starts empty, so the form's edits have something to apply to.
            address.value = address.value ?: DeliveryAddress()
            orderCheck.value.data?.deliveryTypes?.firstOrNull()?.let { if (deliveryType.value == null) selectDeliveryType(it) }
        }
        viewModelScope.launch {
            try {
                api.getClient(clientRepository.authHeader().orEmpty()).let {
                    clientOrder.value = ClientOrder(it.name, it.phone, it.email)
                }
            } catch (e: Exception) {
                clientOrder.value = ClientOrder(null, null)
            }
        }
        viewModelScope.launch {
            bonuses.value = Resource.loading()
            bonuses.value = try {
                Resource.success(GiveBonuses(api.getCartBonuses(clientRepository.authHeader()), clientRepository.hasAccount()))
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun selectDeliveryType(type: DeliveryType) {
        deliveryType.value = type
    }

    fun selectPayType(type: PayType) {
        payType.value = type
    }

    fun selectStore(store: OrderCheckStore?) {
        this.store.value = store
    }

    fun setClient(client: ClientOrder) {
        clientOrder.value = client
    }

    fun setAddress(address: DeliveryAddress) {
        this.address.value = address
    }

    /** A new city drops the time slot chosen for the old one. */
    fun onCityChanged(city: String) {
        if (city != address.value?.city) {
            deliveryDate.value = null
            deliveryTime.value = null
        }
    }

    /** Loads the delivery dates and time slots of [city]. */
    fun selectCity(city: String) {
        viewModelScope.launch {
            deliveryDates.value = Resource.loading()
            deliveryDates.value = try {
                Resource.success(api.getDeliveryDates(clientRepository.authHeader(), city).first)
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    /** Suggests addresses for [query]; a newer query cancels the one before it. */
    fun searchAddress(query: String) {
        search?.cancel()
        search = viewModelScope.launch {
            addressSuggests.value = try {
                Resource.success(api.suggestAddress(query, address.value?.city).first)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    /** The slot's date is the one whose times hold it. */
    fun setDeliveryTime(time: DeliveryTime) {
        deliveryTime.value = time
        deliveryDate.value = deliveryDates.value.data?.firstOrNull { time in it.deliveryTimes }
    }

    fun confirmOrder(params: ConfirmParams) {
        if (orderConfirm.value.isLoading()) return
        viewModelScope.launch {
            orderConfirm.value = Resource.loading()
            orderConfirm.value = try {
                val delivery = address.value.takeIf { params.deliveryType == DeliveryType.DELIVERY_KEY }
                Resource.success(
                    api.confirmOrder(
                        clientRepository.authHeader(),
                        mapOf(
                            "uuid" to params.uuid,
                            "fio" to params.name,
                            "phone" to params.phone,
                            "email" to params.email,
                            "delivery_type" to params.deliveryType,
                            "payment_type" to params.payType,
                            "store_id" to params.store?.store?.id,
                            "delivery_date" to params.deliveryDate?.deliveryDate,
                            "delivery_time" to params.deliveryTime,
                            "city" to delivery?.city,
                            "region" to delivery?.region,
                            "street" to delivery?.street,
                            "house" to delivery?.house,
                            "entrance" to delivery?.entrance,
                            "flat" to delivery?.flat,
                            "comment" to params.comment,
                            "use_bonuses" to params.useBonuses,
                            "bonuses" to bonusesAmount.value,
                        )
                    )
                )
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    /** The order is placed and handed on: a screen recreated later does not handle its confirmation again. */
    fun onOrderCompleted() {
        orderConfirm.value = Resource.success()
    }

    companion object {
        /** The pay type before one is chosen. */
        val NO_PAY_TYPE = PayType(null, "", null, null)
    }
}
