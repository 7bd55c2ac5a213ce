/*
 * Singleton factory that builds a new ReentrantReadWriteLock on every call.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

object ReadWriteLockProvider : Function0<ReadWriteLock> {
    override fun invoke() = ReentrantReadWriteLock()
}
