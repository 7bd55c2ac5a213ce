/*
 * Abstract base whose single method yields a CardType, supplied by each subclass.
 */
package app.dispatch3;

public abstract class ItemFactory {
    public abstract CardType createViewHolder();
}
