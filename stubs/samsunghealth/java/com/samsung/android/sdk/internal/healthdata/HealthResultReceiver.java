// Stand-in for the Samsung Health Data SDK's internal result receiver: the object the platform
// sends a result to. ForwardAsync forwards it into its pending result.
package com.samsung.android.sdk.internal.healthdata;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.healthdata.HealthResultHolder;

public abstract class HealthResultReceiver implements Parcelable {
    /** Identifies this receiver when it is written into a parcel. */
    private final IBinder token = new Binder();

    public abstract void send(HealthResultHolder.BaseResult result);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(token);
    }

    /** Forwards the result into resultHolder, which delivers it on its looper. */
    public static class ForwardAsync extends HealthResultReceiver {
        public HealthResultHolderImpl resultHolder;

        @Override
        @SuppressWarnings("unchecked")
        public void send(HealthResultHolder.BaseResult result) {
            HealthResultHolderImpl holder = resultHolder;
            if (holder != null) {
                holder.setResult(result);
            }
        }
    }
}
