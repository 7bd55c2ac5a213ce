/*
 * Key into an option holder's HashMap. Equality and hashing use only the name, so separately
 * created keys with the same name read and write the same entry. get throws through
 * ComponentAdapter, with the name as message, when no value is stored. set with null removes the
 * entry rather than storing null.
 */
package app.markup;

import com.bumptech.glide.h_2;

import java.util.HashMap;

import feedback.ui.ComponentAdapter;

public final class PropKey {
    public final String name;

    public PropKey(String str) {
        this.name = str;
    }

    /**
     * A stored value is returned as is; only an absent key reaches the throw below.
     */
    public final Object get(h_2 holder) {
        Object obj = holder.a.get(this);
        if (obj != null) {
            return obj;
        }
        ComponentAdapter.throwNullPointer(this.name);
        return null;
    }

    public final void set(h_2 holder, Object obj) {
        HashMap hashMap = holder.a;
        if (obj == null) {
            hashMap.remove(this);
        } else {
            hashMap.put(this, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.name.equals(((PropKey) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.s(new StringBuilder("Prop{name='"), this.name, "'}");
    }
}
