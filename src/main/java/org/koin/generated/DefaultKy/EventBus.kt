package org.koin.generated.DefaultKy

/** The ELK element event bus (`eventFlow`) is the one in app.core2. */
typealias EventBus = app.core2.EventBus
