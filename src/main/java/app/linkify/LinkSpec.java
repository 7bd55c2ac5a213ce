/*
 * Mutable holder for one found link: its text range, resolved url and an optional span.
 */
package app.linkify;

import android.text.style.URLSpan;

public final class LinkSpec {
    public int end;
    public URLSpan span;
    public int start;
    public String url;
}
