/*
 * Abstract subclass of CardsBaseHolder that adds nothing of its own.
 */
package app.cards;

public abstract class CardsState extends CardsBaseHolder {
}
