/*
 * Surrounds text with Unicode direction marks and, when needed, an embedding, chosen from the
 * text's direction and the fixed context flag of the instance. unicodeWrap drives the work. It
 * passes the text to TextDirectionHeuristics instances and calls two static scanners:
 * getEntryDirectionality reads forward from the start and getExitDirectionality reads backward
 * from the end. Each scanner returns -1 for left-to-right, 1 for right-to-left and 0 when nothing
 * decides.
 */
package core.text;

import android.text.SpannableStringBuilder;

import androidx.room.v0_2;

public final class BidiFormatter {
    public static final BidiFormatter DEFAULT_LTR = new BidiFormatter(false);
    public static final BidiFormatter DEFAULT_RTL = new BidiFormatter(true);
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');
    /**
     * True for a right-to-left surrounding context; this flag picks whether unicodeWrap considers
     * RLM or LRM.
     */
    public final boolean isRtlContext;

    static {
        v0_2 directionHeuristic = TextDirectionHeuristics.LOCALE_LTR;
    }

    public BidiFormatter(boolean z) {
        v0_2 directionHeuristic = TextDirectionHeuristics.LTR;
        this.isRtlContext = z;
    }

    public static int getEntryDirectionality(CharSequence charSequence) {
        byte b;
        BidiState bidiState = new BidiState(charSequence);
        bidiState.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int i3 = bidiState.index;
            if (i3 >= bidiState.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence charSequence2 = bidiState.text;
            boolean isHighSurrogate = Character.isHighSurrogate(bidiState.current = charSequence2.charAt(i3));
            int i4 = bidiState.index;
            // A high surrogate is read as a whole code point, and the index skips both chars, so
            // the pair is classified once.
            if (isHighSurrogate) {
                int codePointAt = Character.codePointAt(charSequence2, i4);
                bidiState.index = Character.charCount(codePointAt) + bidiState.index;
                b = Character.getDirectionality(codePointAt);
            } else {
                bidiState.index = i4 + 1;
                char c = bidiState.current;
                b = c < 1792 ? BidiState.DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
            }
            // These are Character directionality constants: 0 left-to-right, 1 and 2
            // right-to-left, 9 boundary neutral, 14 and 15 left-to-right embedding or override, 16
            // and 17 right-to-left embedding or override, and 18 pop directional format.
            if (b != 0) {
                if (b != 1 && b != 2) {
                    if (b == 9) {
                        continue;
                    }
                    switch (b) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Reached by any non-boundary-neutral char inside an embedding, or by any other char
            // at level 0. Only a nonzero level ends the scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        // Example: an RLE followed by any non-boundary-neutral char raises the level to 1, sets
        // direction 1 and stops the scan, so the method returns 1. Empty text skips this block and
        // returns 0.
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // walk back to find the embedding that encloses the first strong character
            while (bidiState.index > 0) {
                switch (bidiState.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    public static int getExitDirectionality(CharSequence charSequence) {
        byte b;
        BidiState bidiState = new BidiState(charSequence);
        // Scanning starts at the end and moves backward. lastNonEmptyLevel is reset to the current
        // level each time the outer loop restarts.
        bidiState.index = bidiState.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (bidiState.index > 0) {
                b = bidiState.previousDirectionality();
                if (b != 0) {
                    if (b != 1 && b != 2) {
                        if (b != 9) {
                            switch (b) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    // Read backward, a PDF opens an embedding, so the level rises
                                    // here and falls again at the matching embedding code.
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        // The first char found inside an embedding records that
                                        // level, so the opening code at that same level decides
                                        // the result.
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue outer;
                }
            }
            // Example: reading RLE, letter, PDF backward gives level 1 at the PDF, records level 1
            // at the letter and returns 1 at the RLE. Empty text returns 0 at once.
            return 0;
        }
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        v0_2 directionHeuristic = TextDirectionHeuristics.LOCALE_LTR;
        // Null in gives null out; otherwise each call builds a new SpannableStringBuilder.
        if (charSequence == null) {
            return null;
        }
        // The locale heuristic's result picks which fixed heuristic, RTL or LTR, is applied next
        // to the same text.
        boolean isRtl = directionHeuristic.e(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isRtl2 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).e(charSequence.length(), charSequence);
        String str = "";
        String str2 = RLM_STRING;
        String str3 = LRM_STRING;
        boolean z = this.isRtlContext;
        // Leading mark: LRM in a left-to-right context when the second result is true or the entry
        // scan gives 1. RLM in a right-to-left context when that result is false or the entry scan
        // gives -1. Otherwise nothing is added.
        spannableStringBuilder.append(!z && (isRtl2 || getEntryDirectionality(charSequence) == 1) ? str3 : z && (!isRtl2 || getEntryDirectionality(charSequence) == -1) ? str2 : str);
        // When the first result differs from the context flag, the text is wrapped in U+202B or
        // U+202A (8235 or 8234) and closed with U+202C.
        if (isRtl != z) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean isRtl3 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).e(charSequence.length(), charSequence);
        // The trailing mark follows the leading rule but uses getExitDirectionality on the end of
        // the text.
        if (!z && (isRtl3 || getExitDirectionality(charSequence) == 1)) {
            str = str3;
        } else if (z && (!isRtl3 || getExitDirectionality(charSequence) == -1)) {
            str = str2;
        }
        spannableStringBuilder.append((CharSequence) str);
        return spannableStringBuilder;
    }
}
