/*
 * Intermediate instant base that makes toString final, always printing the ISO formatter output.
 */
package instant;

import format.DateFormats;

public abstract class BaseInstant extends AbstractInstant {
    public BaseInstant() {
        super(0);
    }

    @Override
    public final String toString() {
        return DateFormats.isoFormatter.print(this);
    }

    public BaseInstant(int i) {
        super(0);
    }
}
