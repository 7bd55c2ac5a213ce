/*
 * Block node for a heading, storing its level for the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class Heading extends Block {
    public int level;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
