/*
 * Block node for a block quote, dispatched to the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class BlockQuote extends Block {
    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
