/*
 * Block node for a paragraph, dispatched to the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class Paragraph extends Block {
    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
