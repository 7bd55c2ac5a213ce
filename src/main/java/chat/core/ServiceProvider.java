package chat.core;

import suppliers.Provider2;
import providers.ActivityRef;
import scheduling.Schedulers;
import storage.FileStorage;

public final class ServiceProvider implements Provider2 {

    private final ActivityRef clientProvider;
    private final ActivityRef configProvider;
    private final ActivityRef storageProvider;

    public ServiceProvider(ActivityRef activityRef, ActivityRef activityRef2, ActivityRef activityRef3) {
        this.clientProvider = activityRef;
        this.configProvider = activityRef2;
        this.storageProvider = activityRef3;
    }

    @Override
    public ChatService get() {
        // Every call builds a fresh ChatService, and nothing is cached. Arguments follow
        // constructor position, whatever the field names suggest: the first ref must supply
        // Schedulers, the second FileStorage and the third ChatStorage. Otherwise the cast fails.
        return newService((Schedulers) clientProvider.get(), (FileStorage) configProvider.get(), (data.ChatStorage) storageProvider.get());
    }
    
    /**
     * Creates a new instance of ServiceProvider
     * @param activityRef provider of the schedulers
     * @param activityRef2 provider of the file storage
     * @param activityRef3 provider of the chat storage
     * @return New ServiceProvider instance
     */
    public static ServiceProvider create(ActivityRef activityRef, ActivityRef activityRef2, ActivityRef activityRef3) {
        return new ServiceProvider(activityRef, activityRef2, activityRef3);
    }

    /**
     * Creates a new ChatService instance
     * @param schedulers The schedulers to use
     * @param fileStorage The file storage
     * @param storage The chat storage
     * @return A new ChatService instance
     */
    public static ChatService newService(Schedulers schedulers, FileStorage fileStorage, data.ChatStorage storage) {
        return new ChatService(schedulers, fileStorage, storage);
    }
}
