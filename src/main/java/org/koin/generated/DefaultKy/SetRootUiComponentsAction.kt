package org.koin.generated.DefaultKy

// UiRamStorageImpl was a second copy of the UI storage (getDataLiveComponent, setRootUIComponents);
// its members now stand in UiRamStorage, the class its callers hold.
internal typealias UiRamStorageImpl = UiRamStorage
