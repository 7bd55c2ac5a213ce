/*
 * Function that inserts a stored collection into the list it receives, at a stored index.
 */
package app.dispatch;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionAppender implements Function1 {
	public final int index;
	public final Collection elements;

	public CollectionAppender(int index, Collection elements) {
		this.index = index;
		this.elements = elements;
	}

	@Override
	public final Object invoke(Object arg) {
		Collection elements = this.elements;
		// The boxed List.addAll result is returned. For example, index 1 and elements [x] turn
		// list [a, b] into [a, x, b] and yield true.
		return ((List)arg).addAll(this.index, elements);
	}
}
