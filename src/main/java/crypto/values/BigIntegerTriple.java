/*
 * Mutable holder of three big integers that are compared and hashed by all three fields; third
 * goes through Objects.equals and Objects.hashCode, but first and second must be non-null on both
 * sides before equals or hashCode runs.
 */
package crypto.values;

import java.math.BigInteger;
import java.util.Objects;

public final class BigIntegerTriple {

    public BigInteger first;
    public BigInteger second;
    // may be null
    public BigInteger third;

    @Override
    public final boolean equals(Object otherObject) {
        if (otherObject instanceof BigIntegerTriple) {
            BigIntegerTriple otherTriple = (BigIntegerTriple) otherObject;
            return Objects.equals(third, otherTriple.third) && otherTriple.second.equals(second) && otherTriple.first.equals(first);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return second.hashCode() ^ first.hashCode() ^ Objects.hashCode(third);
    }

}
