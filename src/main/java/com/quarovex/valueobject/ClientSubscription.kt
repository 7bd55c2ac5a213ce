/*
 * Bundles a brand with a point-of-contact request and its subscription flag.
 */
package com.quarovex.valueobject

import cloud.galvenor.mobile_sdk.models.operation.request.PointOfContactRequest

data class ClientSubscription(
    val brand: String,
    val pointOfContact: PointOfContactRequest,
    val isSubscribed: Boolean
)
