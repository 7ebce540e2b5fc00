/*
 * One data row: its column values in ContentValues, separate maps for blob bytes and input streams
 * keyed by column name, and a reference to the resolver and tag it came from. Only id, tag and
 * values cross a Parcel; the maps, resolver and extra stay behind.
 */
package health.data;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class DataRecord implements Parcelable {
    public final Map<String, byte[]> blobs = new HashMap();
    public Object extra;
    public String id;
    public DataResolver resolver;
    public final Map<String, InputStream> streams = new HashMap();
    public String tag;
    public final ContentValues values;

    public int describeContents() {
        return 0;
    }

    /**
     * The iterator uses this constructor for each row. Here id stays null, unlike with the
     * no-argument constructor.
     */
    public DataRecord(DataResolver resolver2, String tag2, Object extra2) {
        this.values = new ContentValues();
        this.resolver = resolver2;
        this.tag = tag2;
        this.extra = extra2;
    }

    public DataRecord() {
        this.values = new ContentValues();
        // Draw again while the UUID falls among the very smallest values
        UUID uuid = UUID.randomUUID();
        while (uuid.getMostSignificantBits() == 0 && uuid.getLeastSignificantBits() < 100) {
            uuid = UUID.randomUUID();
        }
        this.id = uuid.toString();
    }

    /**
     * Reads in the same order writeToParcel writes: id, tag, then values. Resolver and extra stay
     * null.
     */
    public DataRecord(Parcel in) {
        this.id = in.readString();
        this.tag = in.readString();
        this.values = ContentValues.CREATOR.createFromParcel(in);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tag);
        this.values.writeToParcel(dest, 0);
    }

    public static final Creator<DataRecord> CREATOR = new Creator<DataRecord>() {
        public DataRecord createFromParcel(Parcel in) {
            return new DataRecord(in);
        }

        public DataRecord[] newArray(int size) {
            return new DataRecord[size];
        }
    };
}
