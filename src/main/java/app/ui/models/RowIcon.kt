package app.ui.models

/**
 * The left icon of a row: a drawable resource ([ValueItem]) or an image URL ([TextHolder]).
 * (Their first-commit supertype was written `DeliveryType`; LargeRowSingleStyleView reads it as RowIcon.)
 */
abstract class RowIcon
