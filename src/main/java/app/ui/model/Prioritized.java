package app.ui.model;

/**
 * Base for home-screen items that report a fixed integer priority.
 */
public abstract class Prioritized {

    public abstract int getPriority();
}
