package app.date.format;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned fromHtml(String html) {
        // 63 is FROM_HTML_MODE_COMPACT: block elements are separated by single line breaks.
        Spanned spannedFromHtml = Html.fromHtml(html, 63);
        return spannedFromHtml;
    }
}
