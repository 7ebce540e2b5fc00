/*
 * Carries an event's timestamp, duration, boolean flag, name, origin, source and extras across a
 * Parcel in the safe-parcel layout. writeToParcel writes them under field ids 1 to 7, in the same
 * order as the constructor arguments, and CREATOR builds instances on the reading side.
 */
package app.internal.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final long durationMillis;
    public final boolean enabled;
    public final Bundle extras;
    public final String name;
    public final String origin;
    public final String source;
    public final long timestampMillis;

    public EventParcel(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle) {
        this.timestampMillis = j;
        this.durationMillis = j2;
        this.enabled = z;
        this.name = str;
        this.origin = str2;
        this.source = str3;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is the position beginObject returns and endObject takes back, so every field write
        // has to happen between these two calls.
        int start = safeparcel.SafeParcelWriter.beginObject(parcel, 20293);
        // Fixed-size fields get their header written by hand as field id then byte size: 8 for
        // each long, 4 for the boolean, which is stored as the int 1 or 0.
        safeparcel.SafeParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestampMillis);
        safeparcel.SafeParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.durationMillis);
        safeparcel.SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // Ids 4 to 7 hold the three strings and the bundle; the reader has to use the same ids to
        // get each value back.
        safeparcel.SafeParcelWriter.writeString(parcel, 4, this.name, false);
        safeparcel.SafeParcelWriter.writeString(parcel, 5, this.origin, false);
        safeparcel.SafeParcelWriter.writeString(parcel, 6, this.source, false);
        safeparcel.SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        safeparcel.SafeParcelWriter.endObject(parcel, start);
    }
}
