package analytics.ecommerce;

/**
 * Empty implementation of ProfileLocalSource.
 */
public final class NoopReporter implements ProfileLocalSource {
}
