/*
 * Weak reference to an r_2 that is enqueued on the given queue when cleared. It keeps the key and
 * the referent's a flag, and resource starts as null.
 */
package loader;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference {
    public final p7.f_2 key;
    public final boolean isCacheable;
    public x_2 resource;

    public ResourceWeakReference(p7.f_2 key, r_2 referent, ReferenceQueue referenceQueue) {
        super(referent, referenceQueue);
        k8.f_2.c(key, "Argument must not be null");
        this.key = key;
        this.isCacheable = referent.a;
        this.resource = null;
    }
}
