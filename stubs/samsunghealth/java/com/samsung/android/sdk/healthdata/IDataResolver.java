// Stand-in for com.samsung.android.sdk.healthdata.IDataResolver of the Samsung Health Data SDK (the
// remote data interface of the health platform): starts an asynchronous read whose result goes to
// the receiver.
package com.samsung.android.sdk.healthdata;

import android.os.RemoteException;

import com.samsung.android.sdk.internal.healthdata.HealthResultReceiver;
import com.samsung.android.sdk.internal.healthdata.ReadRequestImpl;

public interface IDataResolver {
    void readData(String packageName, HealthResultReceiver.ForwardAsync receiver, ReadRequestImpl request) throws RemoteException;
}
