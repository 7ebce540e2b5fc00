/*
 * Binder client that packs event callbacks and version queries into parcels and sends them to a
 * remote handler interface.
 */
package app.internal.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Wrapper for a IEventHandlerProxy.
 */
public final class EventHandlerProxy extends binder.BaseProxy implements EventHandler {

  public EventHandlerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 4);
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    Parcel parcel = obtainData();
    parcel.writeString(origin);
    parcel.writeString(name);
    ParcelHelper.writeParcelable(parcel, params);
    parcel.writeLong(timestamp);
    // Transaction code 1 writes origin, name, params and timestamp in that order, so the receiver
    // must read them in the same order.
    transact(1, parcel);
  }

  @Override
  public final int getVersion() {
    Parcel reply = transactForReply(2, obtainData());
    int readInt = reply.readInt();
    // The reply parcel is recycled after its int has been read.
    reply.recycle();
    return readInt;
  }
}
