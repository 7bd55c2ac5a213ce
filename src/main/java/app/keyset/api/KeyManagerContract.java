/*
 * Marker interface that adds no members to ActivityRef.
 */
package app.keyset.api;

import providers.ActivityRef;

public interface KeyManagerContract extends ActivityRef {
}
