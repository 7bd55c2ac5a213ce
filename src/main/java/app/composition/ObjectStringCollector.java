/*
 * StringCollector whose constructor always passes kind 0, taking the default branch.
 */
package app.composition;

public final class ObjectStringCollector extends StringCollector {
    public ObjectStringCollector(Object obj) {
        super(0);
    }
}
