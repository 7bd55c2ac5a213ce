package org.koin.generated.DefaultKy

/** Where a partner link opens, as the config's and the links' openIn values name it. */
enum class LinkType(val value: String) {
    BROWSER("browser"),
    WEBVIEW("webview");

    companion object {
        /** The type whose value is [value] (case-insensitive), or null for any other value. */
        fun from(value: String?): LinkType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
