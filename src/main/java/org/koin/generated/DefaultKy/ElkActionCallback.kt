package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** What the ELK tree walk (ElkTreeVisitor.visitElkData) hands each ELKData it reaches to. */
typealias ElkActionCallback = (ELKData) -> Unit
