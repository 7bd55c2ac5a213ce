/*
 * Builds analytics events for ELK screens and hands each one to the EventTracker sink. Every event
 * builder casts session to StandStorage and appConfig to AuthEventHolder to read the stand,
 * partner and session ids, and adds the auth type from WebAuthHelper. It then fills the remaining
 * fields from its arguments or from fixed literals. No state is kept between calls, and each call
 * sends at most one event.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * Holds only the injected collaborators, and the extensions cast them to concrete types. Each must
 * be that type at runtime, or the cast throws ClassCastException.
 */
class ElkTracker(
    val sink: EventTracker,
    val session: DependencyB2,
    val appConfig: DependencyC,
    val elementRegistry: AppConfig
) {}

/**
 * Sends a Click event for a hot key, giving its position inside the first loaded ELKData whose
 * widgets list contains it. The ELKData comes from loadingByLinkState on the registry cast to
 * UiRamStorage.
 */
fun ElkTracker.trackWidgetClick(widget: ELKHotKey) {
    val values: Collection<ELKData> = (elementRegistry as UiRamStorage).loadingByLinkState.value.values
    var position = 0
    var index: Int? = null
    // 1-based position of the widget inside the first element that contains it
    search@ for (data in values) {
        // An element with null widgets, or without this hot key, is skipped before any counting,
        // so position counts only within the matching element. For widgets [a, b, c] and widget b,
        // the index is 2.
        if (data.widgets?.contains(widget) != true) continue
        val widgets = data.widgets ?: break
        for (item in widgets) {
            position++
            if (item == widget) {
                index = position
                break@search
            }
        }
    }
    // When no element holds the widget, index stays null, and blockIndex becomes the text "null"
    // rather than an absent value.
    val click = HotKeyEvent(
        type = "Click",
        standsId = (session as StandStorage).clickStreamStandsId,
        sessionId = (appConfig as AuthEventHolder).sessionId,
        authType = WebAuthHelper.getAuthType(),
        typeFront = (session).partnerId,
        itemsCount = null,
        kind = WidgetUtils.getClickValue(widget.click),
        blockIndex = index.toString(),
        title = widget.title,
        sites = null
    )
    sink.sendEvent(click)
}

/**
 * Picks Error or Show by isError and takes title, statusCode and details from the container; a
 * null container leaves those fields null. Like the other let-based builders, the function returns
 * whatever sendEvent returns.
 */
fun ElkTracker.trackStatusMessage(
    message: String,
    isError: Boolean,
    container: ELKWidgetsContainer?
) = SimpleEvent(
    type = if (isError) {
        "Error"
    } else {
        "Show"
    },
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = (session).partnerId,
    message = message,
    itemsCount = container?.title,
    kind = container?.statusCode,
    blockIndex = container?.details
).let {
    sink.sendEvent(it)
}

/**
 * Copies the offer's templateId, side and value into a Show event; trackOfferClicked differs only
 * in using the Click type.
 */
fun ElkTracker.trackOfferShown(offer: ELKOfferMedium) = OfferEvent(
    type = "Show",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = (session).partnerId,
    sessionCode = "PersonalOfferTypeMedium",
    partnerId = offer.templateId,
    communicationId = offer.side,
    communicationChannel = offer.value
).let {
    sink.sendEvent(it)
}

/**
 * Mixes fixed literals with the shared ids, the auth type and the element type;
 * trackElementClicked builds the same event with the Click type.
 */
fun ElkTracker.trackElementShown(element: ELKCustomElement) =
    CustomElementElk(
        type = "Show",
        random = "SID",
        accountId = "app",
        standStaffId = (session as StandStorage).clickStreamStandsId,
        item = session.partnerId,
        channel = (appConfig as AuthEventHolder).sessionId,
        label = "android_1.8.16",
        code = WebAuthHelper.getAuthType(),
        version = "ELK",
        sessionId = element.type
    ).let {
        sink.sendEvent(it)
    }

fun ElkTracker.trackOfferClicked(offer: ELKOfferMedium) = OfferEvent(
    type = "Click",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = session.partnerId,
    sessionCode = "PersonalOfferTypeMedium",
    partnerId = offer.templateId,
    communicationId = offer.side,
    communicationChannel = offer.value
).let {
    sink.sendEvent(it)
}

/**
 * Carries only the shared session, stand, partner and auth fields, with no message.
 */
fun ElkTracker.trackAppShown() = ShortEvent(
    type = "Show",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = session.partnerId,
    message = null
).let {
    sink.sendEvent(it)
}

/**
 * An explicit kind takes precedence over the container title for itemsCount. Kind "A" gives "A",
 * while a null kind with container title "T" gives "T".
 */
fun ElkTracker.trackShowMessage(
    message: String,
    kind: String?,
    container: ELKWidgetsContainer?
) = ProfitsEvent(
    type = "Show",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = session.partnerId,
    message = message,
    itemsCount = kind ?: container?.title,
    kind = container?.statusCode,
    blockIndex = container?.message,
    sites = null
).let {
    sink.sendEvent(it)
}

fun ElkTracker.trackClickEvent(message: String) = SimpleEvent(
    type = "Click",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = session.partnerId,
    message = message,
    itemsCount = null,
    kind = null,
    blockIndex = null
).let {
    sink.sendEvent(it)
}

/**
 * Fills the event from fixed literals, the shared ids, and the container's title and statusCode,
 * which are null when there is no container.
 */
fun ElkTracker.trackLogEvent(container: ELKWidgetsContainer?) =
    ElkLogEvent(
        type = "SID",
        standsId = "app",
        sessionId = (session as StandStorage).clickStreamStandsId,
        authType = (appConfig as AuthEventHolder).sessionId,
        typeFront = WebAuthHelper.getAuthType(),
        partnerId = "android_1.8.16",
        partnerWebCode = (session).partnerId,
        version = container?.title,
        label = container?.statusCode,
        code = "ELK"
    ).let {
        sink.sendEvent(it)
    }

/**
 * Delegates with isError set to false, so the event type is always Show.
 */
fun ElkTracker.trackMessageEvent(message: String, container: ELKWidgetsContainer?) =
    trackStatusMessage(message, false, container)

fun ElkTracker.trackClickLabel(label: String) =
    ShortEvent(
        type = "Click",
        standsId = (session as StandStorage).clickStreamStandsId,
        sessionId = (appConfig as AuthEventHolder).sessionId,
        authType = WebAuthHelper.getAuthType(),
        typeFront = session.partnerId,
        message = label
    ).let {
        sink.sendEvent(it)
    }

/**
 * Counts only ELKHotKey entries but reports every widget in sites, joined with the default comma
 * separator. For [hotKeyA, "x", hotKeyB], itemsCount is "2" and sites lists all three.
 */
fun ElkTracker.trackWidgetsShown(widgets: List<Any>) {
    val hotKeys = buildList {
        for (data in widgets) {
            if (data is ELKHotKey) {
                add(data)
            }
        }
    }
    // Sends nothing when the list holds no hot key, including when the list is empty.
    if (hotKeys.size <= 0) return
    HotKeyEvent(
        type = "Show",
        standsId = (session as StandStorage).clickStreamStandsId,
        sessionId = (appConfig as AuthEventHolder).sessionId,
        authType = WebAuthHelper.getAuthType(),
        typeFront = session.partnerId,
        itemsCount = hotKeys.size.toString(),
        kind = null,
        blockIndex = null,
        title = null,
        sites = widgets.joinToString()
    ).also {
        sink.sendEvent(it)
    }
}

/**
 * Uses the same title precedence as trackShowMessage: a non-null title replaces the container
 * title.
 */
fun ElkTracker.trackStatusEvent(
    message: String,
    title: String?,
    isError: Boolean,
    container: ELKWidgetsContainer?
) = ProfitsEvent(
    type = if (isError) {
        "Error"
    } else {
        "Show"
    },
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = (session).partnerId,
    kind = container?.statusCode,
    message = message,
    itemsCount = title ?: container?.title,
    blockIndex = container?.message,
    sites = null
).let {
    sink.sendEvent(it)
}

/**
 * Sends an Error offer event tagged with the fixed code SliderSection, with every offer field
 * null.
 */
fun ElkTracker.trackSliderError(section: SliderSection) {

    val error = OfferEvent(
        type = "Error",
        standsId = (session as StandStorage).clickStreamStandsId,
        sessionId = (appConfig as AuthEventHolder).sessionId,
        authType = WebAuthHelper.getAuthType(),
        typeFront = (session).partnerId,
        sessionCode = "SliderSection",
        partnerId = null,
        communicationId = null,
        communicationChannel = null
    )
    sink.sendEvent(error)
}

fun ElkTracker.trackElementClicked(element: ELKCustomElement) =
    CustomElementElk(
        type = "Click",
        random = "SID",
        accountId = "app",
        standStaffId = (session as StandStorage).clickStreamStandsId,
        item = session.partnerId,
        channel = (appConfig as AuthEventHolder).sessionId,
        label = "android_1.8.16",
        code = WebAuthHelper.getAuthType(),
        version = "ELK",
        sessionId = element.type
    ).let {
        sink.sendEvent(it)
    }

/**
 * Writes the flag into sites as text, so true, false and null become "true", "false" and "null".
 */
fun ElkTracker.trackClickFlagged(
    message: String,
    title: String?,
    flag: Boolean?,
    container: ELKWidgetsContainer?
) = ProfitsEvent(
    type = "Click",
    standsId = (session as StandStorage).clickStreamStandsId,
    sessionId = (appConfig as AuthEventHolder).sessionId,
    authType = WebAuthHelper.getAuthType(),
    typeFront = session.partnerId,
    kind = container?.statusCode,
    message = message,
    itemsCount = title ?: container?.title,
    blockIndex = container?.message,
    sites = flag.toString()
).let {
    sink.sendEvent(it)
}
