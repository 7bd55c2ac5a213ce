/*
 * Contract for a load step that tries to start a fetch and can cancel the fetch it started.
 */
package loader;

public interface DataFetcherGenerator {
    void cancel();

    boolean startNext();
}
