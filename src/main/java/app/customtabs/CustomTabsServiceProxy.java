/*
 * Client-side Binder proxy for the Custom Tabs service. Each call writes the interface token and
 * its argument to a Parcel, sends the Parcel through remote.transact with a fixed code, and reads
 * back a boolean. remote must be set before either method is called.
 */
package app.customtabs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tabs.ActivityHelper;

public final class CustomTabsServiceProxy implements TabsService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean newSession(ActivityHelper activityHelper) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        boolean z = false;
        try {
            obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            obtain.writeStrongInterface(activityHelper);
            // Flag 0 makes this a blocking two-way call, so the reply parcel holds the result once
            // transact returns.
            this.remote.transact(3, obtain, obtain2, 0);
            // Rethrows any exception the service wrote into the reply before its result.
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        boolean z = false;
        try {
            obtain.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            obtain.writeLong(0);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
