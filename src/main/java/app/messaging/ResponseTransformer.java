package app.messaging;

import options.Options;

import resource.Resource;

/**
 * Implementations may return the input itself rather than a new resource.
 */
public interface ResponseTransformer {

  /** Transforms the given resource. */
  Resource transform(Resource input, Options options);

}
