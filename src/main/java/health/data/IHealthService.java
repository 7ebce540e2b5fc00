/*
 * Declares a Binder interface to a remote health-data service, with a client proxy that turns each
 * call into one Parcel transaction. Each proxy method obtains a request and a reply Parcel and
 * writes the interface token, then its arguments in a fixed order. It then calls transact on the
 * held IBinder with a code for that method and rethrows any remote exception through readException
 * before reading the result. Both Parcels are recycled in a finally block. The remote side reads
 * arguments by position and dispatches on the code, so reordering writes or changing a code breaks
 * the call.
 */
package health.data;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.samsung.android.sdk.internal.healthdata.ReadRequestImpl;

public interface IHealthService extends IInterface {
    Intent createIntent(String healthDataString, ReadRequestImpl healthRequest, Bundle bundle);

    Bundle requestBundle(String str, Bundle bundle) throws RemoteException;

    DataResolver getDataResolver() throws RemoteException;

    void subscribe(String decryptedData, ReadRequestImpl filter, long interval) throws RemoteException;

    Bundle processBundle(Bundle data) throws RemoteException;

    Bundle queryBundle(String str, int i) throws RemoteException;

    /**
     * Abstract Binder base that implements none of the six interface methods itself; it holds only
     * the flag constant and the nested proxy.
     */
    abstract class HealthServiceStub extends Binder implements IHealthService {
        public static final int FLAG_NONE = 0;

        public static class HealthServiceProxy implements IHealthService {
            /**
             * Binder that every transaction goes through; asBinder returns it unchanged.
             */
            public IBinder remote;

            public HealthServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Intent createIntent(String packageName, ReadRequestImpl requestForm, Bundle data) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        // The token goes first so the receiving side can check the caller is
                        // talking to the same interface before it reads any arguments.
                        _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                        _data.writeString(packageName);
                        // requestForm must be non-null: its presence marker is always 1 and
                        // writeToParcel is called on it directly.
                        _data.writeInt(1);
                        requestForm.writeToParcel(_data, 0);
                        // A null Bundle is sent as marker 0 with no payload, so the receiver can
                        // tell an absent Bundle from an empty one.
                        if (data != null) {
                            _data.writeInt(1);
                            data.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // Code 13 identifies this call to the remote side; flag 0 makes it
                        // synchronous, so it blocks until the reply is filled.
                        this.remote.transact(13, _data, _reply, 0);
                        // Surfaces an exception the remote side wrote into the reply, before any
                        // result is read.
                        _reply.readException();
                        // The reply leads with a marker int: nonzero means an Intent follows, 0
                        // yields null.
                        return _reply.readInt() != 0 ? Intent.CREATOR.createFromParcel(_reply) : null;
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    // createIntent declares no checked exceptions, so any Throwable,
                    // RemoteException included, is rethrown unwrapped through sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public Bundle processBundle(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                    // data must be non-null here: the marker is always 1 and there is no null
                    // branch as in requestBundle.
                    _data.writeInt(1);
                    data.writeToParcel(_data, 0);
                    // Code 10 identifies processBundle; the reply uses the same marker-then-Bundle
                    // layout as createIntent.
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle requestBundle(String packageName, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                    _data.writeString(packageName);
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 14 identifies requestBundle.
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Bundle queryBundle(String packageName, int debugLevel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                    _data.writeString(packageName);
                    // debugLevel is written as a plain int right after the package name, with no
                    // marker.
                    _data.writeInt(debugLevel);
                    // Code 2 identifies queryBundle.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public DataResolver getDataResolver() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    // The result arrives as a binder reference rather than a parceled value; a
                    // null reference returns null.
                    IBinder iBinder = _reply.readStrongBinder();
                    if (iBinder == null) {
                        return null;
                    }
                    // If the binder lives in this process and already implements DataResolver, it
                    // is returned as is; otherwise it is wrapped in a proxy so calls go through
                    // transactions.
                    IInterface iIn = iBinder.queryLocalInterface("com.samsung.android.sdk.healthdata.IDataResolver");
                    if (iIn == null || !(iIn instanceof DataResolver)) {
                        return new DataResolver.DataResolverStub.DataResolverProxy(iBinder);
                    }
                    return (DataResolver) iIn;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void subscribe(String packageName, ReadRequestImpl requestForm, long flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IHealth");
                    _data.writeString(packageName);
                    _data.writeInt(1);
                    requestForm.writeToParcel(_data, 0);
                    // flag is appended as a long after the request; nothing is returned, but
                    // readException above still surfaces remote failures.
                    _data.writeLong(flag);
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // Rethrows a checked exception from a method that does not declare it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original Throwable is thrown
                // unchanged; the declared RuntimeException return is never produced and only lets
                // callers write throw sneakyThrow(...).
                throw (T) thrown;
            }
        }
    }
}
