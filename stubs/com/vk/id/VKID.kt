// Stand-in for the VK ID sign-in SDK (the SDK is not served; sign-in services are not rebuilt):
// authorize answers onFail at once, sign-in with VK is not available here.
package com.vk.id

import android.app.Activity
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class AccessToken(val token: String)

class VKIDAuthFail(val description: String)

class VKID private constructor() {
    fun authorize(activity: Activity, callback: VKIDAuthCallback, params: VKIDAuthParams) {
        callback.onFail(VKIDAuthFail("Sign-in with VK is not available"))
    }

    companion object {
        val instance = VKID()
    }
}
