/*
 * Receives either the data produced by a fetch or its failure, with the source key, fetcher and
 * data source.
 */
package loader;

public interface FetcherCallback {
    void onDataFetcherReady(p7.f_2 sourceKey, Object data, com.bumptech.glide.load.data.d_2 fetcher, p7.a_2 dataSource, p7.f_2 attemptedKey);

    void onDataFetcherFailed(p7.f_2 sourceKey, Exception exception, com.bumptech.glide.load.data.d_2 fetcher, p7.a_2 dataSource);
}
