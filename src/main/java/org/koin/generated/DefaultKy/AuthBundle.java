/*
 * Groups three required collaborators, including an AuthReporter, into one immutable holder; the
 * getClass calls throw on any null argument before a field is assigned.
 */
package org.koin.generated.DefaultKy;

public final class AuthBundle {
    public final DependencyB sdk;
    public final DependencyC theme;
    public final AuthReporter auth;

    public AuthBundle(DependencyB dependencyB, DependencyC dependencyC, AuthReporter reporter) {
        dependencyB.getClass();
        dependencyC.getClass();
        reporter.getClass();
        this.sdk = dependencyB;
        this.theme = dependencyC;
        this.auth = reporter;
    }
}
