package org.koin.generated.DefaultKy

import android.content.Context

/** The config repository that ContextProvider2 builds from the Context; no file calls a member of it. */
class ConfigRepository(@JvmField val context: Context)
