package app.checkout

import app.sheet.ViewEffect

/**
 * One-time effects of the checkout screen (opening the payment page, the review request), handed to
 * CheckoutFragment.handleEffect.
 */
internal abstract class CheckoutEffect : ViewEffect()

/** The order number was copied to the clipboard (a notification says so). */
internal object OrderNumberCopied : CheckoutEffect()

/** The support chat opens. */
internal object OpenChat : CheckoutEffect()
