/*
 * Joins list elements into one string with a separator, optionally passing each element through a
 * transform, while a bit-flag argument swaps some parameters for defaults.
 */
package app.text2;

import kotlin.jvm.functions.Function1;

import java.util.List;

public abstract class ListJoiner {
    /**
     * Flag bit 1 forces the separator to ", " and flag 0x20 drops the transform, whatever was
     * passed in. For example, the elements "a", 'b' and 3 with flags 1 give "a, b, 3". An empty
     * list gives an empty string.
     */
    public static String join(List list, String separator, Function1 transform, int flags) {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        String prefix = "";
        String postfix = "";
        if ((flags & 0x20) != 0) {
            transform = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object element = list.get(i);
            // The separator is written before every element except the first, so none trails at
            // the end.
            if (++count > 1) {
                stringBuilder.append((CharSequence) separator);
            }
            if (transform != null) {
                stringBuilder.append((CharSequence) transform.invoke(element));
            } else {
                // Without a transform, text and null are appended as they are (null shows as
                // "null"), a Character as a single char, and anything else through toString.
                if (element == null || element instanceof CharSequence) {
                    stringBuilder.append((CharSequence) element);
                } else {
                    if (element instanceof Character) {
                        stringBuilder.append(((Character) element).charValue());
                    } else {
                        stringBuilder.append((CharSequence) element.toString());
                    }
                }
            }
        }
        stringBuilder.append((CharSequence) postfix);
        return stringBuilder.toString();
    }

    /**
     * Always throws, so a call never returns normally.
     */
    public static final void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
