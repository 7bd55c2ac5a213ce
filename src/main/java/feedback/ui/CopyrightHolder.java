package feedback.ui;

import feedback.shared.sdk.api.network.entities.Copyright;

public final class CopyrightHolder {

	/**
	 * Mutable, and null until something assigns it.
	 */
	public Copyright copyright;

}
