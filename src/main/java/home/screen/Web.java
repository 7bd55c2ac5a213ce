/*
 * Profile event carrying a url string, compared by value and printed via LogMessages.concat3.
 */
package home.screen;

import app.navigation3.LogMessages;

public final class Web extends ProfileEvent {
    public final String url;

    public Web(
            String url
    ) {
        // url is stored unchecked; equals and hashCode dereference it, so a null url makes them
        // throw.
        this.url = url;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        return this == obj
                || obj instanceof Web
                && url.equals(((Web) obj).url);
    }

    @Override
    public final int hashCode(
    ) {
        return url.hashCode();
    }

    @Override
    public final String toString(
    ) {
        return LogMessages.concat3("Web(url=", url, ")");
    }
}
