/*
 * Immutable view state of the About screen, holding only the version text to show, with equality
 * and hashing based on appVersion alone.
 */
package about;

import app.sheet.ViewState;

public final class AboutState extends ViewState {

    public final String appVersion;

    public AboutState(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if ((o instanceof AboutState)) {
                AboutState state = (AboutState) o;
                if (appVersion.equals(state.appVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash adds a constant zero, so equal versions always hash alike; a null appVersion
        // makes both this and equals throw.
        int result = appVersion.hashCode() * 31;
        return Integer.hashCode(0) + result;
    }

    @Override
    public String toString() {
        // estimateStars=0 is fixed text and is not stored in any field.
        return "State(appVersion=" + appVersion + ", estimateStars=0)";
    }
}
