/*
 * Supplies a new ReentrantReadWriteLock on every call, so no lock is shared.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

public object LockFactory : () -> ReentrantReadWriteLock {
  override fun invoke(): ReentrantReadWriteLock {
    return ReentrantReadWriteLock()
  }
}
