/*
 * Common base type for effects sent by postEffect and received by handleEffect.
 */
package app.sheet;

public abstract class ViewEffect {
}
