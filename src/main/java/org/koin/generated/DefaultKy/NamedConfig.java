/*
 * Abstract base that stores a name; the two-argument constructor ignores its int and delegates to
 * the one-argument constructor.
 */
package org.koin.generated.DefaultKy;

public abstract class NamedConfig {
    public final String name;

    public NamedConfig(String name) {
        this.name = name;
    }

    public NamedConfig(String name, int marker) {
        this(name);
    }
}
