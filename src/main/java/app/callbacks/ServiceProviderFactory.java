/*
 * Builds an UploadFilesViewModel on demand from four suppliers, read in a fixed order: context,
 * schedulers, API client, then file storage. get resolves every supplier again and calls create,
 * so each call returns a new view model rather than a cached one.
 */
package app.callbacks;

import api.ApiClient;

import suppliers.Provider2;

import platform.ContextProvider;

import providers.ActivityRef;

import scheduling.Schedulers;

import storage.FileStorage;

public final class ServiceProviderFactory implements Provider2 {
    
    private final ActivityRef firstSupplier;
	
    private final ActivityRef secondSupplier;
	
    private final ActivityRef thirdSupplier;
	
    private final ActivityRef fourthSupplier;

    public ServiceProviderFactory(ActivityRef firstSupplier, ActivityRef secondSupplier, ActivityRef thirdSupplier, ActivityRef fourthSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
        this.thirdSupplier = thirdSupplier;
        this.fourthSupplier = fourthSupplier;
    }

    /**
     * The argument order must match create's parameters, because get passes the suppliers' values
     * to create by position.
     */
    public static ServiceProviderFactory of(ActivityRef contextRef, ActivityRef schedulersRef, ActivityRef apiClientRef, ActivityRef storageRef) {
        return new ServiceProviderFactory(contextRef, schedulersRef, apiClientRef, storageRef);
    }

    public static UploadFilesViewModel create(ContextProvider sdkContext, Schedulers schedulers, ApiClient apiClient, FileStorage storage) {
        return new UploadFilesViewModel(sdkContext, schedulers, apiClient, storage);
    }

    @Override
    public UploadFilesViewModel get() {
        // Each supplied value is cast to its expected type, so a supplier bound to the wrong type
        // fails here with ClassCastException.
        return create((ContextProvider)firstSupplier.get(),(Schedulers)secondSupplier.get(), (ApiClient)thirdSupplier.get(), (FileStorage)fourthSupplier.get());
    }
}
