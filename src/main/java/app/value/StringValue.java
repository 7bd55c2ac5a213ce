/*
 * ValueSource that wraps one string. Equality, hashing and toString all go to that string, so two
 * instances with equal text are equal.
 */
package app.value;

public final class StringValue implements ValueSource {

    public final String value;

    /**
     * value should be non-null: equals and hashCode call methods on it and would throw
     * NullPointerException.
     */
    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringValue) {
            StringValue other = (StringValue) obj;
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
