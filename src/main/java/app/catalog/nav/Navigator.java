package app.catalog.nav;

import app.navigation.AuthCallback;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

/**
 * AuthCallback and opening the catalog on a query (CatalogNavigator; app.navigation.DeepLinkHandler calls it).
 */
public interface Navigator extends AuthCallback {
    void openCatalog(CatalogQuery query);
}
