package ru.zenvenix.utils.location

/**
 * Where the user's location stands on the delivery map: location.LoadingState, NotGrantedState,
 * UndefinedState and UpdatesState (with the coordinates).
 */
abstract class UserLocationState
