package org.koin.generated.DefaultKy

import sid.sdk.global.models.TypeAuthModel

// The SDK's app-token record as EventCallbacks.onEvent and AppTokenStorage take it: AppTokenModel, its
// serializable form, implements it with these three members.
interface AppTokenData {
    val token: String
    val createTime: Long
    val typeAuth: TypeAuthModel?
}
