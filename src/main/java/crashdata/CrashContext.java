package crashdata;

/** The crash context that app.crash.CrashConfigHolder holds; no file reads a member of it. */
public class CrashContext {
}
