package banners

/**
 * The shared source that the navigators and view models are handed through Koin. None of its
 * callers calls a member of it; they only take and keep the instance.
 */
class BonusStateFlowSource
