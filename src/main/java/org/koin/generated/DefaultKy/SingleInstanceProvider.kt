/*
 * Zero-argument provider that returns ClickstreamConfig.resolveLanguage applied to the captured
 * config.
 */
package org.koin.generated.DefaultKy

class SingleInstanceProvider(
    private val config: ClickstreamConfig,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return ClickstreamConfig.resolveLanguage(config)
    }
}
