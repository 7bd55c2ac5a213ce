package org.koin.generated.DefaultKy;

public final class ServiceWrapper {
    public final ContainerService service;

    /**
     * A null service is rejected at construction, and the final field never changes afterwards.
     */
    public ServiceWrapper(ContainerService service) {
        service.getClass();
        this.service = service;
    }
}
