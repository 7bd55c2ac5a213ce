/*
 * Provider that offers no keys: i rejects every key and u throws IllegalStateException.
 */
package app.modifier;

import animation.ScanStateHolder;

public final class DefaultModifierLocalProvider extends android.support.v4.media.session.a_2 {
	public static final DefaultModifierLocalProvider INSTANCE;

	static {
		INSTANCE = new DefaultModifierLocalProvider();
	}

	@Override
	public final boolean i(ScanStateHolder key) {
		// Returning false means readLocal never calls u on this provider.
		return false;
	}

	@Override
	public final Object u(ScanStateHolder key) {
		throw new IllegalStateException("");
	}
}
