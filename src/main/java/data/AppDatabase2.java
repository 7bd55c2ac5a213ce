package data;

/**
 * The database that app.context2.ContextHolder and app.dependencies.ScreenDependencies hold; no file
 * reads a member of it or shows what it stores.
 */
public class AppDatabase2 {
}
