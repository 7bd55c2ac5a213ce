/*
 * Converts a resource either by returning it unchanged (mode 0, also available as IDENTITY) or by
 * pulling the backing byte buffer out of a pooled drawable and returning its bytes as a new byte
 * resource. The mode is fixed at construction and picks the branch on each transform call.
 */
package app.messaging;

import arrays.ArraySlice;
import bufferpool.BufferCache;
import buffers.BufferDrawable;
import buffers.PooledBuffer;
import bytes.ByteResource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.Options;

import resource.Resource;

/**
 * A {@link ResponseTransformer} that either passes the input {@link Resource} through untouched
 * or copies the bytes of its buffer into a new byte resource.
 */
public final class BufferResponseMapper implements ResponseTransformer {
  
  public static final BufferResponseMapper IDENTITY = new BufferResponseMapper(0);
  
  /**
   * Zero selects pass-through; any other value selects the byte copy.
   */
  public final int mode;
  
  public BufferResponseMapper(int mode) {
    this.mode = mode;
  }
  
  @Override
  public final Resource transform(Resource resource, Options options) 
  {
    switch (mode)
    {
      case 0:
        return resource;

      default:
        // The casts require the resource to hold a BufferDrawable whose state source is a
        // PooledBuffer; any other content throws ClassCastException.
        PooledBuffer pooledBuffer = (PooledBuffer) ((BufferDrawable) resource.get()).state.source;
        ByteBuffer byteBufferReadOnly = pooledBuffer.decoder.data.asReadOnlyBuffer();
        AtomicReference cache = BufferCache.cache;

        ArraySlice slice;
        if (!byteBufferReadOnly.isReadOnly() && byteBufferReadOnly.hasArray()) {
          slice = new ArraySlice(byteBufferReadOnly.array(), byteBufferReadOnly.arrayOffset(), byteBufferReadOnly.limit());
        } else {
          slice = null;
        }

        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == slice.array.length) {
          bytes = byteBufferReadOnly.array();
        } else {
          // Reads from index 0 up to the limit whatever the buffer's current position, so a buffer
          // with limit 5 gives a 5-byte array.
          ByteBuffer copy = byteBufferReadOnly.asReadOnlyBuffer();
          bytes = new byte[copy.limit()];
          ((Buffer) copy).position(0);
          copy.get(bytes);
        }
        return new ByteResource(bytes);

    }
  }
}
