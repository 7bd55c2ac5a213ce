package org.koin.generated.DefaultKy

/** The HTTP client wrapper that DelegatingHandler holds; no file calls a member of it. */
interface HttpClientWrapper
