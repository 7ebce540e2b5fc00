// Stand-in for the health platform interface behind a connected HealthDataStore (Samsung Health Data
// SDK): hands out the data resolver.
package com.samsung.android.sdk.healthdata;

import android.os.RemoteException;

public interface IHealthDataStore {
    IDataResolver getIDataResolver() throws RemoteException;
}
