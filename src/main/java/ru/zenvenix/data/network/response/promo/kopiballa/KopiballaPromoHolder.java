/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package ru.zenvenix.data.network.response.promo.kopiballa;

public final class KopiballaPromoHolder {}
