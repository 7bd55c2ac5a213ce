/*
 * Stateless effect that asks for the cancel-order dialog, shared through INSTANCE.
 */
package app.actions;

public final class ShowCancelOrderDialog extends OrderAction {
	public static final ShowCancelOrderDialog INSTANCE = new ShowCancelOrderDialog();

	@Override
	public boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof ShowCancelOrderDialog)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value is consistent with equals, which treats every instance of this type as
		// equal.
		return 986162747;
	}

	@Override
	public String toString() {
		return "ShowCancelOrderDialog";
	}
}
