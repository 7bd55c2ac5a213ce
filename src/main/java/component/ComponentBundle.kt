package component

/**
 * The components a form field item is built from: the SDK's app component (injection.AppComponent2), the
 * form's module config (app.layout.ModuleConfig: its theme) and the parent bundle, whose
 * [catalogFuncProvider] (a providers.ActivityRef) hands out the listener of the fields' changes.
 */
class ComponentBundle(
    @JvmField val appComponent: Any?,
    @JvmField val moduleConfig: Any?,
    @JvmField val parent: Any?,
    @JvmField val catalogFuncProvider: Any?,
)
