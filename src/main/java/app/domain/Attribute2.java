/*
 * A value object of three strings: code, name and value. Equality and hash use all three, and
 * toString prints them.
 */
package app.domain;

import logging.DebugLog;

import util.CommonUtils;

public final class Attribute2 {

    public final String code;
    public final String name;
    public final String value;

    public Attribute2(String code, String name, String value) {
        this.code = code;
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Attribute2) {
                Attribute2 obj = (Attribute2) other;
                // Every field is dereferenced, so a null code, name or value throws
                // NullPointerException here and in hashCode.
                return this.code.equals(obj.code) && this.name.equals(obj.name) && this.value.equals(obj.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds code and name through CommonUtils.combineHash and then adds value's hash,
        // so objects that are equal share a hash.
        int result = CommonUtils.combineHash(this.code.hashCode() * 31, 31, this.name);
        return this.value.hashCode() + result;
    }

    @Override
    public final String toString() {
        return DebugLog.concat("Attribute(code=", this.code, ", name=", this.name, ", value=", this.value, ")");
    }

}
