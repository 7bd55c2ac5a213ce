/*
 * Keeps an ApiService; the dialog dependency is null-checked but not stored.
 */
package org.koin.generated.DefaultKy;

public final class ClientHolder {
    public final ApiService client;

    public ClientHolder(ApiService apiService, AppDialogDependency dialogDependency) {
        apiService.getClass();
        dialogDependency.getClass();
        this.client = apiService;
    }
}
