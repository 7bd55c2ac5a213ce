/*
 * Wraps one AppConfig reference, fixed at construction in a public final field.
 */
package org.koin.generated.DefaultKy;

public final class DependencyHolder {
    public final AppConfig dependency;

    public DependencyHolder(AppConfig dependency) {
        super();
        this.dependency = dependency;
    }
}
