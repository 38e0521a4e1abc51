/*
 * Declares the Binder callback through which invalidated table names are delivered, plus the
 * client-side proxy that sends them over IPC.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC Callback interface for MultiInstanceInvalidationService.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public static final int NO_RESULT = 0;

        /**
         * Client side of the callback: it wraps the remote IBinder and marshals each call into a
         * Parcel.
         */
        public static final class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    // The receiving side checks this token with enforceInterface, so it must match
                    // that side's descriptor exactly.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, which is
                    // why no reply Parcel is passed.
                    if (!this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)) {
                        int result = Stub.NO_RESULT;
                    }
                } finally {
                    // Returns the Parcel to its pool after the transaction, including when
                    // transact throws RemoteException.
                    data.recycle();
                }
            }
        }
    }
}
