/*
 * Singleton factory that returns a new ScopeOwner on each call.
 */
package org.koin.generated.DefaultKy

public object InstanceFactory : Function0<ScopeOwner> {
    public override fun invoke(): ScopeOwner = ScopeOwner()
}
