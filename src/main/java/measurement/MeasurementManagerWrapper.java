/*
 * Obtains the platform MeasurementManager and hands it to MeasurementApi: mode 1 uses
 * getSystemService, and any other mode uses MeasurementManager.get; a null manager fails in
 * requireNonNull.
 */
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import java.util.Objects;

public final class MeasurementManagerWrapper extends MeasurementApi {

    public MeasurementManagerWrapper(Context context, int i) {
        super(i == 1 ? (MeasurementManager) Objects.requireNonNull(context.getSystemService(MeasurementManager.class)) :
                Objects.requireNonNull(MeasurementManager.get(context)));
    }
}
