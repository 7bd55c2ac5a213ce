package analytics.ecommerce

/**
 * The reporter that ecommerce screen tracking hands its events to; [NoopReporter] reports nothing.
 */
interface ProfileLocalSource
