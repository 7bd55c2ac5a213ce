package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import serialization.JsonFieldName
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

/**
 * All fields are nullable; method reuses the payment type, while expire and link stay raw strings,
 * unparsed here.
 */
@Keep
data class OrderPaymentResponse(
    // Способ оплаты
    @JsonFieldName("method")
    val method: PaymentTypeResponse?,

    // Статус оплаты заказа
    @JsonFieldName("status")
    val status: OrderPaymentStatusResponse?,

    // Информация о карте
    @JsonFieldName("cardInfo")
    val cardInfo: String?,

    // Дата и время истечения
    @JsonFieldName("expire")
    val expire: String?,

    // Ссылка на оплату
    @JsonFieldName("link")
    val link: String?
)
