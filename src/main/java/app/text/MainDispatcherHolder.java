/*
 * Reads Dispatchers.getMain() once at class initialisation and shares that dispatcher through one
 * static field.
 */
package app.text;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcherHolder {

    public static final MainCoroutineDispatcher MainDispatcherHolder2 = Dispatchers.getMain();
}
