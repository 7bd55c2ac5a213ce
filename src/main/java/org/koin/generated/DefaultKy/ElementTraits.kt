package org.koin.generated.DefaultKy

// The traits that ELK element models implement (InfoCardLong; no file of the tree holds them), with
// the members the implementers override and their callers read.

/** The kind of nested element a card draws (TypeResolver maps a response's subtype to one). */
interface NestedElement

/** An element that carries the click its tap hands on. */
interface ClickableElement {
    fun getClick(): ClickData?
}

/** The extra text lines an element may show around its main content. */
interface ExtraTextHolder {
    var caption: String?
    var tooltip: String?
    var badge: String?
    var footer: String?
}

/** The header texts a block element (ELKPhoneBlock) carries beside its constructor fields. */
interface ELKBlockDetails {
    var title: String?
    var subtitle: String?
    var iconUrl: String?
    var label: String?
}
