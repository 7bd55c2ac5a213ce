package chat.core;

import suppliers.Provider2;
import providers.ActivityRef;
import scheduling.Schedulers;
import storage.FileStorage;

public final class ServiceProvider implements Provider2 {

    private final ActivityRef schedulersProvider;
    private final ActivityRef fileStorageProvider;
    private final ActivityRef chatStorageProvider;

    public ServiceProvider(ActivityRef schedulersRef, ActivityRef fileStorageRef, ActivityRef chatStorageRef) {
        this.schedulersProvider = schedulersRef;
        this.fileStorageProvider = fileStorageRef;
        this.chatStorageProvider = chatStorageRef;
    }

    @Override
    public ChatService get() {
        // Every call builds a fresh ChatService, and nothing is cached. Arguments follow
        // constructor position: the first ref must supply
        // Schedulers, the second FileStorage and the third ChatStorage. Otherwise the cast fails.
        return newService((Schedulers) schedulersProvider.get(), (FileStorage) fileStorageProvider.get(), (data.ChatStorage) chatStorageProvider.get());
    }
    
    /**
     * Creates a new instance of ServiceProvider
     * @param schedulersRef provider of the schedulers
     * @param fileStorageRef provider of the file storage
     * @param chatStorageRef provider of the chat storage
     * @return New ServiceProvider instance
     */
    public static ServiceProvider create(ActivityRef schedulersRef, ActivityRef fileStorageRef, ActivityRef chatStorageRef) {
        return new ServiceProvider(schedulersRef, fileStorageRef, chatStorageRef);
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
