package ru.zenvenix.push.huawei

import api.body.PushDeliveredBody
import app.coroutines.CoroutineHelper
import app.network.api.MobileApi

/** Push analytics of program A's push services: a push's delivery is reported to the server. */
class Analytics(private val api: MobileApi) {
    suspend fun pushDelivered(pushId: String) {
        CoroutineHelper.safeApiCall { api.sendPushDelivery(PushDeliveredBody(pushId)) }
    }
}
