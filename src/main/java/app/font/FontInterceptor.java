package app.font;

public interface FontInterceptor {
    /**
     * This initializer runs initialize() once, when the interface itself is initialized.
     */
    boolean initialized = initialize();

    // Touches FontInitializer so that its static state is set up together with this interface.
    static boolean initialize() {
        FontInitializer fontInitializer = FontInitializer.INSTANCE;
        return true;
    }
}
