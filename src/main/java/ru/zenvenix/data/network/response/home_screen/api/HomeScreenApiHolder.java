/*
 * An empty final class that declares no members and carries no state.
 */
package ru.zenvenix.data.network.response.home_screen.api;

public final class HomeScreenApiHolder {}
