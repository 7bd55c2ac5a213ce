/*
 * Holds one shared DefaultObjectProvider, created once during class initialization.
 */
package chat.model;

import app.di.DefaultObjectProvider;

public abstract class Defaults {

    public static final DefaultObjectProvider DEFAULT_INSTANCE = new DefaultObjectProvider();
}
