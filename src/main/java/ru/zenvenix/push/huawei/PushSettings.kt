package ru.zenvenix.push.huawei

/** The push platform of this service's tokens, as the server's token body names it ("huawei" for HMS). */
class PushSettings(val deviceType: String)
