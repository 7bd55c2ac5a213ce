package shipping

/**
 * Handed to the store-selection and cart mappers by Koin; none of its members is called in the
 * first commit, so it holds none.
 */
class Clock
