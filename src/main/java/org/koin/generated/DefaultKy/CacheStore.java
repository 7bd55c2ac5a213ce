/*
 * Holds a data source and a page renderer, plus the shared TempPdfFileFactory instance; cacheFile
 * starts null and is the only mutable field.
 */
package org.koin.generated.DefaultKy;

import java.io.File;

public final class CacheStore implements Cacheable {
    public final HttpClientWrapper reader;
    public final PdfPageRenderer writer;
    public final TempPdfFileFactory policy;
    public File cacheFile;

    public CacheStore(HttpClientWrapper dataSource, PdfPageRenderer storage) {
        dataSource.getClass();
        storage.getClass();
        this.reader = dataSource;
        this.writer = storage;
        this.policy = TempPdfFileFactory.instance;
    }
}
