// Stand-in for the Galvenor marketing SDK's point-of-contact request model (the SDK is not served):
// only what program B's ClientSubscription holds.
package cloud.galvenor.mobile_sdk.models.operation.request

/** The channel (e.g. "email", "sms", "mobilepush") a subscription is made through. */
data class PointOfContactRequest(val pointOfContact: String)
