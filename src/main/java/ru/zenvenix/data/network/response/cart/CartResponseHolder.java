/*
 * Declares an empty final class with no fields or methods and no state.
 */
package ru.zenvenix.data.network.response.cart;

public final class CartResponseHolder {}
