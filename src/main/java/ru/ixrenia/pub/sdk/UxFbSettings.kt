package ru.ixrenia.pub.sdk

/**
 * Settings of the feedback SDK: debug output, the events of form fields, how slide-in and popup
 * forms block and darken the screen behind them, and the platform the host app is written for.
 */
class UxFbSettings {
    var debugEnabled = false
    var fieldsEventEnabled = false

    var slideInUiBlocked = false
    var slideInUiBlackoutColor: UxFbColor = UxFbColor.fromInt(0)
    /** Percent, 0 to 100. */
    var slideInUiBlackoutOpacity = 0
    var slideInUiBlackoutBlur = 0

    var popupUiBlackoutColor: UxFbColor = UxFbColor.fromInt(0)
    /** Percent, 0 to 100. */
    var popupUiBlackoutOpacity = 0
    var popupUiBlackoutBlur = 0

    var targetPlatform = UxFbTargetPlatform.NATIVE

    companion object {
        /** A new settings object with the defaults, for the caller to change. */
        val default: UxFbSettings
            get() = UxFbSettings()
    }
}
