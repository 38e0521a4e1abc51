/*
 * Receives the service's Binder transactions and decodes each argument Parcel by transaction code.
 * Register and unregister calls turn the incoming binder into a callback, using the local object
 * when it lives in the same process and a proxy otherwise. The work is then handed to the
 * MultiInstanceInvalidationService$b subclass, which is what this class always casts itself to.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

/**
 * IPC stub for multi-instance invalidation.
 */
public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface {
    /**
     * Checked against every incoming Parcel and returned for INTERFACE_TRANSACTION, so callers
     * must write this exact token.
     */
    private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";
    /**
     * Callers must use this same numbering, starting at FIRST_CALL_TRANSACTION, or requests reach
     * the wrong case.
     */
    private static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
    private static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final int TRANSACTION_broadcastInvalidation = IBinder.FIRST_CALL_TRANSACTION + 2;


    public MultiInstanceInvalidationServiceStub() {
        // Registers this object under the descriptor, so queryLocalInterface on it within the same
        // process returns it directly.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Retrieve the global Binder object associated with this Binder.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Dispatches incoming transactions to the service.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IMultiInstanceInvalidationCallback iMultiInstanceInvalidationCallback;
        switch (code) {
            case TRANSACTION_registerCallback:
                // enforceInterface throws SecurityException when the caller's interface token
                // differs from the descriptor.
                data.enforceInterface(DESCRIPTOR);
                IBinder callback = data.readStrongBinder();
                if (callback == null) {
                    iMultiInstanceInvalidationCallback = null;
                } else {
                    // A callback in the same process is used as is, while a remote one is wrapped
                    // in a Proxy that forwards calls over Binder.
                    IInterface anInterface = callback.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (anInterface != null && anInterface instanceof IMultiInstanceInvalidationCallback) {
                        iMultiInstanceInvalidationCallback = (IMultiInstanceInvalidationCallback) anInterface;
                    } else {
                        iMultiInstanceInvalidationCallback = new IMultiInstanceInvalidationCallback.Stub.Proxy(callback);
                    }
                }

                // Arguments must be read in the order the caller wrote them: the binder first,
                // then this string.
                String s = data.readString();
                // The int that G returns is sent back after writeNoException, in that order, so
                // the caller reads the exception status before the value.
                int i = ((MultiInstanceInvalidationService$b) this).G(iMultiInstanceInvalidationCallback, s);
                reply.writeNoException();
                reply.writeInt(i);
                return true;
            case TRANSACTION_broadcastInvalidation:
                data.enforceInterface(DESCRIPTOR);
                int id = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).F(tables, id);
                return true;
            case TRANSACTION_unregisterCallback:
                data.enforceInterface(DESCRIPTOR);
                IBinder binder = data.readStrongBinder();
                if (binder == null) {
                    iMultiInstanceInvalidationCallback = null;
                } else {
                    IInterface iface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (iface != null && iface instanceof IMultiInstanceInvalidationCallback) {
                        iMultiInstanceInvalidationCallback = (IMultiInstanceInvalidationCallback) iface;
                    } else {
                        iMultiInstanceInvalidationCallback = new IMultiInstanceInvalidationCallback.Stub.Proxy(binder);
                    }
                }
                int regId = data.readInt();

                MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                // Both removals run while the monitor of this$0.c is held, so another block
                // synchronized on it never sees only one of them done.
                synchronized (service.this$0.c) {
                    service.this$0.c.unregister(iMultiInstanceInvalidationCallback);
                    service.this$0.b.remove(Integer.valueOf(regId));
                }
                reply.writeNoException();
                return true;
            // This transaction answers with the descriptor alone, without writeNoException.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Unknown codes go to Binder's default handling, which decides the return value.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
