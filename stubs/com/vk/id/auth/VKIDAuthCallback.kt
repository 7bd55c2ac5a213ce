// Stand-in for the VK ID sign-in SDK's callback and parameters (the SDK is not served; sign-in
// services are not rebuilt): the members the sign-in screen calls.
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)
    fun onFail(fail: VKIDAuthFail)
}

class VKIDAuthParams(val scopes: Set<String>) {
    class Builder {
        var scopes: Set<String> = emptySet()
        fun build() = VKIDAuthParams(scopes)
    }
}
