/*
 * Implements CompressionProvider by holding one SmsRetrieverDependency, fixed when the object is
 * constructed.
 */
package org.koin.generated.DefaultKy;

public final class DelegatingEmitter implements CompressionProvider {
    
    public final SmsRetrieverDependency delegate;
    
    public DelegatingEmitter(SmsRetrieverDependency delegate) {
        super();
        this.delegate = delegate;
    }
}
