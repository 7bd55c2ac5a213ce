package w1;

public final class DataPointAtTime {
    public long a;
    public float b;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime other = (DataPointAtTime) o;
        if (a != other.a) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(b, other.b) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(a) * 31;
        return Float.hashCode(b) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DataPointAtTime(time=").append(a).append(", dataPoint=").append(b).append(')').toString();
    }
}
