package org.koin.generated.DefaultKy

/** The poster over the SDK's ApiService that ApiServiceFactory builds; no file calls a member of it. */
class HttpPoster(@JvmField val apiService: ApiService)
