/*
 * Builds two Snapshot values at construction, each from a fresh SnapshotBuilder filled by one
 * callback of the given dependency. The client config callback fills the first builder and the
 * authenticator callback fills the second.
 */
package org.koin.generated.DefaultKy;

import snapshot.Snapshot;
import snapshot.SnapshotBuilder;

public final class DualSnapshotHolder implements ApiService {
   public final Snapshot firstSnapshot;
   public final Snapshot secondSnapshot;

   public DualSnapshotHolder(ItemDependency config) {
      SnapshotBuilder firstBuilder = new SnapshotBuilder();
      // The cast throws ClassCastException unless the dependency is a TlsClientConfigurer.
      TlsClientConfigurer configurer = (TlsClientConfigurer) config;
      configurer.getClientConfig().invoke(firstBuilder);
      this.firstSnapshot = new Snapshot(firstBuilder);
      SnapshotBuilder secondBuilder = new SnapshotBuilder();
      configurer.getAuthenticator().invoke(secondBuilder);
      this.secondSnapshot = new Snapshot(secondBuilder);
   }
}
