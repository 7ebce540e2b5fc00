/*
 * Client side of a binder interface for reading health data asynchronously and for opening files.
 * DataResolverProxy turns each call into a Parcel carrying the interface token and the arguments.
 * It sends that Parcel through the remote binder with a fixed transaction code and rethrows any
 * exception the other side wrote to the reply. Both Parcels are obtained for each call and
 * recycled in finally, so they are not used after the method returns.
 */
package health.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.samsung.android.sdk.internal.healthdata.ReadRequestImpl;
import com.samsung.android.sdk.internal.healthdata.HealthResultReceiver;

public interface DataResolver extends IInterface {
    void readAsync(String str, ReadRequestImpl healthRequest, HealthResultReceiver.ForwardAsync receiver) throws RemoteException;

    ParcelFileDescriptor openFile(String str, String str2, String str3) throws RemoteException;

    public static abstract class DataResolverStub extends Binder implements DataResolver {
        public static final int DEFAULT_FLAGS = 0;

        public static class DataResolverProxy implements DataResolver {
            public IBinder remote;

            public DataResolverProxy(IBinder remote2) {
                this.remote = remote2;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The request is always marked present with 1 and written directly, so it must not be
             * null. The listener is optional and is preceded by 1 or 0.
             */
            public void readAsync(String name, ReadRequestImpl request, HealthResultReceiver.ForwardAsync listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IDataResolver");
                    _data.writeString(name);
                    _data.writeInt(1);
                    request.writeToParcel(_data, 0);
                    if (listener != null) {
                        _data.writeInt(1);
                        listener.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call, so it blocks until the reply arrives.
                    this.remote.transact(6, _data, _reply, 0);
                    // Rethrows an exception recorded by the remote side before the call is treated
                    // as successful.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public ParcelFileDescriptor openFile(String name, String mode, String suffix) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.sdk.healthdata.IDataResolver");
                    _data.writeString(name);
                    _data.writeString(mode);
                    _data.writeString(suffix);
                    this.remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                    // The remote side writes a nonzero int before a descriptor and 0 when there is
                    // none, which gives null here.
                    ParcelFileDescriptor _result = _reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
