/*
 * Implements ValidatorProvider, holding only the ContextProvider3 passed to its constructor.
 */
package org.koin.generated.DefaultKy;

public final class ForwardingListener implements ValidatorProvider {
   public final ContextProvider3 delegate;

   public ForwardingListener(ContextProvider3 delegate) {
      this.delegate = delegate;
   }
}
