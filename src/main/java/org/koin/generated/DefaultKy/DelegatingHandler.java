/*
 * Implements DependencyC2 by holding one HttpClientWrapper, fixed when the object is constructed.
 */
package org.koin.generated.DefaultKy;

public final class DelegatingHandler implements DependencyC2 {
    
    public final HttpClientWrapper delegate;
    
    public DelegatingHandler(HttpClientWrapper delegate) {
        super();
        this.delegate = delegate;
    }
}
