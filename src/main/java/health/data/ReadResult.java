/*
 * A parceled read result whose rows come from a CursorData payload, exposed as a lazily built
 * Cursor and as an Iterable of DataRecord. getCursor creates the DataCursor once and caches it, so
 * close, iterator and callers all share one cursor and its position.
 */
package health.data;

import android.database.Cursor;
import android.os.Parcel;

import cursors.CursorData;
import cursors.DataCursor;

import java.io.Closeable;
import java.util.Collections;
import java.util.Iterator;

public class ReadResult extends ParcelableResult.ResultHeader implements Iterable<DataRecord>, Closeable {
    public static final Creator<ReadResult> CREATOR = new Creator<ReadResult>() {
        public ReadResult createFromParcel(Parcel source) {
            return new ReadResult(source);
        }

        public ReadResult[] newArray(int size) {
            return new ReadResult[size];
        }
    };
    public Cursor cursor;
    public final CursorData key;
    public final String name;

    public ReadResult(Parcel in) {
        super(in);
        this.name = in.readString();
        this.key = (CursorData) in.readParcelable(CursorData.class.getClassLoader());
    }

    public Cursor getCursor() {
        // With no payload there is no cursor, so close does nothing and iteration is empty.
        if (this.key == null) {
            return null;
        }
        // The lock keeps two threads from building two cursors for the same result.
        synchronized (this) {
            if (this.cursor == null) {
                DataCursor cursor2 = new DataCursor();
                cursor2.setData(this.key);
                this.cursor = cursor2;
            }
        }
        return this.cursor;
    }

    public void close() {
        Cursor cursor = getCursor();
        if (cursor == null) {
            return;
        }
        // Because the cursor is cached, a second close finds it already closed and throws.
        if (cursor.isClosed()) {
            throw new IllegalStateException("calling close() when ReadResult or ResultCursor is already closed");
        }
        cursor.close();
    }

    public Iterator<DataRecord> iterator() {
        Cursor cursor = getCursor();
        if (cursor == null) {
            return Collections.emptyIterator();
        }
        // Records from this iterator carry no resolver, tag or extra.
        return new RecordIterator(cursor);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.flags);
        dest.writeInt(this.complete ? 1 : 0);
        dest.writeString(this.name);
        dest.writeParcelable(this.key, flags);
    }
}
