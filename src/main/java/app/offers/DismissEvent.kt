package app.offers

/**
 * The purchases screen's dismiss action (PairForwarder kind 1); it carries nothing.
 */
class DismissEvent : OfferResultBase()
