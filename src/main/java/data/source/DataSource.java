package data.source;

import org.koin.core.Koin;

public interface DataSource {

    /**
     * Implementations return the Koin container that backs them.
     */
    Koin getSource();
}
