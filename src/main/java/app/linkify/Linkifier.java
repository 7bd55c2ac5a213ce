/*
 * Scans text with a regex and appends one LinkSpec per accepted match to the caller's list,
 * normalising each url's scheme against the given array on the way.
 */
package app.linkify;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.IndexedAction;

public abstract class Linkifier {
    public static final IndexedAction linkCache = new IndexedAction(10);

    /**
     * Collects every accepted match of {@code pattern} as a {@link LinkSpec}. A scheme that matches
     * case-insensitively is rewritten in its given case; a match without any known scheme gets the
     * first one prepended.
     */
    public static void gatherLinks(ArrayList list, SpannableStringBuilder text, Pattern pattern, String[] schemes,
            Linkify.MatchFilter matchFilter) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = matcher.group(0);
            // A match is skipped when the filter rejects its range or when group(0) is null; with
            // a null filter every non-null match is kept.
            if (matchFilter != null && !matchFilter.acceptMatch(text, start, end) || url == null) {
                continue;
            }
            LinkSpec spec = new LinkSpec();
            boolean hasScheme = false;
            int i = 0;
            while (i < schemes.length) {
                String scheme = schemes[i];
                if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
                    if (!url.regionMatches(false, 0, scheme, 0, scheme.length())) {
                        url = scheme.concat(url.substring(scheme.length()));
                    }
                    hasScheme = true;
                    break;
                }
                i++;
            }
            // Runs only when no scheme matched and the array is non-empty; with an empty array the
            // url is stored exactly as matched.
            if (!hasScheme && schemes.length > 0) {
                url = cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.s(new StringBuilder(), schemes[0], url);
            }
            spec.url = url;
            spec.start = start;
            spec.end = end;
            // start and end are the match bounds in the original text; span is left unset here.
            list.add(spec);
        }
    }
}
