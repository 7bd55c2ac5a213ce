/*
 * Combines three markup plugin behaviours in one listener class, with kind deciding which hooks
 * act. Kind 0 sets a builder's node types and adds a renderer for code spans. Kind 1 installs a
 * visitor parser, plus a factory and a renderer for screen events. Kind 2 acts only in onBlock,
 * where it finds the base plugin and attaches a padding handler to it. A hook called with a kind
 * it does not cover returns without doing anything.
 */
package app.di;

import app.collections2.ArrayUtil;
import app.collections2.SetUtil;
import app.markdown.node.CodeSpan;
import app.markdown.node.Document;
import app.markdown.node.FencedCodeBlock;
import app.markdown.node.Heading;
import app.markdown.node.HtmlBlock;
import app.markdown.node.IndentedCodeBlock;
import app.markdown.node.ListBlock;
import app.markup.MarkupRenderListener;
import checks.Checks;
import core.BasePlugin;
import diagnostics.Logger;
import events.visitor.ScreenEvent;
import events.visitor.VisitorExtension;
import factories.VisitorFactory;
import flow.BuyOneClickContinuation;
import handlers.PaddingHandler;
import parsers.VisitorParser;
import state.BarcodeScannerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class TypedPlugin extends MarkupRenderListener {

    // Selects which of the merged plugin behaviours this instance performs.
    public final int kind;

    public TypedPlugin(int i2) {
        this.kind = i2;
    }

    @Override
    public void onNodeStart(BarcodeScannerState builder) {
        switch (this.kind) {
            case 0: {
                // The six block node classes go into an insertion-ordered set, which keeps their
                // listed order; the set replaces whatever nodeTypes held before.
                Class[] cs = {Document.class, Heading.class, FencedCodeBlock.class, ListBlock.class, IndentedCodeBlock.class, HtmlBlock.class};
                LinkedHashSet set = new LinkedHashSet<>(SetUtil.capacityFor(6));
                ArrayUtil.addAllTo(cs, set);
                builder.nodeTypes = set;
                return;
            }
            case 1: {
                // A single VisitorExtension is wrapped in a singleton set, so the loop adds
                // exactly one VisitorParser to the builder's extensions; that list must be an
                // ArrayList or the cast fails.
                Iterable iterable = Collections.singleton(new VisitorExtension());
                if (iterable != null) {
                    for (VisitorExtension extension : (Iterable<VisitorExtension>) iterable) {
                        if (extension instanceof VisitorExtension) {
                            VisitorParser parser = new VisitorParser();
                            ((ArrayList) builder.extensions).add(parser);
                        }
                    }
                } else {
                    Checks.reportNull("extensions must not be null");
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onImageStart(com.bumptech.glide.h_2 builder) {
        switch (this.kind) {
            case 1:
                builder.b(ScreenEvent.class, new VisitorFactory(9));
                return;
            default:
                return;
        }
    }

    @Override
    public void onImageEnd(com.bumptech.glide.h_2 builder) {
        switch (this.kind) {
            case 0:
                // The renderer holds a reference to this plugin and to the same builder it is
                // being added to.
                builder.a(CodeSpan.class, new NodeRenderer(this, builder));
                return;
            case 1:
                builder.a(ScreenEvent.class, new NodeRenderer(16));
                return;
            default:
                return;
        }
    }

    @Override
    public void onBlock(BuyOneClickContinuation buyOneClickContinuation) {
        switch (this.kind) {
            case 2:
                // The search checks the registry's renderers first. Only if none is assignable to
                // BasePlugin does it scan the full plugin list and register the match, so
                // subclasses of BasePlugin also count.
                ArrayList plugins = (ArrayList) buyOneClickContinuation.plugins;
                Iterator subVisitor$iterator = ((ArrayList) buyOneClickContinuation.renderers).iterator();
                MarkupRenderListener subVisitor;
                do {
                    if (!subVisitor$iterator.hasNext()) {
                        subVisitor = null;
                        break;
                    }
                    subVisitor = (MarkupRenderListener) subVisitor$iterator.next();
                } while (!BasePlugin.class.isAssignableFrom(subVisitor.getClass()));
                if (subVisitor == null) {
                    Iterator super$iterator = plugins.iterator();
                    do {
                        if (!super$iterator.hasNext()) {
                            subVisitor = null;
                            break;
                        }
                        subVisitor = (MarkupRenderListener) super$iterator.next();
                    } while (!BasePlugin.class.isAssignableFrom(subVisitor.getClass()));
                    if (subVisitor == null) {
                        // If there is no BasePlugin anywhere, the error is logged and no handler
                        // is added.
                        Logger.error("Requested plugin is not added: ", BasePlugin.class.getName(), ", plugins: ", plugins);
                        return;
                    } else {
                        buyOneClickContinuation.register(subVisitor);
                    }
                }
                // Every kind-2 onBlock call appends a new PaddingHandler, so two calls against the
                // same base plugin leave two handlers.
                PaddingHandler allottedPadding = new PaddingHandler();
                ((BasePlugin) subVisitor).handlers.add(allottedPadding);
                return;
            default:
                return;
        }
    }
}
