/*
 * Block node holding raw HTML as a literal string.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class HtmlBlock extends Block {
    public String literal;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
