/*
 * Base class for render hooks in which every callback has an empty body, so a subclass overrides
 * only the stages it needs. MarkupRenderer calls onRenderPrepared with the built text just before
 * setText, and onRenderFinished right after it.
 */
package app.markup;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.bumptech.glide.h_2;

import purchase.BuyOneClickContinuation;

import render.BarcodeScannerState;

public abstract class MarkupRenderListener {
    public void onBlock(BuyOneClickContinuation buyOneClickContinuation) {
    }

    public void onImageEnd(h_2 image) {
    }

    public void onImageStart(h_2 image) {
    }

    public void onNodeStart(BarcodeScannerState barcodeScannerState) {
    }

    public void onRenderFinished(TextView textView) {
    }

    public void onRenderPrepared(TextView textView, SpannableStringBuilder spannableStringBuilder) {
    }
}
