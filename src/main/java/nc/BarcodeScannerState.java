package nc;

import app.markdown.node.BlockQuote;
import app.markdown.node.CodeSpan;
import app.markdown.node.Document;
import app.markdown.node.Emphasis;
import app.markdown.node.FencedCodeBlock;
import app.markdown.node.HardBreak;
import app.markdown.node.Heading;
import app.markdown.node.HtmlBlock;
import app.markdown.node.Image;
import app.markdown.node.IndentedCodeBlock;
import app.markdown.node.Link;
import app.markdown.node.ListBlock;
import app.markdown.node.Literal;
import app.markdown.node.Paragraph;
import app.markdown.node.ReferenceLink;
import app.markdown.node.SoftBreak;
import app.markdown.node.Strikethrough;
import app.markdown.node.StrongEmphasis;
import app.markdown.node.Text;
import app.markdown.node.ThematicBreak;

/**
 * Visitor over the markdown tree (app.markdown.node): one overload per node type, called from
 * each node's accept.
 */
public interface BarcodeScannerState {
    void visit(BlockQuote blockQuote);

    void visit(CodeSpan codeSpan);

    void visit(Document document);

    void visit(Emphasis emphasis);

    void visit(FencedCodeBlock fencedCodeBlock);

    void visit(HardBreak hardBreak);

    void visit(Heading heading);

    void visit(HtmlBlock htmlBlock);

    void visit(Image image);

    void visit(IndentedCodeBlock indentedCodeBlock);

    void visit(Link link);

    void visit(ListBlock listBlock);

    void visit(Literal literal);

    void visit(Paragraph paragraph);

    void visit(ReferenceLink referenceLink);

    void visit(SoftBreak softBreak);

    void visit(Strikethrough strikethrough);

    void visit(StrongEmphasis strongEmphasis);

    void visit(Text text);

    void visit(ThematicBreak thematicBreak);
}
