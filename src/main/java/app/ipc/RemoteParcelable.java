/*
 * Parcelable that carries a binder rather than data. Writing it creates, once, a callback stub
 * bound to this object and writes that stub's binder. onCallback is an empty hook that subclasses
 * can override to receive a code and a Bundle.
 */
package app.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

public class RemoteParcelable implements Parcelable {
   public static final Parcelable.Creator<RemoteParcelable> CREATOR = new ParcelableCreator(21);
   public RemoteCallback callback;

   @Override
   public final int describeContents() {
      return 0;
   }

   public void onCallback(int code, Bundle data) {
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The lock makes concurrent writes share one stub instead of each creating its own.
      synchronized (this) {
         // The binder is created lazily on first write
         if (this.callback == null) {
            this.callback = new RemoteCallbackStub(this);
         }
         parcel.writeStrongBinder(this.callback.asBinder());
      }
   }
}
