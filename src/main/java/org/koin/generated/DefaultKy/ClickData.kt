package org.koin.generated.DefaultKy

/** The click of an ELK element: the same data as [Click], under the name its users give it. */
typealias ClickData = Click

/** The same click data where the element callbacks name it ActionPayload. */
typealias ActionPayload = Click

/** The same click data where InfoRow names it RowClickTarget (WebViewDocumentLambda hands InfoRow a ClickData). */
typealias RowClickTarget = Click
