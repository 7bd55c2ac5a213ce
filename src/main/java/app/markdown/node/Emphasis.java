/*
 * Inline emphasis node recording its delimiter character for the visitor.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class Emphasis extends DelimiterNode {
    public char delimiter;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
