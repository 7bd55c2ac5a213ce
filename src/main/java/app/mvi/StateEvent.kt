package app.mvi

/** A new view state handed to a screen's state handler (app.actions.OrderDetailsEventHandler 0). */
class StateEvent(@JvmField val state: Any?)

/** A one-shot effect handed to a screen's effect handler (app.actions.OrderDetailsEventHandler's other branch). */
class EffectEvent(@JvmField val effect: Any?)
