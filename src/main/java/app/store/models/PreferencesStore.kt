package app.store.models

/**
 * Handed to the store-selection and cart mappers by Koin (UiServiceDefinitions 26); none of its
 * members is called in the first commit, so it holds none.
 */
class PreferencesStore
