/*
 * Abstract subclass of ViewEffect, adding no fields or methods.
 */
package app.cards;

import app.sheet.ViewEffect;

public abstract class CardsBaseState extends ViewEffect {
}
