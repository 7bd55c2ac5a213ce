package app.checkout

/**
 * One-time effects of the checkout screen (opening the payment page, the review request), handed to
 * CheckoutFragment.handleEffect.
 */
internal abstract class CheckoutEffect
