package org.koin.generated.DefaultKy

/** The texts an ELK element with widgets carries beside its constructor fields (UserInfoMiniModel). */
interface ELKWidgetsContainer {
    var label: String?
    var caption: String?
    var description: String?
    var tooltip: String?
}
