/*
 * View state holding a URL. Equality, hashing and the printed form use only that string, so url
 * must be non-null for hashCode and equals.
 */
package app.state3;

import androidx.annotation.NonNull;

import app.navigation3.LogMessages;

import app.sheet.ViewState;

public final class UrlState extends ViewState {

    public final String url;

    public UrlState(final String url) {
        super();
        this.url = url;
    }

    @NonNull
    @Override
    public final String toString() {
        return "State(url=" + this.url + ")";
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final boolean equals(final Object object) {
        if (this != object) {
            if (!(object instanceof UrlState)) {
                return false;
            } else {
                UrlState state = (UrlState) object;
                if (!this.url.equals(state.url)) {
                    return false;
                }
            }
        }
        return true;
    }
}
