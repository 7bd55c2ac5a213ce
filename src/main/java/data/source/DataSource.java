package data.source;

import app.di3.ServiceRegistry;

public interface DataSource {

    /**
     * Implementations return the ServiceRegistry that backs them.
     */
    ServiceRegistry getSource();
}
