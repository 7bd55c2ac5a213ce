/*
 * An event that carries a CatalogQuery. Its equality, hash code and string form all come from the
 * query alone, so two events with equal queries compare equal and hash alike.
 */
package app.catalog.actions;

import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

public final class OpenCatalog extends CatalogEvent {

	public final CatalogQuery query;

	public OpenCatalog(CatalogQuery query) {
		this.query = query;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof OpenCatalog) {
				OpenCatalog other = (OpenCatalog) obj;
				// The query must be non-null here and in hashCode, or these calls throw
				// NullPointerException.
				if (this.query.equals(other.query)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return this.query.hashCode();
	}

	@Override
	public String toString() {
		return "OpenCatalog(query=" + this.query + ')';
	}
}
