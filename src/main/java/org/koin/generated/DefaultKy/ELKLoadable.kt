package org.koin.generated.DefaultKy

/** An ELK element that carries the action its click opens. */
interface ELKLoadable {
    val click: ClickData?
}
