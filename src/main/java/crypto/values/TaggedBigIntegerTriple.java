/*
 * Three big integers with an IndexedBytes tag, all kept in final fields; equality and hash read
 * only the integers, so all three must be non-null on both sides.
 */
package crypto.values;

import java.math.BigInteger;

public final class TaggedBigIntegerTriple {
    public final IndexedBytes tag;
    public final BigInteger first;
    public final BigInteger second;
    public final BigInteger third;

    public TaggedBigIntegerTriple(BigInteger first, BigInteger second, BigInteger third, IndexedBytes tag) {
        super();
        this.third = third;
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if(otherObject instanceof TaggedBigIntegerTriple) {
            TaggedBigIntegerTriple otherTriple = (TaggedBigIntegerTriple)otherObject;
            // The tag is left out here just as in hashCode, so triples that differ only in their
            // tag are equal and hash alike.
            return otherTriple.first.equals(this.first) && otherTriple.second.equals(this.second) && otherTriple.third.equals(this.third);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() ^ this.second.hashCode() ^ this.third.hashCode();
    }
}
