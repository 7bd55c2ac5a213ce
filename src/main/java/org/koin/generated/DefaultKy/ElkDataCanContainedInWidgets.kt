package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

// The element type of a section's widgets: ELKTableSection overrides ELKData.widgets with it, and
// ElementParser hands it parseAll's List<ELKData>, so it is ELKData under another name.
typealias ElkDataCanContainedInWidgets = ELKData
