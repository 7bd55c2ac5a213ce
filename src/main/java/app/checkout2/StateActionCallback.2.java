package app.checkout2;

/**
 * The rest of StateActionCallback: the branch of the kinds other than 0 and 1, which sends an action
 * that no file holds (named HomeFragmentBinding here). Nothing in the build creates those kinds.
 */
final class StateActionCallbackRest {
    static Object invokeOther(kotlin.jvm.functions.Function1 handler) {
        handler.invoke(HomeFragmentBinding.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
