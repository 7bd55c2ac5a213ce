/*
 * Shared contract here: each mapper converts one response object into a model object.
 */
package app.network.mappers;

public interface ResponseMapper {
    Object toModel(Object response);
}
