package app.date.format;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned fromHtml(String html) {
        // Block elements are separated by single line breaks.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
    }
}
