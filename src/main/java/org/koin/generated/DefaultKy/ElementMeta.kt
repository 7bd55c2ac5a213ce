package org.koin.generated.DefaultKy

/** The texts an ELK element carries beside its data: its title, footer, tag and description. */
interface ElementMeta {
    var title: String?
    var footer: String?
    var tag: String?
    var description: String?
}
