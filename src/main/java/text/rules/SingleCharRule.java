/*
 * Delimiter rule for one repeated character. compareItems returns 0, 1 or 2 for an opener and
 * closer pair. swapRange wraps the nodes between two delimiter nodes, using a single wrapper when
 * its count is 1 and a double wrapper otherwise. The first and last symbols are the same
 * character.
 */
package text.rules;

import nodes.EventBatch;

import delimiters.DelimiterEntry;

import app.markdown.node.DoubleDelimiterNode;
import app.markdown.node.Literal;
import app.markdown.node.SingleDelimiterNode;

import app.sort.SortableList;

public final class SingleCharRule implements SortableList {
    public final char symbol;

    public SingleCharRule(char c) {
        this.symbol = c;
    }

    // Moves the nodes between the two delimiter nodes into a new wrapper node placed after the opener.
    @Override
    public final void swapRange(Literal node, Literal node2, int i) {
        String.valueOf(this.symbol);
        // Any count other than 1, including 0, builds a DoubleDelimiterNode.
        EventBatch wrapper = i == 1 ? new SingleDelimiterNode() : new DoubleDelimiterNode();
        EventBatch child = (EventBatch) node.next;
        while (child != null && child != node2) {
            EventBatch nextChild = (EventBatch) child.next;
            wrapper.appendChild(child);
            child = nextChild;
        }
        wrapper.unlink();
        // Read after the loop, so it is whatever follows the opener once the children have moved.
        EventBatch following = (EventBatch) node.next;
        wrapper.next = following;
        if (following != null) {
            following.previous = wrapper;
        }
        wrapper.previous = node;
        node.next = wrapper;
        EventBatch parent = (EventBatch) node.parent;
        wrapper.parent = parent;
        // When the wrapper becomes the last sibling, the parent's lastChild must point at it, or
        // the parent would still end at an old node.
        if (wrapper.next == null) {
            parent.lastChild = wrapper;
        }
    }

    @Override
    public final int compareItems(DelimiterEntry opener, DelimiterEntry closer) {
        // If either side can act both ways, the closer's original length is not a multiple of 3
        // but the two lengths together are, the result is 0. For example, lengths 1 and 2 sum to 3
        // and return 0.
        if ((opener.canClose || closer.canOpen) && closer.originalLength % 3 != 0 && (opener.originalLength + closer.originalLength) % 3 == 0) {
            return 0;
        }
        // Otherwise the result is 2 only when both current lengths are at least 2: lengths 3 and 2
        // give 2, and lengths 1 and 4 give 1.
        return (opener.length < 2 || closer.length < 2) ? 1 : 2;
    }

    @Override
    public final char getFirstSymbol() {
        return this.symbol;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final char getLastSymbol() {
        return this.symbol;
    }
}
