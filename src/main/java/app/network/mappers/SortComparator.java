/*
 * Orders three kinds of objects, chosen by the kind passed at construction. Kind 0 compares
 * LabelResponse priorities with Kotlin's compareValues, which puts null before non-null. Kind 1
 * ranks each Transform 0 or 1 by whether any condition in any of its scenarios has a null source
 * field, so transforms without such a condition come first. Any other kind orders Views by their
 * top edge. The comparator is raw, so an element of the wrong type throws ClassCastException.
 */
package app.network.mappers;

import android.view.View;

import feedback.shared.sdk.api.network.entities.Transform;
import feedback.shared.sdk.api.network.entities.TransformCondition;
import feedback.shared.sdk.api.network.entities.TransformScenario;

import java.util.Comparator;

import ru.zenvenix.data.network.response.common.LabelResponse;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 0) {
            return ComparisonsKt.compareValues(((LabelResponse) first).getPriority(), ((LabelResponse) second).getPriority());
        } else if (kind == 1) {
            // Transforms with a condition lacking a source field are ordered after the others
            TransformScenario[] scenarios = ((Transform) first).getScenarios();
            int length = scenarios.length;
            int secondScenarioIndex = 0;
            int firstScenarioIndex = 0;
            int firstFound;
            // The labeled loop stops at the first condition found with a null field. firstFound
            // becomes 0 only after every scenario has been scanned without a match.
            firstScan:
            while (true) {
                if (firstScenarioIndex >= length) {
                    firstFound = 0;
                    break;
                }
                TransformCondition[] conditions = scenarios[firstScenarioIndex].getConditions();
                int conditionCount = conditions.length;
                int conditionIndex = 0;
                while (true) {
                    if (conditionIndex >= conditionCount) {
                        firstScenarioIndex++;
                        break;
                    } else if (conditions[conditionIndex].getFrom().getField() == null) {
                        firstFound = 1;
                        break firstScan;
                    } else {
                        conditionIndex++;
                    }
                }
            }
            Integer firstHasNullField = Integer.valueOf(firstFound);
            TransformScenario[] scenarios2 = ((Transform) second).getScenarios();
            int length3 = scenarios2.length;
            int secondHasNullField = 0;
            secondScan:
            while (true) {
                if (secondScenarioIndex >= length3) {
                    break;
                }
                TransformCondition[] conditions2 = scenarios2[secondScenarioIndex].getConditions();
                int conditionCount2 = conditions2.length;
                int conditionIndex2 = 0;
                while (true) {
                    if (conditionIndex2 >= conditionCount2) {
                        secondScenarioIndex++;
                        break;
                    } else if (conditions2[conditionIndex2].getFrom().getField() == null) {
                        secondHasNullField = 1;
                        break secondScan;
                    } else {
                        conditionIndex2++;
                    }
                }
            }
            // If the first transform has a null field and the second has none, compareValues(1, 0)
            // is positive and the first sorts after the second. Equal flags return 0.
            return ComparisonsKt.compareValues(firstHasNullField, Integer.valueOf(secondHasNullField));
        } else {
            // Subtracting the tops sorts Views from top to bottom; a top of 120 against a top of
            // 40 gives 80, so the lower View comes after the other.
            return ((View) first).getTop() - ((View) second).getTop();
        }
    }
}
