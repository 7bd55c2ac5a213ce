/*
 * Measure policy whose measure always throws IllegalStateException. The constructor's message is
 * only passed on to the base policy.
 */
package app.layout;

import java.util.List;

import app.measure.MeasureResult;
import app.measure.MeasureScope;

public final class UnmeasuredPolicy extends BaseMeasurePolicy {
    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }

    public UnmeasuredPolicy(String msg) {
        super(msg);
    }
}
