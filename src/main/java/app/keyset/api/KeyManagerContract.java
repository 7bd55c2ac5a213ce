package app.keyset.api;

import app.activity.ActivityRef;

/**
 * Declares no members beyond those of ActivityRef.
 */
public interface KeyManagerContract extends ActivityRef {
}
