/*
 * Singleton factory function that returns a new ReentrantReadWriteLock on every call.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

object ReadWriteLockFactory : () -> ReentrantReadWriteLock {
    override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
