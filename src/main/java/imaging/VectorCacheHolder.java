/*
 * Owns a single PersistentVectorMap, created when the holder is constructed.
 */
package imaging;

import collection.PersistentVectorMap;

public final class VectorCacheHolder {

    public final PersistentVectorMap vectorCache = new PersistentVectorMap();
}
