/*
 * Holds a raw WeakReference in a final field, so the referent can still be garbage collected.
 */
package org.koin.generated.DefaultKy;

import java.lang.ref.WeakReference;

public final class WeakViewRef {
    public final WeakReference reference;

    public WeakViewRef(WeakReference ref) {
        this.reference = ref;
    }
}
