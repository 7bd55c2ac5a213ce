package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

/**
 * All fields are nullable; method reuses the payment type, while expire and link stay raw strings,
 * unparsed here.
 */
@Keep
data class OrderPaymentResponse(
    // Способ оплаты
    @SerializedName("method")
    val method: PaymentTypeResponse?,

    // Статус оплаты заказа
    @SerializedName("status")
    val status: OrderPaymentStatusResponse?,

    // Информация о карте
    @SerializedName("cardInfo")
    val cardInfo: String?,

    // Дата и время истечения
    @SerializedName("expire")
    val expire: String?,

    // Ссылка на оплату
    @SerializedName("link")
    val link: String?
)
