package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * An event that an ELK element posts to its view model ([DataSourceHolder.onEvent]), which runs it
 * through [ElkEventHandler]: a click, a first show, a show, a hide, a reload or an error state.
 */
interface ElkUiEvent

/** The show/hide/error events name the common type so. */
typealias HideSpec = ElkUiEvent

/** The first-show/reload/hide-with-delay events name the common type so. */
typealias ReloadEvent = ElkUiEvent

/** The element's error screen is shown. */
data class ShowErrorState(val elkData: ELKData) : ElkUiEvent

/** The adaptive screen is shown: tracked once per request state. */
data object ShowAdaptiveEvent : ElkUiEvent
