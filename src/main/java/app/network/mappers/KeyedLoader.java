/*
 * Contract for loading a value from an HTTP response body, given an integer key.
 */
package app.network.mappers;

import okhttp3.ResponseBody;

public interface KeyedLoader {
    Object load(Integer key, ResponseBody body);
}
