/*
 * Order action carrying one LatLong; equality, hash and text all come from that coordinate value
 * alone.
 */
package app.actions;

import ru.zenvenix.utils.location.LatLong;

public final class Navigator extends OrderAction {
	/**
	 * Compared with equals rather than identity, so two navigators built from equal coordinates
	 * match.
	 */
	public final LatLong latLong;

	public Navigator(final LatLong latLong) {
		this.latLong = latLong;
	}

	@Override
	public boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof Navigator)) {
				return false;
			}

			Navigator navigator = (Navigator) other;
			if (!latLong.equals(navigator.latLong)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return latLong.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("Navigator(latLong=");
		builder.append(latLong);
		builder.append(')');
		return builder.toString();
	}
}
