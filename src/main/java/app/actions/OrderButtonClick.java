/*
 * View action recording which order button was pressed; equality, hash and text come only from the
 * button type.
 */
package app.actions;

public final class OrderButtonClick extends OrderButtonEvent {
	public final OrderButtonType buttonType;

	public OrderButtonClick(final OrderButtonType orderButtonType) {
		this.buttonType = orderButtonType;
	}

	@Override
	public boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof OrderButtonClick)) {
				return false;
			}

			OrderButtonClick click = (OrderButtonClick) other;
			// Enum constants are singletons, so comparing references is enough here.
			if (buttonType != click.buttonType) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal clicks share a type and therefore a hash.
		return buttonType.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("OrderButtonClick(buttonType=");
		builder.append(buttonType);
		builder.append(')');
		return builder.toString();
	}
}
