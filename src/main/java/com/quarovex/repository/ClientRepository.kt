package com.quarovex.repository

import android.content.SharedPreferences
import com.quarovex.api.GzApi
import com.quarovex.clean.data.dto.ProlongationDto
import com.quarovex.clean.domain.models.Cart
import com.quarovex.clean.domain.models.Client
import com.quarovex.clean.domain.models.Product
import com.quarovex.valueobject.Order

/** The signed-in client: its auth token is kept in preferences, its profile comes from the API. */
class ClientRepository(private val api: GzApi, private val prefs: SharedPreferences) {

    fun hasAccount(): Boolean = prefs.getString(KEY_TOKEN, null) != null

    /** The signed-in client, or null when nobody is signed in. */
    suspend fun client(): Client? {
        val token = prefs.getString(KEY_TOKEN, null) ?: return null
        return api.getClient("Bearer $token").also { it.authToken = token }
    }

    /** Confirms the paid order in the signed-in client's name. */
    suspend fun confirmPayment(orderId: Long) {
        api.confirmPayment("Bearer ${signedInToken()}", orderId)
    }

    /** Cancels the client's order, giving the reason when there is one; the backend answers with the cancelled order. */
    suspend fun cancelOrder(orderId: Long, comment: String?): Order =
        api.cancelOrder("Bearer ${signedInToken()}", orderId, mapOf("comment" to comment))

    /** One page (from 1) of the signed-in client's orders. */
    suspend fun orders(page: Int): List<Order> = api.getOrders("Bearer ${signedInToken()}", page).first

    /** One page (from 1) of the products the signed-in client has ordered. */
    suspend fun orderedProducts(page: Int): List<Product> = api.getOrderedProducts("Bearer ${signedInToken()}", page)

    /** The signed-in client's order by its display number. */
    suspend fun order(displayNumber: String): Order = api.getOrder("Bearer ${signedInToken()}", displayNumber)

    /** Puts the order's products into the client's cart again. */
    suspend fun repeatOrder(orderId: Long) = api.repeatOrder("Bearer ${signedInToken()}", orderId)

    /** Keeps the order at the pharmacy longer; the backend answers whether it could and until when. */
    suspend fun prolongOrder(orderId: Long): ProlongationDto = api.prolongOrder("Bearer ${signedInToken()}", orderId)

    /** Keeps the token of the client who signed in; from now on the client is signed in here. */
    fun signIn(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    /** The client whose token this is, before it is kept. */
    suspend fun client(token: String): Client = api.getClient("Bearer $token").also { it.authToken = token }

    /** Saves the profile of the client whose token this is (the signed-in one without a token); the backend answers with the client. */
    suspend fun saveProfile(token: String?, fields: Map<String, Any?>): Client {
        val key = token ?: signedInToken()
        return api.saveClient("Bearer $key", fields).also { it.authToken = key }
    }

    /** Forgets the signed-in client on this device. */
    fun signOut() {
        prefs.edit().remove(KEY_TOKEN).apply()
    }

    /** Deletes the client's account on the backend, then forgets it here. */
    suspend fun removeAccount() {
        api.removeClient("Bearer ${signedInToken()}")
        signOut()
    }

    /** Sets the quantity of product [id] in the client's cart (0 takes it out); the backend answers with the cart. */
    suspend fun setCartQuantity(id: Long, quantity: Int): Cart =
        api.setCartQuantity(authHeader(), mapOf("id" to id, "quantity" to quantity.toLong()))

    /** The Authorization header of the signed-in client, or null for a guest (the backend keeps a guest's cart by device). */
    fun authHeader(): String? = prefs.getString(KEY_TOKEN, null)?.let { "Bearer $it" }

    private fun signedInToken(): String =
        prefs.getString(KEY_TOKEN, null) ?: throw IllegalStateException("Nobody is signed in")

    private companion object {
        const val KEY_TOKEN = "auth_token"
    }
}
