package org.koin.generated.DefaultKy;

public final class ServiceWrapper {
    public final ClientHolder client;

    /**
     * A null clientHolder throws NullPointerException at construction.
     */
    public ServiceWrapper(ClientHolder clientHolder) {
        clientHolder.getClass();
        this.client = clientHolder;
    }
}
