/*
 * Abstract source of display names for field values in a given style and locale. It returns one
 * name by value, or all names as an iterator.
 */
package datetime.format;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ChronoNameProvider {

    /**
     * Holds the single installed provider, which ChronoProviderHolder fills.
     */
    public static final AtomicReference<ChronoNameProvider> PROVIDER_REF =
            new AtomicReference<>();

    public abstract String getDisplayName(
            fs.m_2 field,
            long value,
            ds.c0_2 styleName,
            Locale locale);

    public abstract Iterator getDisplayNames(
            fs.m_2 field,
            ds.c0_2 styleName,
            Locale locale);
}
