/*
 * Fenced code block node holding fence character and length, info string, literal text and indent.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class FencedCodeBlock extends Block {
    public char fenceChar;
    public int fenceLength;
    public String info;
    public String literal;
    public int indent;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
