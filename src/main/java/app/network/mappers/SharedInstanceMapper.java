/*
 * Casts the input to Unit and returns the shared Unit instance.
 */
package app.network.mappers;

import kotlin.Unit;

public final class SharedInstanceMapper implements ResponseMapper {
    @Override
    public Object toModel(Object data) {
        Unit unit = (Unit) data;
        return Unit.INSTANCE;
    }
}
