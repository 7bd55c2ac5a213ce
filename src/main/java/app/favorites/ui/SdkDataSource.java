package app.favorites.ui;

/**
 * Subclasses supply the SdkSession. Nothing is cached at this level.
 */
public abstract class SdkDataSource {
    public abstract SdkSession getSdkData();
}
