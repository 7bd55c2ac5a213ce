// Stand-in for Firebase Installations' registrar (firebase is not served): only the member the project calls.
// The installations component is a plain local installation id; nothing is registered with a server.
package com.google.firebase.installations;

import containers.ComponentLookup;

import java.util.UUID;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(ComponentLookup lookup) {
        return UUID.randomUUID().toString();
    }
}
