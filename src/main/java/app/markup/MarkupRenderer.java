/*
 * Turns a markup string into styled text on a TextView. render splits the input into lines and
 * feeds them to a new MarkupParser, then wraps the parsed blocks and reference map in a
 * MarkupDocument for each DocumentListener. It hands the parser's root node to a fresh
 * BarcodeScannerState and reads back the text and spans its SpanBuilder gathered. The spans are
 * copied onto a SpannedText, and listeners are called before and after the text is set. Parser
 * setup and base render options come from the fields set in the constructor.
 */
package app.markup;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.k1_2;

import com.bumptech.glide.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import channel.ChannelOptions;

import errors.Failures;

import feedback.ui.ComponentAdapter;

import hooks.DocumentListener;

import nodes.Node;

import parsing.MarkupDocument;
import parsing.MarkupParser;

import payload.RenderPayload;

import render.BarcodeScannerState;

import syntax.InlineSettings;

public final class MarkupRenderer {
    /**
     * Parser configuration: render reads its inline extensions, inline settings, reference
     * factories and processor list.
     */
    public final BarcodeScannerState parser;
    /**
     * Pair whose first item supplies the base option map and whose second the map builder for each
     * render's BarcodeScannerState.
     */
    public final RenderPayload renderContext;
    /**
     * Listeners run in list order; render calls only onRenderPrepared and onRenderFinished on
     * them.
     */
    public final List<MarkupRenderListener> plugins;

    public MarkupRenderer(BarcodeScannerState barcodeScannerState, RenderPayload renderPayload, List<MarkupRenderListener> plugins) {
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        this.parser = barcodeScannerState;
        this.renderContext = renderPayload;
        this.plugins = plugins;
    }

    public final void render(TextView textView, String str) {
        SpannableStringBuilder spannableStringBuilder;
        // getClass only dereferences each listener, so a null entry throws NullPointerException
        // before any parsing.
        for (MarkupRenderListener markupRenderListener : this.plugins) {
            markupRenderListener.getClass();
        }
        if (str != null) {
            BarcodeScannerState barcodeScannerState = this.parser;
            // A new parser is made on every call, so no parse state carries over between renders.
            MarkupParser markupParser = new MarkupParser((ArrayList) barcodeScannerState._inlineParserExtensions, (InlineSettings) barcodeScannerState.platform, (ArrayList) barcodeScannerState._referenceInlineParserFactory);
            // i is the start of the next unread line; each pass of the outer loop consumes one
            // line.
            int i = 0;
            while (true) {
                int length = str.length();
                // i2 stays -1 when no '\n' or '\r' remains at or after i, which marks the last
                // line and ends the loop.
                int i2 = -1;
                int i3 = i;
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    char charAt = str.charAt(i3);
                    if (charAt != '\n' && charAt != '\r') {
                        i3++;
                    } else {
                        i2 = i3;
                        break;
                    }
                }
                // A break was found: append the text before it and move i past the break
                // character.
                if (i2 != -1) {
                    markupParser.appendText(str.substring(i, i2));
                    i = i2 + 1;
                    // "\r\n" counts as a single line break
                    if (i < str.length() && str.charAt(i2) == '\r' && str.charAt(i) == '\n') {
                        // For "a\r\nb", i2 is 1, so i becomes 3 and the next line starts at 'b'
                        // instead of at an empty line.
                        i = i2 + 2;
                    }
                } else {
                    // Appends the tail after the last break. Empty input appends nothing, and for
                    // input ending in a break such as "a\n", i equals the length, so no extra
                    // empty line is added.
                    if (!str.isEmpty() && (i == 0 || i < str.length())) {
                        markupParser.appendText(str.substring(i));
                    }
                    // The open blocks are flushed before the block list and reference definitions
                    // are read below.
                    markupParser.flush(markupParser.openBlocks);
                    LinkedHashMap refDefinitions = markupParser.refDefinitions;
                    List blocks = markupParser.blocks;
                    // Bundles the parsed blocks and reference definitions as the payload of the
                    // MarkupDocument that every DocumentListener receives.
                    RenderPayload documentPayload = new RenderPayload(25, blocks, refDefinitions);
                    markupParser.documentValidator.getClass();
                    MarkupDocument markupDocument = new MarkupDocument(documentPayload);
                    Iterator listenerIterator = markupParser.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((DocumentListener) listenerIterator.next()).onDocument(markupDocument);
                    }
                    // The root node rendered below comes from the parser's result, not from the
                    // document built above.
                    Node block = (Node) markupParser.result.block;
                    Iterator it = ((ArrayList) barcodeScannerState._processors).iterator();
                    // Any registered processor makes render throw the exception built by
                    // Failures.forElement, so the processor list must be empty for rendering to go
                    // on.
                    if (it.hasNext()) {
                        throw Failures.forElement(it);
                    }
                    for (MarkupRenderListener markupRenderListener2 : this.plugins) {
                        markupRenderListener2.getClass();
                    }
                    RenderPayload renderPayload = this.renderContext;
                    h_2 baseOptions = (h_2) renderPayload.first;
                    k1_2 mapBuilder = (k1_2) renderPayload.second;
                    // Each render gets its own option holder, channel options and SpanBuilder, so
                    // output from one render does not mix into the next.
                    h_2 renderOptions = new h_2(3);
                    ChannelOptions channelOptions = new ChannelOptions((byte) 0, 13);
                    SpanBuilder spanBuilder = new SpanBuilder();
                    // The base options are passed as a read-only view, so the render state cannot
                    // change the shared map through it.
                    Map unmodifiableMap = Collections.unmodifiableMap(baseOptions.a);
                    BarcodeScannerState barcodeScannerState2 = new BarcodeScannerState(mapBuilder, renderOptions, spanBuilder, unmodifiableMap, channelOptions);
                    barcodeScannerState2.setRoot(block);
                    for (MarkupRenderListener markupRenderListener3 : this.plugins) {
                        markupRenderListener3.getClass();
                    }
                    // Reads the SpanBuilder back from the state's platform slot; its text and span
                    // stack hold the render output.
                    SpanBuilder spanBuilder2 = (SpanBuilder) barcodeScannerState2.platform;
                    StringBuilder sb = spanBuilder2.text;
                    // Using SpannedText marks the result so that, if it is later appended to a
                    // SpanBuilder, its spans are copied in reverse order.
                    spannableStringBuilder = new SpannedText(sb);
                    // The deque iterates from the most recently pushed entry, so setSpan runs in
                    // reverse push order.
                    Iterator it2 = spanBuilder2.spanStack.iterator();
                    while (it2.hasNext()) {
                        SpanEntry spanEntry = (SpanEntry) it2.next();
                        spannableStringBuilder.setSpan(spanEntry.span, spanEntry.start, spanEntry.end, spanEntry.flags);
                    }
                    // When rendering produces no text but the input had some, the raw input is
                    // shown without spans instead of an empty view.
                    if (TextUtils.isEmpty(spannableStringBuilder) && !TextUtils.isEmpty(str)) {
                        spannableStringBuilder = new SpannableStringBuilder(str);
                    }
                    for (MarkupRenderListener markupRenderListener4 : this.plugins) {
                        markupRenderListener4.onRenderPrepared(textView, spannableStringBuilder);
                    }
                    textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    for (MarkupRenderListener markupRenderListener5 : this.plugins) {
                        markupRenderListener5.onRenderFinished(textView);
                    }
                    return;
                }
            }
        } else {
            // A null input is rejected here, after the listener null checks but before any
            // parsing.
            ComponentAdapter.throwNullPointer("input must not be null");
        }
    }
}
