/*
 * Routes ELK UI data to ElkTracker analytics calls for three interactions: show, error and click.
 * Each method first null-checks its arguments through getClass(). It then picks a branch by
 * instanceof tests in a fixed order, so a type that matches several checks is handled by the first
 * one. Root data is split further by the ordinal of its root type. Types with no tracking are
 * either logged under a tag or ignored without a log.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import sid.sdk.global.models.SIDErrorTypes;
import sid.sdk.ui.models.root.ELKCustomElement;
import sid.sdk.ui.models.root.ELKData;

public abstract class ElkEventDispatcher {
    /**
     * Show events: layout and section types are only logged, header types report the message and
     * their widgets, and info cards report a normalized loadable key. Offers, custom elements and
     * roots each have their own tracker call.
     */
    public static final void dispatchShow(ElkTracker dispatcher, ELKData data) {
        dispatcher.getClass();
        data.getClass();
        // None of these types has show tracking; the log line carries data.getType() under the
        // parseELKShow tag.
        if (data instanceof GalleryElementData || data instanceof ELKHotKey || (data instanceof HotkeyPrimeElkData || data instanceof ELKSpacer || data instanceof ELKTextInfo || data instanceof ELKListSection || data instanceof NoScrollSectionData || data instanceof ELKScrollSection || data instanceof ELKTableSection || data instanceof SliderSectionData)) {
            LoggerKt.logInfo("parseELKShow", "Не распределено - " + data.getType(), false, 12);
            return;
        }
        if (data instanceof ELKPhoneBlock || data instanceof ELKUserInfo || data instanceof UserInfoMiniModel) {
            // Header data that is not an ELKWidgetsContainer is dropped. Otherwise the message is
            // tracked first, and widgets are tracked only when the list is non-null.
            if (data instanceof ELKWidgetsContainer) {
                ElkTracker.trackMessageShown(dispatcher, data.getType(), (ELKWidgetsContainer) data);
                List widgets = data.getWidgets();
                if (widgets != null) {
                    dispatcher.trackWidgetsShown(widgets);
                    return;
                }
                return;
            }
            return;
        }
        if (!(data instanceof ELKInfoCard) && !(data instanceof InfoCardLong)) {
            if (data instanceof ELKOfferMedium) {
                dispatcher.trackOfferShown((ELKOfferMedium) data);
                return;
            }
            if (data instanceof ELKCustomElement) {
                dispatcher.trackElementShown((ELKCustomElement) data);
                return;
            }
            if (data instanceof ELKRoot) {
                // Ordinal 0 tracks a log event with the root cast to ELKWidgetsContainer, ordinal
                // 1 tracks an app show, and any other ordinal does nothing.
                int ordinal = ((ELKRoot) data).getRootType().ordinal();
                if (ordinal == 0) {
                    dispatcher.trackLogEvent((ELKWidgetsContainer) data);
                    return;
                } else {
                    if (ordinal != 1) {
                        return;
                    }
                    dispatcher.trackAppShown();
                    return;
                }
            }
            return;
        }
        // Reached only by ELKInfoCard or InfoCardLong; the loadable id goes through
        // WidgetUtils.normalizeKey before tracking.
        if ((data instanceof ELKLoadable) && (data instanceof ELKWidgetsContainer)) {
            ElkTracker.trackShowMessage(dispatcher, WidgetUtils.normalizeKey(((ELKLoadable) data).getLoadableId()), data.getWidgetName(), (ELKWidgetsContainer) data);
        }
    }

    /**
     * Error events: unlike dispatchShow, roots are tested first and emit events straight into
     * dispatcher.sink, built from session and app config values. ELKPhoneBlock has no error branch
     * here.
     */
    public static final void dispatchError(ElkTracker dispatcher, ELKData data) {
        dispatcher.getClass();
        data.getClass();
        if (!(data instanceof ELKRoot)) {
            if (!(data instanceof ELKUserInfo) && !(data instanceof UserInfoMiniModel)) {
                if (!(data instanceof ELKInfoCard) && !(data instanceof InfoCardLong)) {
                    if (data instanceof ELKOfferMedium) {
                        // An offer error emits an OffersEvent labelled Error with the offer's
                        // templateId, side and value, plus stand id, partner id, session id and
                        // web auth type.
                        dispatcher.sink.emit(new OffersEvent("Error", ((StandStorage) dispatcher.session).clickStreamStandsId, ((StandStorage) dispatcher.session).getPartnerId(), ((AuthEventHolder) dispatcher.appConfig).sessionId, WebAuthHelper.getWebAuthType(), "PersonalOfferTypeMedium", ((ELKOfferMedium) data).templateId, ((ELKOfferMedium) data).side, ((ELKOfferMedium) data).value, 262));
                        return;
                    } else {
                        if (data instanceof SliderSectionData) {
                            dispatcher.trackSliderError((SliderSectionData) data);
                            return;
                        }
                        return;
                    }
                }
                if ((data instanceof ELKLoadable) && (data instanceof ELKWidgetsContainer)) {
                    dispatcher.trackStatusEvent(WidgetUtils.normalizeKey(((ELKLoadable) data).getLoadableId()), data.getWidgetName(), true, (ELKWidgetsContainer) data);
                    return;
                }
                return;
            }
            // A user-info error passes true to trackStatusMessage, then reports the widgets when
            // the list is non-null.
            if (data instanceof ELKWidgetsContainer) {
                dispatcher.trackStatusMessage(data.getType(), true, (ELKWidgetsContainer) data);
                List widgets = data.getWidgets();
                if (widgets != null) {
                    dispatcher.trackWidgetsShown(widgets);
                    return;
                }
                return;
            }
            return;
        }
        // Ordinal 1 emits a PopupErrorEvent. Ordinal 0 emits an ErrorEvent2 carrying the error
        // type name from the registry's ELK root load state, or null when no error type is set.
        int ordinal = ((ELKRoot) data).rootType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            dispatcher.sink.emit(new PopupErrorEvent("Show", ((StandStorage) dispatcher.session).clickStreamStandsId, ((AuthEventHolder) dispatcher.appConfig).sessionId, WebAuthHelper.getWebAuthType(), ((StandStorage) dispatcher.session).getPartnerId()));
            return;
        }
        SIDErrorTypes elkErrorType = ((UiRamStorage) dispatcher.elementRegistry).getElkRoot().load.getElkErrorType();
        String named = elkErrorType != null ? elkErrorType.getNamed() : null;
        StandStorage standStorage = (StandStorage) dispatcher.session;
        dispatcher.sink.emit(new ErrorEvent2("Show", named, standStorage.clickStreamStandsId, ((AuthEventHolder) dispatcher.appConfig).sessionId, WebAuthHelper.getWebAuthType(), standStorage.getPartnerId()));
    }

    /**
     * Click events: clickablePath must be non-null, and flagged is forwarded only for info cards.
     */
    public static final void dispatchClick(ElkTracker dispatcher, ELKData data, String clickablePath, Boolean flagged) {
        dispatcher.getClass();
        data.getClass();
        clickablePath.getClass();
        // All five section types skip every tracker call and fall through to the section-click log
        // at the end.
        if (!(data instanceof ELKListSection) && !(data instanceof NoScrollSectionData) && !(data instanceof ELKScrollSection) && !(data instanceof ELKTableSection) && !(data instanceof SliderSectionData)) {
            if (data instanceof ELKPhoneBlock || data instanceof ELKUserInfo || data instanceof UserInfoMiniModel) {
                if (data instanceof ELKWidgetsContainer) {
                    ElkTracker.trackMessageClick(dispatcher, data.getType());
                    return;
                }
                return;
            }
            if (data instanceof ELKHotKey) {
                dispatcher.trackWidgetClick((ELKHotKey) data);
                return;
            }
            if (data instanceof ELKInfoCard || data instanceof InfoCardLong) {
                if (data instanceof ELKWidgetsContainer) {
                    dispatcher.trackClickFlagged(clickablePath, data.getWidgetName(), flagged, (ELKWidgetsContainer) data);
                    return;
                }
                return;
            }
            if (data instanceof ELKOfferMedium) {
                dispatcher.trackOfferClicked((ELKOfferMedium) data);
                return;
            }
            if (data instanceof ELKRoot) {
                // Only a root with ordinal 1 reports a click, using clickablePath as the label.
                if (((ELKRoot) data).getRootType().ordinal() == 1) {
                    dispatcher.trackClickLabel(clickablePath);
                    return;
                }
                return;
            } else {
                if (data instanceof ELKCustomElement) {
                    dispatcher.trackElementClicked((ELKCustomElement) data);
                    return;
                }
                // These static types are logged under parseELKClick; any other unmatched type
                // returns without logging.
                if (data instanceof HotkeyPrimeElkData || data instanceof ELKSpacer || data instanceof ElkStaticElement || data instanceof ELKTextInfo || data instanceof GalleryElementData) {
                    LoggerKt.logInfo("parseELKClick", "Не распределено - " + data.getType(), false, 12);
                }
                return;
            }
        }
        LoggerKt.logInfo("parseELKClick", "Нажато на секцию - " + data.getType(), false, 12);
    }
}
