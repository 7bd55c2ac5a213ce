/*
 * Interface for a list that swaps ranges between Literal nodes, compares items, and reports its
 * size and end symbols.
 */
package app.sort;

import listeners.SmilesListener;

import app.markdown.node.Literal;

public interface SortableList {
    public void swapRange(Literal start, Literal end, int count);

    public int compareItems(SmilesListener first, SmilesListener second);

    public char getFirstSymbol();

    public int getSize();

    public char getLastSymbol();
}
