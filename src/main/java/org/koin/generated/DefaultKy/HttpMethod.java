/*
 * Names the two HTTP request methods callers can choose between.
 */
package org.koin.generated.DefaultKy;

public enum HttpMethod {
    GET,
    POST;
}
