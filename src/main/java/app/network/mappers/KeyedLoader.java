package app.network.mappers;

import downloads.DownloadedFile;

/**
 * Builds an object from a downloaded file body for the given integer key.
 */
public interface KeyedLoader {
    Object load(Integer key, DownloadedFile body);
}
