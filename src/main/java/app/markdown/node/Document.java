/*
 * Root block of a markdown tree, dispatched to the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class Document extends Block {
    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
