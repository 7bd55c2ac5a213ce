/*
 * Function whose mode selects one test against a stored collection; the outcome is returned as a
 * Boolean.
 */
package app.dispatch;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
	public final int mode;
	public final Collection elements;

	public CollectionFilter(int mode, Collection elements) {
		this.mode = mode;
		this.elements = elements;
	}

	@Override
	public final Object invoke(Object arg) {
		boolean isRemoved;
		switch (this.mode) {
			case 0:
				// retainAll removes list items not in elements and reports true only if the list
				// changed.
				isRemoved = ((List)arg).retainAll(this.elements);
				break;
			case 1:
				// Any other mode asks whether the argument itself is one of the elements.
				isRemoved = this.elements.contains(arg);
				break;
			default:
				isRemoved = this.elements.contains(arg);
				break;
		}

		return Boolean.valueOf(isRemoved);
	}
}
