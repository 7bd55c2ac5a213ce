/*
 * Declares the single operation that maps one resource to another under options.
 */
package app.messaging;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResponseTransformer {

  /** Transforms the given resource. */
  Resource transform(Resource input, Options options);

}
