/*
 * A single shared EmptyItem instance stands for every empty entry.
 */
package app.selnerex;

public final class EmptyItem extends ListItem2 {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
