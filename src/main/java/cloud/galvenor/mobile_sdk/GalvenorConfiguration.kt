package cloud.galvenor.mobile_sdk

import android.content.Context

/**
 * Where and how the SDK talks to its service: [domain] and [endpointId] name the app's endpoint;
 * operations go to [baseUrl], which the system property "galvenor.url" can point elsewhere
 * (for example at a loopback server).
 */
class GalvenorConfiguration private constructor(
    val context: Context,
    val domain: String,
    val endpointId: String,
    val shouldCreateCustomer: Boolean,
    val subscribeCustomerIfCreated: Boolean
) {

    val baseUrl: String = System.getProperty(URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: "https://$domain"

    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {

        private var shouldCreateCustomer = true
        private var subscribeCustomerIfCreated = false

        fun shouldCreateCustomer(value: Boolean) = apply { shouldCreateCustomer = value }

        fun subscribeCustomerIfCreated(value: Boolean) = apply { subscribeCustomerIfCreated = value }

        fun build() = GalvenorConfiguration(context, domain, endpointId, shouldCreateCustomer, subscribeCustomerIfCreated)
    }

    companion object {
        const val URL_PROPERTY = "galvenor.url"
    }
}
