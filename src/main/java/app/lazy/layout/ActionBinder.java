/*
 * Suspend-style callback that fills an ActionBuilder with two entries, each wrapping an
 * ActionHandler built from the same screen arguments and coroutine scope. The primary flag picks
 * which pair of keys is set and which handler codes are used, and the call returns Unit.
 */
package app.lazy.layout;

import actions.ActionBuilder;
import actions.ActionEntry;
import actions.ActionKeys;
import actions.ActionTables;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import sections.BannerSection;

public final class ActionBinder implements SuspendFunction2 {
    public final boolean primary;
    public final ScreenArgs args;
    public final CoroutineScope scope;

    public ActionBinder(boolean z, ScreenArgs screenArgs, CoroutineScope coroutineScope) {
        this.primary = z;
        this.args = screenArgs;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object builder) {
        ActionBuilder actionKey = (ActionBuilder) builder;
        // Handler codes follow the key: 0 for primaryStart, 1 for primaryEnd, 2 for secondaryStart
        // and 3 for secondaryEnd. One binder therefore sets only one pair of keys and leaves the
        // other pair as the builder had it.
        if (primary) {
            ActionHandler actionEntry = new ActionHandler(args, scope, 0);
            BannerSection[] reverseResponseEntries = ActionTables.sections;
            actionKey.set(ActionKeys.primaryStart, new ActionEntry(null, actionEntry));
            ActionHandler actionEntry2 = new ActionHandler(args, scope, 1);
            actionKey.set(ActionKeys.primaryEnd, new ActionEntry(null, actionEntry2));
        } else {
            ActionHandler actionEntry = new ActionHandler(args, scope, 2);
            BannerSection[] reverseResponseEntries = ActionTables.sections;
            actionKey.set(ActionKeys.secondaryStart, new ActionEntry(null, actionEntry));
            ActionHandler actionEntry2 = new ActionHandler(args, scope, 3);
            actionKey.set(ActionKeys.secondaryEnd, new ActionEntry(null, actionEntry2));
        }
        return Unit.INSTANCE;
    }
}
