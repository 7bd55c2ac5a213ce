/*
 * Binds a MediaRepository and a key once, then turns one of five static MediaRepository calls into
 * a one-argument function. The argument is cast to whatever type the chosen call expects, so a
 * mismatch throws ClassCastException.
 */
package app.chat;

import app.state2.StateObserverListener;
import functions.SuspendFunction2;
import java.util.Map;

// Forwards the argument, together with the repository and key, to the repository call selected by kind.
public final class RepositoryCall implements SuspendFunction2 {
   /**
    * 0 takes a progress listener, 1 takes an unavailable flag, 2 takes a Media, 3 takes an error
    * String, and any other value takes a header Map.
    */
   public final int kind;
   public final MediaRepository repository;
   public final String key;

   public RepositoryCall(MediaRepository repository, String key, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      Object result = null;
      MediaRepository repository;
      String key;
      switch(this.kind) {
      case 0:
         repository = this.repository;
         key = this.key;
         StateObserverListener listener = (StateObserverListener)value;
         result = MediaRepository.bindProgress(repository, key, listener);
         break;
      case 1:
         // The Boolean is unboxed, so a null argument throws NullPointerException.
         result = MediaRepository.markUnavailable(this.repository, this.key, ((Boolean)value).booleanValue());
         break;
      case 2:
         repository = this.repository;
         key = this.key;
         Media media = (Media)value;
         result = MediaRepository.storeMedia(repository, key, media);
         break;
      case 3:
         result = MediaRepository.storeError(this.repository, this.key, (String)value);
         break;
      default:
         // Any kind outside 0 to 3 lands here, so kind 7 or -1 also treats the value as a Map.
         result = MediaRepository.mediaFromHeaders(this.repository, this.key, (Map)value);
      }

      return result;
   }
}
