package brivelix

/** The sheet's button was tapped. */
object ButtonClickEvent : ViewEventBase()

/** Asks for the referral code to be copied. */
object InitEvent : ViewEventBase()

/** A guest is sent to authorization. */
object OpenAuthEffect : ViewEffectBase()

/** Closes the sheet. */
object DismissEffect : ViewEffectBase()

/** The referral code was copied. */
object ShowCopySuccessEffect : ViewEffectBase()
