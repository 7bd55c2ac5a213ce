/*
 * Strong emphasis node recording its delimiter character and delimiter length.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class StrongEmphasis extends DelimiterNode {
    public char delimiter;
    public int length;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
