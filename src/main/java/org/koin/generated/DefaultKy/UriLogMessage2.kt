package org.koin.generated.DefaultKy

import android.net.Uri

class UriLogMessage2(
    private val uri: @ParameterName(name = "uri")
    Uri
) : Function0<String> {
    override fun invoke(): String {
        // The log message is the uri combined with this fixed prefix.
        return gs.f_2.m(
            uri,
            "LaunchCustomTabs - uri - "
        )
    }
}
