package app.core;

// Kept out: the rest of LayerBuilder, its header-list (register, toArrayValue) and type-lookup
// (findFor, findAssignable) members, whose classes (HeaderChecks, HeaderList, TypeEntry,
// TypeHandler, Conversion) are not in the tree. Moved here unchanged from LayerBuilder.java.

import java.util.ArrayList;
import java.util.Iterator;

import conversion.Conversion;
import handlers.TypeHandler;
import headers.HeaderChecks;
import http.HeaderList;
import registry.TypeEntry;

final class LayerBuilder2 {
    public final ArrayList layers = new ArrayList();

    /**
     * The name and value are null-checked and validated before the pair is appended.
     */
    public final void register(String str, String str2) {
        str.getClass();
        str2.getClass();
        HeaderChecks.checkName(str);
        HeaderChecks.checkValue(str2, str);
        HeaderChecks.addPair(this, str, str2);
    }

    /**
     * Every element must be a String, otherwise toArray throws ArrayStoreException.
     */
    public final HeaderList toArrayValue() {
        Object obj = HeaderList.Companion;
        ArrayList arrayList = this.layers;
        return new HeaderList((String[]) arrayList.toArray(new String[0]));
    }

    /**
     * The first assignable entry in insertion order wins, so more specific types must be added
     * earlier. Returns null when no entry matches.
     */
    public final synchronized TypeHandler findFor(Class<?> cls) {
        int size = this.layers.size();
        for (int i = 0; i < size; i++) {
            TypeEntry entry = (TypeEntry) this.layers.get(i);
            if (entry.type.isAssignableFrom(cls)) {
                return entry.target;
            }
        }
        return null;
    }

    /**
     * When cls already fits cls2, only cls2 is returned and the conversions are not consulted.
     * Otherwise the result holds distinct target classes in list order.
     */
    public final synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = this.layers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Conversion conversion = (Conversion) it.next();
                if (conversion.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(conversion.toClass)) {
                    Class cls3 = conversion.toClass;
                    if (!arrayList.contains(cls3)) {
                        arrayList.add(cls3);
                    }
                }
            }
        }
        return arrayList;
    }

}
