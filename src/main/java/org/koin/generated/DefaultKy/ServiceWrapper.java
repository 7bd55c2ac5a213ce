/*
 * Wraps either a ClientHolder or a ContainerService. Each constructor null-checks its argument and
 * sets the other field to null, so exactly one field is non-null per instance.
 */
package org.koin.generated.DefaultKy;

public final class ServiceWrapper {
    public final ClientHolder client;
    public final ContainerService service;

    public ServiceWrapper(ClientHolder clientHolder) {
        clientHolder.getClass();
        this.client = clientHolder;
        this.service = null;
    }

    public ServiceWrapper(ContainerService service) {
        service.getClass();
        this.service = service;
        this.client = null;
    }
}
