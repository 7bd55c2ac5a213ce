/*
 * Block node for indented code, dispatched to the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class IndentedCodeBlock extends Block {
    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
